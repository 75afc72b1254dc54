/*
 * Shows one repair or service request. It takes the post id from the launching intent, or from a
 * push payload when that is missing, and starts a detail request with loadDetail. It then fills
 * the screen in bindDetail; responses go to callback objects that are handed this activity. The
 * attachment grid and the commit button are wired before the request starts. A broadcast receiver
 * registered in initViews lives until onDestroy. bindDetail uses the stored rating and the post
 * status to choose between showing the existing evaluation and offering the button that opens
 * RepairEvaluationActivity for the same post.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.Response.apply.repair.PostDetailResponse;
import com.dalromex.wygl.yz.Utils.AttachmentOpener;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.adapter.common.AttachmentAdapter2;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.IntentSpan;
import com.dalromex.wygl.yz.widget.StarBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物业服务详情
 */
public class RepairDetailActivity extends BaseTwoActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @BindView(R.id.tvRegionName)
    TextView tvRegionName;
    @BindView(R.id.postCode)
    TextView postCode;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.tvContactNumber)
    TextView tvContactNumber;
    @BindView(R.id.tvHouse)
    TextView tvHouse;
    @BindView(R.id.tvPostAreaType)
    TextView tvPostAreaType;
    @BindView(R.id.tvPostContent)
    TextView tvPostContent;
    @BindView(R.id.tvAppointmentDate)
    TextView tvAppointmentDate;
    @BindView(R.id.tvDealResult)
    TextView tvDealResult;
    @BindView(R.id.tvRepairState)
    TextView tvRepairState;
    @BindView(R.id.gvAttachments)
    GridView4Conflict gvAttachments;
    @BindView(R.id.tvRatingContent)
    TextView tvRatingContent;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.rlBtnCommit)
    RelativeLayout rlBtnCommit;
    @BindView(R.id.llEevaluation)
    LinearLayout llEevaluation;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.rlHouse)
    RelativeLayout rlHouse;

    /**
     * Adapter behind the attachment grid; onItemClick reads the tapped file from it by position.
     */
    AttachmentAdapter2 attachmentAdapter;

    /**
     * Shared request map. loadDetail and loadAttachments each replace it with a fresh map before
     * Gson turns it into the JSON body.
     */
    private Map<String, String> requestParams;
    /**
     * Id of the post shown here; it is sent in both requests and passed on to the evaluation
     * screen.
     */
    private String postId;
    /**
     * File list given to the AttachmentOpener when it is first created.
     */
    List<PageUploadFilesResponse.UploadFile> attachments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_detail);
        ButterKnife.bind(this);

        setTitleText(AppUtils.getString2(R.string.title_detail_repair_suggest));

        // A normal launch passes "postId". When that is null or empty, the id is read from the
        // "biz_value" field of the JSON stored under the push extra key. optString gives "" when
        // the field is absent, and a parse failure only prints the stack trace, leaving postId as
        // it was.
        Intent intent = getIntent();
        postId = intent.getStringExtra("postId");
        if (null == postId || postId.equals("")) {
            String bundle = intent.getExtras().getString("cn.jpush.android.EXTRA");
            try {
                JSONObject jsonObject = new JSONObject(bundle);
                postId = jsonObject.optString("biz_value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Adapter and listeners are set before the request is sent, so they are in place before
        // any response is handled.
        initAttachmentGrid();
        loadDetail();

        initViews();
    }

    /**
     * Receiver for the "com.dalromex.wygl.yz.activity.repair" broadcast; kept in a field so
     * onDestroy can unregister it.
     */
    private RepairRefreshReceiver detailReceiver;

    private void initViews() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.activity.repair");
        // The receiver holds this activity, so onDestroy has to unregister it to release that
        // reference.
        detailReceiver = new RepairRefreshReceiver(this);
        registerReceiver(detailReceiver, intentFilter);
    }

    private void initAttachmentGrid() {
        attachmentAdapter = new AttachmentAdapter2();
        gvAttachments.setAdapter(attachmentAdapter);
        gvAttachments.setOnItemClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    /**
     * Posts {"postId": id} to the detail endpoint; PostDetailCallback gets this activity to handle
     * the reply.
     */
    final void loadDetail() {
        requestParams = new HashMap<>();
        requestParams.put("postId", postId);
        String requestParam = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getPostDetailUrl, requestParam, true, false,
                new PostDetailCallback(this));
    }

    /**
     * Asks for page 1 of this post's files, up to 10, with object type "5"; every value is sent as
     * a string. The reply goes to AttachmentsCallback.
     */
    final void loadAttachments() {
        requestParams = new HashMap<>();
        requestParams.put("objectType", "5");
        requestParams.put("objectId", postId);
        requestParams.put("pageIndex", "1");
        requestParams.put("pageSize", "10");
        String requestParam = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getUploadFilesUrl, requestParam,
                false, false, new AttachmentsCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has run.
        if (detailReceiver != null) {
            unregisterReceiver(detailReceiver);
        }
    }

    /**
     * Expects getResult() and getStatusValue() to be non-null, since both are dereferenced without
     * checks.
     */
    void bindDetail(PostDetailResponse postDetailResponse) {
        PostDetailResponse.Result result = postDetailResponse.getResult();

        tvRegionName.setText(result.getRegionname());
        // The post code is inserted into the ask_post_code format string.
        postCode.setText(String.format(AppUtils.getString2(R.string.ask_post_code), result.getPostCode()));
        tvCreateDate.setText(result.getCreateDateString("yyyy-MM-dd HH:mm:ss"));
        tvContactNumber.setText(result.getContactPhone());
        // Area type 1 is a house repair and reveals the house row. Any other value is labelled a
        // public repair and leaves rlHouse at its layout visibility.
        if (result.getPostAreaType() == 1) {
            rlHouse.setVisibility(View.VISIBLE);
            tvPostAreaType.setText(AppUtils.getString2(R.string.txt_house_repair));
            tvHouse.setText(result.getHouse());
        } else {
            tvPostAreaType.setText(AppUtils.getString2(R.string.txt_public_repair));
        }
        tvPostContent.setText(result.getPostContent());
        // Quick requests show a fixed label instead of a time. Otherwise the 19-character
        // "yyyy-MM-dd HH:mm:ss" text is cut to its first 16 characters, dropping ":ss". A null,
        // empty or shorter string leaves the field unchanged.
        if (result.getIsQuick() == 1) {
            tvAppointmentDate.setText(AppUtils.getString2(R.string.txt_fast_deal_with));
        } else {
            String appointmentTime = result.getAppointmentDateString("yyyy-MM-dd HH:mm:ss");
            if (!(appointmentTime == null || appointmentTime.equals("") || appointmentTime.length() < 16)) {
                tvAppointmentDate.setText(appointmentTime.substring(0, 16));
            }
        }
        // Missing or empty feedback shows the txt_null text.
        if (null == result.getFeedbackInfo() || result.getFeedbackInfo().equals("")) {
            tvDealResult.setText(AppUtils.getString2(R.string.txt_null));
        } else {
            tvDealResult.setText(result.getFeedbackInfo());
        }
        String status = result.getStatusValue();
        // Status text containing "号码" carries a phone number and is rendered with colors and a
        // call link; any other text is shown as is.
        if (status.contains("号码")) {
            highlightStatusPhone(status);
        } else {
            tvRepairState.setText(status);
        }
        int postStatus = result.getStatus();
        int rating = result.getRating();
        if (rating == 0) {//没评价
            //判断是否评价
            llEevaluation.setVisibility(View.GONE);
            // The commit row is shown only for status 4. That is the same status
            // RepairListFragment requires before it opens the evaluation screen.
            if (postStatus != 4) {
                rlBtnCommit.setVisibility(View.GONE);
            } else {
                rlBtnCommit.setVisibility(View.VISIBLE);
            }
        } else {
            // An evaluated post shows its comment and stars. Only the button itself is hidden, not
            // its container.
            llEevaluation.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
            tvRatingContent.setText(result.getRatingContent());
            // The evaluation screen adds 1 to the star count before submitting, so a stored 6
            // shows as 5 stars.
            starBar.setStarMark(rating - 1);
        }
    }

    /**
     * Colors the text between the first "员" and the last "正" blue, and the tail after the last "码"
     * red, making that tail a call link. For example, in a 20-character text whose last "码" is at
     * index 8, phone is the 11 characters from index 9, and the red span and the call span both
     * cover 9 to 20.
     */
    private void highlightStatusPhone(String statusText) {
        //维修处理状态
        int statusLength = statusText.length();
        int phoneStart = statusText.lastIndexOf("码") + 1;
        int nameStart = statusText.indexOf("员");
        int nameEnd = statusText.lastIndexOf("正");
        String phone = statusText.substring(phoneStart, statusLength);

        SpannableString ss = new SpannableString(statusText);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#289ded")), nameStart + 1,
                nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tail of "" or the literal "null" gets no color and no call link.
        if (!phone.equals("") && !phone.equals("null")) {
            ss.setSpan(new ForegroundColorSpan(Color.RED), statusLength - phone.length(),
                    statusLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Intent intent = new Intent();
            // ACTION_CALL places the call directly rather than opening the dialer, which needs the
            // CALL_PHONE permission.
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            ss.setSpan(new IntentSpan(intent), statusLength - phone.length(),
                    statusLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvRepairState.setText(ss);
        // Set so that taps on the text reach its clickable spans.
        tvRepairState.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Static, so the gate is shared by every instance of this activity; while it is false,
     * attachment taps are ignored.
     */
    static boolean sDebounce = true;
    /**
     * Receives message 1, which is posted 500 ms after each attachment is opened.
     */
    private final RepairDetailHandler handler = new RepairDetailHandler(this);
    /**
     * Created on the first attachment tap and reused after that.
     */
    private AttachmentOpener attachmentOpener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The gate is closed at once, so a quick second tap does nothing; message 1 goes to the
        // handler 500 ms later.
        if (sDebounce) {
            sDebounce = false;
            PageUploadFilesResponse.UploadFile uploadFile = (PageUploadFilesResponse.UploadFile) attachmentAdapter.getItem(position);

            // The opener keeps the file and list from the first tap; later taps pass only the
            // tapped file's path.
            if (attachmentOpener == null) {
                attachmentOpener = new AttachmentOpener(this, uploadFile, attachments);
            }
            // Photos open as photos; every other file type goes to openVideo.
            if (uploadFile.getFileType() == PageUploadFilesResponse.TYPE_PHOTO) {
                attachmentOpener.openPhoto(uploadFile.getPath());
            } else {
                attachmentOpener.openVideo(uploadFile.getPath());
            }
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                // Opens the evaluation screen for the same post.
                Intent intent = new Intent(RepairDetailActivity.this, RepairEvaluationActivity.class);
                intent.putExtra("postId", postId);
                startActivity(intent);
                break;
        }
    }
}
