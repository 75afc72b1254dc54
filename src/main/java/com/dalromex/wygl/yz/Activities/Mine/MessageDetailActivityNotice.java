/*
 * Shows one notice message. The id comes from the messageId extra, or failing that from the
 * biz_value field of the JSON in the push extras. It is posted to the message-detail endpoint with
 * MessageDetailCallback, and showDetail fills in the title, send date, content and sender. Retry
 * taps on the load-fail view reach onClick, which sends the same request again.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.notice.MessageDetailResponse;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.LoadFailView;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetailActivityNotice extends BaseToolbarActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private TextView senderView;

    /**
     * Null or empty until onCreate resolves it; every retry reuses it unchanged.
     */
    private String messageId;

    LoadFailView loadFailView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        messageId = intent.getStringExtra("messageId");
        // Opened from a push notification: the id comes in the push extras
        if (messageId == null || messageId.equals("")) {
            // getExtras() must not be null here, and the extra must hold JSON text.
            Bundle extras = intent.getExtras();
            String data = extras.getString("cn.jpush.android.EXTRA");
            try {
                JSONObject json = new JSONObject(data);
                // optString gives an empty string when biz_value is absent. A parse error is only
                // printed, leaving messageId as it was read from the intent.
                messageId = json.optString("biz_value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Views are found before the request goes out, since showDetail writes into them.
        initViews();
        requestDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_detail_notice_information);
    }

    private void initViews(){
        loadFailView = (LoadFailView) findViewById(R.id.loadFailView);
        // Retry taps call onClick, which requests the detail again.
        loadFailView.setOnRetryListener(this);
        titleView = (TextView) findViewById(R.id.tvTitle);
        timeView = (TextView) findViewById(R.id.tvTime);
        contentView = (TextView) findViewById(R.id.tvContent);
        senderView = (TextView) findViewById(R.id.sendName);
    }

    private void requestDetail(){
        param.put("messageId", messageId);
        // The JSON is kept in the inherited paramJsonString. The whole param map is sent, so other
        // keys already in it go too.
        paramJsonString = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog(MessageDetailActivityNotice.this, ServerConfig.getMessageDetailUrl, paramJsonString, false,
                false, new MessageDetailCallback(MessageDetailActivityNotice.this));
    }

    void showDetail(MessageDetailResponse messageDetailResponse) {
        // getResult() must not be null; the date pattern gives year, month and day separated by
        // dashes.
        MessageDetailResponse.Result result = messageDetailResponse.getResult();
        titleView.setText(result.getTitle());
        timeView.setText(result.getSendTimeString("yyyy-MM-dd"));
        contentView.setText(result.getMessageContent());
        senderView.setText(result.getSendName());
    }

    @Override
    public void onClick(View v) {
        requestDetail();
    }
}
