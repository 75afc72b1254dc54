/*
 * Shares a web page link to WeChat through the UMeng social SDK. It builds a page card with a
 * title, a description and the launcher icon as its thumbnail, and reports the outcome to a
 * listener created with this helper.
 */
package com.dalromex.wygl.yz.Utils;

import android.app.Activity;

import com.dalromex.wygl.yz.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
	Activity activity = null;
	private UMShareListener shareListener = new ShareListener(this);

	public ShareHelper(Activity activity) {
		this.activity = activity;

	}

	private void shareWebPage(String title, String wxDescription, String url, SHARE_MEDIA wechat) {
		UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
		web.setDescription(wxDescription);
		// The wechat parameter is used as the target platform whatever its value; shareToWeixin
		// passes WEIXIN.
		new ShareAction(activity).setPlatform(wechat).withMedia(new UMImage(activity, R.mipmap.ic_launcher))
				.withMedia(web).setCallback(shareListener).share();
	}

	public void shareToWeixin(String title, String wxDescription, String wxUrl) {
		shareWebPage(title, wxDescription, wxUrl,SHARE_MEDIA.WEIXIN);
	}
}
