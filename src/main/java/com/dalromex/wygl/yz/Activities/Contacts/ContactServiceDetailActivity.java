/*
 * Shows one contact's details (service, name, phone, address, introduction and like count),
 * fetched by the "contactId" intent extra. From here the user can open the location on a map, open
 * the rating list, send an SMS, call, toggle a like, or write a rating. onCreate reads the id,
 * wires the click targets, and posts the detail request. bindDetail fills the views from the
 * response and stores the detail, phone, hasRated and like state that the click handlers depend
 * on.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.contacts.ContactDetailResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.LoadFailView;

/**
 * 联系人详情页
 */
public class ContactServiceDetailActivity extends BaseToolbarActivity implements View.OnClickListener {
    private TextView serviceNameView;
    private TextView contactNameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView serviceInfoView;
    TextView likeCountView;
    LoadFailView loadFailView;

    private String contactId;

    /**
     * Null until bindDetail runs. The address-icon branch of onClick reads it directly.
     */
    private ContactDetailResponse.Result detail;

    /**
     * Set by bindDetail. Used to build the smsto: and tel: URIs.
     */
    private String phone;
    private ImageView likeView;
    /**
     * The like state shown by likeView. It is set from the server in bindDetail and flipped
     * locally on each tap.
     */
    private boolean liked = false;

    private String paramJson;
    /**
     * A value of 2 blocks writing another rating. Any other value lets the rating page open.
     */
    private int hasRated;

    /**
     * Copies every shown field from the response's result. The like count is formatted into the
     * ask_no_content string.
     */
    void bindDetail(ContactDetailResponse response) {
        detail = response.getResult();
        serviceNameView.setText(detail.getServiceName());
        contactNameView.setText(detail.getContactName());
        phone = detail.getContactPhone();
        phoneView.setText(phone);
        addressView.setText(detail.getAddress());
        serviceInfoView.setText(detail.getServiceInfo());
        likeCountView.setText(String.format(AppUtils.getString2(R.string.ask_no_content), detail.getZanCount()));
        hasRated = detail.getHasRated();
        // A hasZan of 1 is shown as not liked with the normal icon. Any other value is shown as
        // liked with the selected icon.
        if (detail.getHasZan() == 1) {
            liked = false;
            likeView.setImageResource(R.mipmap.icon_like_normal);
        } else {
            liked = true;
            likeView.setImageResource(R.mipmap.icon_like_select);
        }
    }


    /**
     * contactId must already be set, as onCreate does before calling this.
     */
    private void loadDetail() {
        param.put("contactId", contactId);
        paramJson = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getContactDetailUrl, paramJson, true, false, new ContactDetailCallback(this));
    }

    private void initViews() {
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        loadFailView.setOnReloadClickListener(this);
        serviceNameView = (TextView) findViewById(R.id.tvServiceName);
        contactNameView = (TextView) findViewById(R.id.tv_contact_name);
        phoneView = (TextView) findViewById(R.id.tv_phoneNumber);
        addressView = (TextView) findViewById(R.id.tv_address);
        serviceInfoView = (TextView) findViewById(R.id.tvIntroduction);

        ImageView addressIcon = (ImageView) findViewById(R.id.iv_address);
        RelativeLayout serviceLayout = (RelativeLayout) findViewById(R.id.rl_service);
        LinearLayout messageLayout = (LinearLayout) findViewById(R.id.ll_mes);
        LinearLayout telLayout = (LinearLayout) findViewById(R.id.ll_tel);
        likeCountView = (TextView) findViewById(R.id.tv_like_number);
        likeView = (ImageView) findViewById(R.id.iv_like);
        likeView.setOnClickListener(this);
        findViewById(R.id.iv_write).setOnClickListener(this);
        addressIcon.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        telLayout.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_contact_service_detail;
    }


    @Override
    public int getNavCustomLayout() {
        return R.layout.inflate_nav_service_detail;
    }

    /**
     * The title joins the contact type item name stored in UserPrefs with the detail suffix.
     */
    @Override
    public String getTitleString() {
        return UserPrefs.getContactTypeItemName(STApplication.getInstance()) + AppUtils.getString2(R.string.txt_contact_detail);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_address:
                Intent intent1 = new Intent(this, ShowLBSActivity.class);
                // detail must have been bound before this branch runs, since its coordinates and
                // address are read here.
                intent1.putExtra("lon", detail.getLon());
                intent1.putExtra("lat", detail.getLat());
                intent1.putExtra("address", detail.getAddress());
                startActivity(intent1);
                break;
            case R.id.rl_service:
                Intent intent = new Intent(this, ContactEvaluateListActivity.class);
                intent.putExtra("contactId", contactId);
                startActivity(intent);
                break;
            case R.id.ll_mes:
                // smsto: with an empty sms_body opens the messaging app for this number with no
                // text filled in.
                Uri smsUri = Uri.parse("smsto:" + phone);
                Intent intent2 = new Intent(Intent.ACTION_SENDTO, smsUri);
                intent2.putExtra("sms_body", "");
                startActivity(intent2);
                break;
            case R.id.ll_tel:
                Intent intent3 = new Intent();
                // ACTION_CALL starts the call without showing the dialer. It needs the CALL_PHONE
                // permission, granted at runtime on Android 6.0 and later; without it the dialer
                // opens with the number.
                intent3.setAction(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent3.setData(Uri.parse("tel:" + phone));
                startActivity(intent3);
                break;
            case R.id.iv_like:
                // The icon and flag change at once, before the server responds to submitLike.
                if (liked) {
                    likeView.setImageResource(R.mipmap.icon_like_normal);
                    liked = false;
                } else {
                    likeView.setImageResource(R.mipmap.icon_like_select);
                    liked = true;
                }
                // The request built here carries only the object id and type, not the new like
                // state.
                submitLike();
                break;
            case R.id.iv_write:
                if (hasRated == 2) {
                    showToast(AppUtils.getString2(R.string.txt_can_not_comment_again));
                } else {
                    Intent intent5 = new Intent(this, ContactsEvaluationActivity.class);
                    intent5.putExtra("contactId", contactId);
                    startActivity(intent5);
                }
                break;
            // Re-posts the detail request after a failed load.
            case R.id.tv_reload:
                loadDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initViews and loadDetail because the request body needs it.
        contactId = getIntent().getStringExtra("contactId");
        initViews();
        loadDetail();
    }

    /**
     * Uses the shared param map. After loadDetail has run, the map still holds contactId next to
     * these two keys, so the JSON carries all three.
     */
    private void submitLike() {
        param.put("objectId", contactId);
        param.put("objectType", "3");
        paramJson = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(this, ServerConfig.submitZanUrl, paramJson, false, false, new ZanSubmitCallback(this));
    }
}
