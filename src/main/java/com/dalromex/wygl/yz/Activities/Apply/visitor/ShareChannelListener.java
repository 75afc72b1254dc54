/*
 * Shares the pass shown in VisitorsTrafficDetailActivity through the channel chosen in its
 * ShareDialog, which showShareDialog creates with the pass key, use count and validity window.
 * onSelect matches the chosen label: 微信 sends the link through ShareHelper with a fixed title and
 * description, 短信 opens a text message with the fuller content string, and any other label does
 * nothing. HistoryShareListener repeats this logic, so a change to the link or the message belongs
 * in both.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.app.Activity;

import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.ShareHelper;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.dialog.OnShareItemListener;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

class ShareChannelListener implements OnShareItemListener {

    final VisitorsTrafficDetailActivity activity;
    final String qrcodeKey;
    final int  effectNumber;
    final long beginDate;
    final long endDate;
    ShareChannelListener (VisitorsTrafficDetailActivity activity,String qrcodeKey,int effectNumber,long beginDate,long endTime){
        this.activity = activity;
        this.qrcodeKey = qrcodeKey;
        this.effectNumber =effectNumber;
        this.beginDate =beginDate;
        this.endDate = endTime;
    }

    @Override
    public void onSelect(int position, String text) {
        String url  = ServerConfig.qrcodeUrl+"\u0026qrcode="+qrcodeKey+"\u0026more="+effectNumber+"\u0026begindate="+beginDate+"\u0026enddate="+ endDate;
        // A count of 0 marks an unlimited pass and prints as 无限; any other count prints as its
        // number, so 5 prints as "5".
        String more = effectNumber==0 ? "无限":effectNumber + "";
        String content = "["+ UserPrefs.getUsername()+"]向您分享[" + UserPrefs.getRegionName() + "]访客通行码地址：" + url + "\n从" + DateUtils2.formatDateTime(beginDate) + "至\n" + DateUtils2.formatDateTime(endDate) + "止,\n可用该通行码进入小区"+more+"次。";
        if (text.equals("微信")) {
            new ShareHelper(activity).shareToWeixin("访客二维码","刷二维码开门",url);
        } else if (text.equals("短信")) {
            UiUtils.sendSms("",content,(Activity) activity.context);
        }
    }

}
