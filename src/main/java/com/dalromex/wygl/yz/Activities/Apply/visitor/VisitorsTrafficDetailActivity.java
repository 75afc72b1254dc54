/*
 * Shows one visitor pass taken from the intent, with its QR code and its visitor and visit
 * details, and offers delete, share, renew and visit-record actions. onCreate binds the views and
 * reads the pass. setupViews then picks the share row or the renew button from the pass's end time
 * and use counts before filling the fields. The share titles load last because the adapter they go
 * into is created in setupViews. A delete runs through a confirm dialog,
 * DeleteDialogClickListener, deleteVisitor and DeleteVisitorCallback, which closes this screen.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.adapter.common.PurposeAdapter;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.dialog.ShareDialog;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;

public class VisitorsTrafficDetailActivity extends BaseTwoActivity implements View.OnClickListener {

    @BindView(R.id.ivQRCode) ImageView ivQRCode;
    @BindView(R.id.tvOneMore) TextView tvOneMore;
    @BindView(R.id.rlVisitorRecord) RelativeLayout rlVisitorRecord;
    @BindView(R.id.tvCommunity) TextView tvCommunity;
    @BindView(R.id.tvHouse) TextView tvHouse;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvSex) TextView tvSex;
    @BindView(R.id.tvPhoneNumber) TextView tvPhoneNumber;
    @BindView(R.id.tvIDCard) TextView tvIDCard;
    @BindView(R.id.tvVisitPurpose) TextView tvVisitPurpose;
    @BindView(R.id.tvStartTime) TextView tvStartTime;
    @BindView(R.id.tvEndTime) TextView tvEndTime;
    @BindView(R.id.tvUseTime) TextView tvUseTime;
    @BindView(R.id.tvDrive) TextView tvDrive;
    @BindView(R.id.tvCarNum) TextView tvCarNum;
    @BindView(R.id.tvFloorNum) TextView tvFloorNum;
    @BindView(R.id.rlIsDrive) LinearLayout rlIsDrive;
    @BindView(R.id.rlShare) RelativeLayout rlShare;

    /**
     * Set to this in onCreate; the callbacks and listeners in this package read it to show toasts,
     * and ShareChannelListener casts it to Activity to send a text message.
     */
    Context context;
    /**
     * Holds the share channel titles. It is created in setupViews and filled in initShareTitles,
     * so initShareTitles must run after setupViews.
     */
    private PurposeAdapter adapter;

    /**
     * The pass on screen, read from the "visitorQrcode" extra; every later step dereferences it,
     * so the starting intent must carry that extra.
     */
    private VisitorQrcode visitorQrcode;

    /**
     * The listener copies the pass values when the dialog opens. Its constructor takes the use
     * count before the two dates, unlike this method.
     */
    private void showShareDialog(String qrcode,long beginDate,long endDate,int more) {
        ShareDialog dialog = new ShareDialog(context,adapter, new ShareChannelListener(this,qrcode,more, beginDate, endDate));
        dialog.show();
    }


    private void initViews() {
        visitorQrcode = (VisitorQrcode) getIntent().getSerializableExtra("visitorQrcode");
    }
    /**
     * ShareChannelListener acts only on the labels 微信 and 短信, so R.array.share_titles must hold
     * them for those channels to work.
     */
    private void initShareTitles() {
        ArrayList<String> shareLists = new ArrayList<>();
        Collections.addAll(shareLists, context.getResources().getStringArray(R.array.share_titles));
        adapter.setData(shareLists);
        adapter.notifyDataSetChanged();;
    }
    /**
     * functionButton gets its listener in setupViews instead; all four clicks end up in onClick.
     */
    private void bindClickListeners() {
        tvOneMore.setOnClickListener(this);
        rlVisitorRecord.setOnClickListener(this);
        rlShare.setOnClickListener(this);
    }

    private void setupViews() {
        setTitleText("访客通行证");
        functionButton.setText("删除");
        functionButton.setOnClickListener(this);
        functionButton.setVisibility(View.VISIBLE);
        // Created here, before initShareTitles fills it and before showShareDialog can pass it to
        // a dialog.
        adapter = new PurposeAdapter();
        // A pass past its end time, or one whose used count has reached a non-zero limit, shows
        // tvOneMore; otherwise rlShare. Example: limit 5 with 5 used falls to the last branch;
        // limit 0 counts as unlimited, so an unexpired pass with limit 0 always shows rlShare.
        if (visitorQrcode.getKeyEndTime()<System.currentTimeMillis()){
            //时效已过
            tvOneMore.setVisibility(View.VISIBLE);
        } else if (visitorQrcode.getEffecNumber()==0){
            rlShare.setVisibility(View.VISIBLE);
        } else if(visitorQrcode.getUsedNumber()<visitorQrcode.getEffecNumber()){
            rlShare.setVisibility(View.VISIBLE);
        } else {
            //已用完
            tvOneMore.setVisibility(View.VISIBLE);
        }
        fillViews();
    }

    private void fillViews() {
        ivQRCode.setImageBitmap(AppUtils.createCroppedQrCode(visitorQrcode.getQrcodeKey(),140,140,0));
        //小区名字
        tvCommunity.setText(String.format(AppUtils.getString2(R.string.ask_community),visitorQrcode.getRegionName()));
        //房号
        tvHouse.setText(visitorQrcode.getHouseCode());
        //楼号
        tvFloorNum.setText(""+visitorQrcode.getFloorNum());
        //访客姓名
        tvName.setText(visitorQrcode.getVisitorName());
        //访客性别
        if (visitorQrcode.getVisitorSex().equals("1")){
            // Only "1" shows the man label; any other value shows the woman label.
            tvSex.setText(AppUtils.getString2(R.string.txt_man));
        } else {
            tvSex.setText(AppUtils.getString2(R.string.txt_woman));
        }
        //手机号码
        UiUtils.setTextOrDefault(tvPhoneNumber,visitorQrcode.getVisitorTel());
        //身份证号
        UiUtils.setTextOrDefault(tvIDCard,visitorQrcode.getVisitorIdNo());
        //目的
        tvVisitPurpose.setText(visitorQrcode.getVisitorPurpose());
        //开始时间
        tvStartTime.setText(DateUtils2.formatDateTime(visitorQrcode.getKeyBeginTime()));
        //结束时间
        tvEndTime.setText(DateUtils2.formatDateTime(visitorQrcode.getKeyEndTime()));
        //使用次数
        if (visitorQrcode.getEffecNumber()==0){
            // 0 is the unlimited marker, as in setupViews and the share listeners; any other count
            // is formatted into the ask_no_content string.
            tvUseTime.setText("不限制");
        } else {
            tvUseTime.setText(String.format(AppUtils.getString2(R.string.ask_no_content),visitorQrcode.getEffecNumber()));
        }
        //是否驾车,车牌号
        if (visitorQrcode.getIsDrive().equals("1")){
            // Only "1" counts as driving. rlIsDrive is made visible here and never hidden, so for
            // other values it keeps its visibility from the layout.
            tvDrive.setText("驾车");
            rlIsDrive.setVisibility(View.VISIBLE);
            //车牌号
            tvCarNum.setText(visitorQrcode.getCarNo());
        } else {
            tvDrive.setText("未驾车");
        }
    }

    /**
     * Only the confirm button gets DeleteDialogClickListener; cancel has none. With
     * setCancelable(false), back presses do not cancel the dialog, so it closes only through its
     * buttons.
     */
    private void showDeleteDialog() {
        DeleteDialogClickListener listener = new DeleteDialogClickListener(this );
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        builder.setMessage(AppUtils.getString2(R.string.txt_delete_visitor_have_usable));
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel),null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm),listener);
        Dialog dialog = builder.create(2,1);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Package-private so DeleteDialogClickListener can call it. It writes the pass's codeId into
     * the inherited param map under codeIdList, turns that map into JSON with Gson and posts it to
     * deleteVisitorQrcodeUrl; DeleteVisitorCallback handles the reply.
     */
    final void deleteVisitor(){
        // The id goes in as text, so 42 is sent as "42".
        param.put("codeIdList",""+visitorQrcode.getCodeId());
        String json = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.deleteVisitorQrcodeUrl,json,false,false,new DeleteVisitorCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI, which needs those results to finish the
        // shares it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.functionBtn:
                showDeleteDialog();
                break;
            case R.id.tvOneMore:
                // Reached only through tvOneMore, which setupViews shows for expired or used-up
                // passes. It opens VisitorsTrafficActivity with this pass and
                // ServerConfig.noticeTypeA under "form".
                Intent intent2 = new Intent(context, VisitorsTrafficActivity.class);
                intent2.putExtra("visitorQrcode",visitorQrcode);
                intent2.putExtra("form", ServerConfig.noticeTypeA);
                startActivity(intent2);
                break;
            case R.id.rlVisitorRecord:
                // The record list receives type 1 with this pass's key and visitor name.
                Intent intent = new Intent(context,VisitorsRecordListActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("qrcodeKey", visitorQrcode.getQrcodeKey());
                intent.putExtra("visitorName",visitorQrcode.getVisitorName());
                startActivity(intent);
                break;
            case R.id.rlShare:
                //分享按钮
                showShareDialog(visitorQrcode.getQrcodeKey(),visitorQrcode.getKeyBeginTime(),visitorQrcode.getKeyEndTime(),visitorQrcode.getEffecNumber());
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_traffic_detail);
        // Binding must come before setupViews and fillViews, which write to the bound views.
        ButterKnife.bind(this);
        // Must be set before initShareTitles reads resources through it.
        this.context = this;
        initViews();
        setupViews();
        bindClickListeners();
        // Runs last because it needs the adapter created in setupViews.
        initShareTitles();
    }
}
