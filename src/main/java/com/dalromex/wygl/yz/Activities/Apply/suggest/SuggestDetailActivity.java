/*
 * Shows one suggestion or complaint, fetched by adviceId, and offers a way to rate it. onCreate
 * takes the id from the launch extras or, if that is empty, from the push extra JSON. It then
 * binds the views, requests the detail and registers a receiver for the suggest broadcast action.
 * AdviceDetailCallback and UploadFilesCallback carry the replies back, and showAdvice fills the
 * labels and decides whether the rating panel or the rate button is shown. Tapping an attachment
 * opens it through AttachmentOpener.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.repair.AdviceDetailResponse;
import com.dalromex.wygl.yz.Response.apply.repair.PageUploadFilesResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.AttachmentOpener;
import com.dalromex.wygl.yz.adapter.common.AttachmentAdapter2;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.widget.GridView4Conflict;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestDetailActivity extends BaseToolbarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView adviceCodeText;
    private TextView typeText;
    private TextView dateText;
    private TextView contentText;
    private TextView phoneText;
    private TextView replyText;
    private TextView ratedInfoText;
    private RatingBar ratingBar;
    private Button commitButton;
    private RelativeLayout commitLayout;
    private LinearLayout ratedLayout;
    AttachmentAdapter2 attachmentAdapter;
    private GridView4Conflict attachmentGrid;
    private TextView adviceCodeLabel;
    private TextView createDateLabel;
    private TextView contentLabel;
    private int status;
    private int adviceType;
    private String adviceId;
    private Map<String, String> params;
    private final DetailHandler handler = new DetailHandler(this);
    /**
     * Static, so all instances of this activity share it. It is cleared on a tap, and handler
     * message 1 is sent 500 ms later.
     */
    static boolean canClickItem = true;                              // 防止短时间内重复点击
    private AttachmentOpener fileOpener;
    /**
     * Package-visible, so code outside this class can set it; it is handed to AttachmentOpener
     * only when the opener is first created.
     */
    List<PageUploadFilesResponse.UploadFile> uploadFiles ;
    SuggestDetailReceiver receiver2;

    /**
     * adviceType 1 gives complaint wording and any other value gives suggestion wording. Status 1
     * shows the not-replied text, and any other status shows the reply content. A rating level of
     * 0 hides the rated panel and shows the rate button only when status is 2; a nonzero level
     * shows the stored rating and hides the button.
     */
    void showAdvice(AdviceDetailResponse response) {
        AdviceDetailResponse.Result result = response.getResult();
        adviceCodeText.setText(result.getAdviceCode());
        if(1==adviceType){
            typeText.setText(AppUtils.getString2(R.string.txt_complaints));
            adviceCodeLabel.setText("投诉单详情");
            createDateLabel.setText("投诉时间");
            contentLabel.setText("投诉内容");
        }else{
            typeText.setText(AppUtils.getString2(R.string.txt_suggest));
            adviceCodeLabel.setText("建议单详情");
            createDateLabel.setText("建议时间");
            contentLabel.setText("建议内容");
        }
        dateText.setText(result.getCreateDateString("yyyy-MM-dd"));
        contentText.setText(result.getAdviceContent());
        phoneText.setText(result.getContactPhone());
        status = result.getStatus();
        if (status == 1) {
            replyText.setText(AppUtils.getString2(R.string.txt_not_reply));
        } else {
            replyText.setText(result.getReplyContent());
        }
        int rate = result.getRatedLevel();
        if (rate == 0) {
            ratedLayout.setVisibility(View.GONE);
            if (status != 2) {
                commitLayout.setVisibility(View.GONE);
            } else {
                commitLayout.setVisibility(View.VISIBLE);
            }
        } else {
            ratedLayout.setVisibility(View.VISIBLE);
            commitLayout.setVisibility(View.GONE);
            ratedInfoText.setText(result.getRatedInfo());
            // The stored level is one above the bar value, because SuggestEvaluationActivity sends
            // the bar value plus one; for example, level 4 displays as 3 stars.
            ratingBar.setRating(rate - 1);
        }
    }

    // 注册广播接收器
    private void registerAdviceReceiver(){
        // Only the suggest action is registered, and the receiver is kept in receiver2 so
        // onDestroy can unregister it.
        IntentFilter filter =new IntentFilter();
        filter.addAction("com.dalromex.wygl.yz.activity.suggest");
        receiver2 = new SuggestDetailReceiver(this);
        registerReceiver(receiver2, filter);
    }

    private void bindViews() {
        adviceCodeText = (TextView) findViewById(R.id.adviceCode);
        typeText = (TextView) findViewById(R.id.adviceType);
        dateText = (TextView) findViewById(R.id.createDate);
        contentText = (TextView) findViewById(R.id.adviceContent);
        phoneText = (TextView) findViewById(R.id.tvContactNumber);
        replyText = (TextView) findViewById(R.id.replyContent);
        ratedInfoText = (TextView) findViewById(R.id.ratedInfo);
        commitButton = (Button) findViewById(R.id.btnCommit);
        commitLayout = (RelativeLayout) findViewById(R.id.rlBtnCommit);
        ratedLayout = (LinearLayout) findViewById(R.id.llHaveEvaluation);
        ratingBar = (RatingBar) findViewById(R.id.rb_repair);
        attachmentGrid = (GridView4Conflict) findViewById(R.id.gvAttachments);
        attachmentAdapter = new AttachmentAdapter2();
        attachmentGrid.setAdapter(attachmentAdapter);
        attachmentGrid.setOnItemClickListener(this);
        adviceCodeLabel = (TextView) findViewById(R.id.adviceCodeLeft);
        createDateLabel = (TextView) findViewById(R.id.createDateLeft);
        contentLabel = (TextView) findViewById(R.id.contentLeft);
        commitButton.setOnClickListener(this);
    }

    /**
     * Sends {"adviceId": id} as JSON to the detail URL. params is replaced with a new map on each
     * call, so this method and loadAttachments never share one.
     */
    final void loadAdvice() {
        params = new HashMap<>();
        params.put("adviceId", adviceId);
        String requestData = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getAdviceDetailUrl, requestData, true, false, new AdviceDetailCallback(this));
    }

    /**
     * Requests page 1 of up to 10 files of object type "6" for this advice, with every value sent
     * as a string. Files beyond the tenth are not part of this reply.
     */
    final void loadAttachments() {
        params = new HashMap<>();
        params.put("objectType", "6");
        params.put("objectId", adviceId);
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        String requestData = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.getUploadFilesUrl, requestData,
                false, false, new UploadFilesCallback(this));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggest_detail;
    }

    @Override
    public String getTitleString() {
        return UserPrefs.getDetailTitle();
    }

    /**
     * Opens the evaluation screen for the same adviceId; rating happens there, not here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                Intent intent = new Intent(this, SuggestEvaluationActivity.class);
                intent.putExtra("adviceId", adviceId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        adviceId = intent.getStringExtra("adviceId");
        adviceType = intent.getIntExtra("type", 0);
        // An empty id means a notification launched the activity. The id is then read as biz_value
        // from the JSON in the cn.jpush.android.EXTRA extra. Invalid JSON is only logged, and a
        // missing key gives an empty id.
        if (adviceId == null || adviceId.equals("")) {        //通知栏启动
            Bundle bundle = intent.getExtras();
            String extraJson = bundle.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject json = new JSONObject(extraJson);
                adviceId = json.optString("biz_value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Views must be bound before loadAdvice, because its callback writes into them.
        bindViews();
        loadAdvice();
        registerAdviceReceiver();
    }

    /**
     * receiver2 is set only at the end of onCreate, hence the null check before unregistering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver2!=null){
            unregisterReceiver(receiver2);
        }
    }

    //打开附件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The opener is built once with the first tapped item and then reused. Photos go to
        // openPhoto and every other type to openFile, each with the tapped item's path.
        if (canClickItem) {
            canClickItem = false;
            PageUploadFilesResponse.UploadFile item = (PageUploadFilesResponse.UploadFile) attachmentAdapter.getItem(position);
            if (fileOpener == null) {
                fileOpener = new AttachmentOpener(this, item,uploadFiles);
            }
            if(item.getFileType() == PageUploadFilesResponse.TYPE_PHOTO){
                fileOpener.openPhoto(item.getPath());
            }else{
                fileOpener.openFile(item.getPath());
            }
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

}
