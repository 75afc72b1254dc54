/*
 * Collects a star rating and a required comment for one advice item and posts them as JSON to the
 * evaluate endpoint. The advice id comes from the launching intent, as the detail screen passes
 * it, and SubmitEvaluationCallback receives the response.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.http.ApiUrls;
import com.dalromex.wygl.yz.http.HttpClient;
import com.dalromex.wygl.yz.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

public class SuggestEvaluationActivity extends BaseToolbarActivity implements View.OnClickListener {

    private RatingBar ratingBar;
    private EditText evaluateInput;
    private Button submitButton;
    private Map<String, String> params;
    private String adviceId;
    Handler handler = new EvaluationHandler(this);

    //当activity被创建时自动调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupUI(findViewById(R.id.root));

        adviceId = getIntent().getStringExtra("adviceId");

        bindViews();

    }

    private void bindViews() {

        ratingBar = (RatingBar) findViewById(R.id.rb_repair);
        evaluateInput = (EditText) findViewById(R.id.etEvaluate);
        submitButton = (Button) findViewById(R.id.btnCommit);

        submitButton.setOnClickListener(this);

    }

    private void submitEvaluation(int ratedLevel, String ratedInfo) {

        params = new HashMap<String, String>();
        params.put("adviceId", adviceId);
        // Every value in the body is a string, so the level is converted to text; for example, 4
        // becomes "4".
        params.put("ratedLevel", ratedLevel + "");
        params.put("ratedInfo", ratedInfo);
        String jsonStr = new Gson().toJson(params);
        HttpClient.post(this, ApiUrls.ADVICE_EVALUATE, jsonStr, true, new SubmitEvaluationCallback(this));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggestions_evaluation;
    }

    @Override
    public String getTitleString() {
        return ResourceUtil.getString(R.string.txt_suggest_evaluation);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnCommit:
                // The cast drops any fraction, so 3.5 stars becomes 3.
                int rating = (int)ratingBar.getRating();
                String info = evaluateInput.getText().toString();
                // An empty comment only shows a toast and nothing is sent; a comment made of
                // spaces is not empty and is sent.
                if (info.isEmpty()) {
                    showToast("评论内容不能为空哦");
                } else {
                    // One is added, so 0 stars submits level 1. The detail screen treats level 0
                    // as unrated and subtracts 1 to redraw the stars.
                    submitEvaluation(rating + 1, info);
                }
                break;
        }

    }
}
