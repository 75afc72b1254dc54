/*
 * Collects a star rating and a comment for one advice and posts them to the rating endpoint.
 * onCreate reads adviceId from the intent and wires the submit button. onClick requires non-empty
 * text, then submitEvaluation sends adviceId, ratedLevel and ratedInfo as a JSON object of
 * strings, and EvaluateCallback handles the reply.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;

import java.util.HashMap;
import java.util.Map;

public class SuggestEvaluationActivity extends BaseToolbarActivity implements View.OnClickListener{

    private RatingBar ratingBar;
    private EditText contentInput;
    private Button submitButton;
    private Map<String, String> params;
    private String adviceId;

    /**
     * The level is sent as text, so 4 becomes "4". params is rebuilt on every submit.
     */
    private void submitEvaluation(int rate, String content) {
        params = new HashMap<>();
        params.put("adviceId", adviceId);
        params.put("ratedLevel", rate + "");
        params.put("ratedInfo", content);
        String requestData = new Gson().toJson(params);
        NetworkApi.postJsonWithDialog(this, ServerConfig.ratedAdviceUrl, requestData, true, false, new EvaluateCallback(this));
    }

    private void bindViews() {
        ratingBar = (RatingBar) findViewById(R.id.rb_repair);
        contentInput = (EditText) findViewById(R.id.et_content);
        submitButton = (Button) findViewById(R.id.btnCommit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggest_evaluation;
    }

    @Override
    public String getTitleString() {
        return "我的评价";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCommit:
                // The bar value is truncated to an int and then sent plus one, so 3.5 stars
                // becomes 3 and is sent as 4; SuggestDetailActivity subtracts one when displaying
                // it. An empty comment blocks the submit with a toast.
                int rate = (int) ratingBar.getRating();
                String content = contentInput.getText().toString();
                if (content.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_evaluate_content_not_empty));
                } else {
                    submitEvaluation(rate + 1, content);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = findViewById(R.id.root);
        super.setupUI(view);
        Intent intent = getIntent();
        adviceId = intent.getStringExtra("adviceId");
        bindViews();
    }

}
