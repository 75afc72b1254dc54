/*
 * Lets the user rate a repair post in whole stars and write a required comment. It then posts the
 * rating, sent as stars plus one, and the text to the evaluate endpoint for the postId passed in
 * the intent.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.util.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class RepairEvaluationActivity extends BaseToolbarActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener{
    /**
     * The handler is created with this activity at construction time, before any view exists.
     */
    public RepairEvaluationActivity() {
        evaluationHandler = new EvaluationHandler(this);

    }

    private RatingBar ratingBar;
    private EditText commentEdit;
    private Button submitButton;
    private Map<String,String> requestParams;
    private String postId; // 报事编号

    @Override
    public int getLayout() {
        return R.layout.activity_suggestions_evaluation;
    }

    @Override
    public String getTitleString() {
        return ResourceUtils.getString(R.string.txt_repair_evaluation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI(findViewById(R.id.root));
        Intent intent = getIntent();
        postId = intent.getStringExtra("postId");
        initViews();
    }

    private void initViews() {
        ratingBar = (RatingBar) findViewById(R.id.rb_repair);
        // A step size of 1 keeps ratings whole, so the int cast in onClick loses nothing.
        ratingBar.setStepSize(1);
        commentEdit = (EditText)findViewById(R.id.etEvaluate);
        submitButton = (Button)findViewById(R.id.btnCommit);
        submitButton.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnCommit:
                // An empty comment blocks the submit; otherwise the star count is raised by one,
                // so 3 stars are sent as serviceRated "4" and 0 stars as "1".
                int rating = (int) ratingBar.getRating();
                String comment = commentEdit.getText().toString();
                if(comment.isEmpty()){
                    showToast("评论内容不能为空哦");
                }else{
                    rating++;
                    System.out.println("rating   +====================="+rating);
                    submitEvaluation(rating,comment);
                }
                break;
        }
    }


    Handler evaluationHandler;


    // 提交点评信息
    private void submitEvaluation(int rating,String info) {
        // 请求服务器提交点评
        requestParams = new HashMap<String,String>();
        requestParams.put("postId",postId);
        // All values go as strings in one JSON object, and the reply goes to a
        // SubmitEvaluationCallback that holds this activity.
        requestParams.put("serviceRated",""+rating);
        requestParams.put("serviceRatedInfo", info);
        String json = new Gson().toJson(requestParams);
        HttpClient.post(this, ApiUrls.POST_EVALUATE, json, true,
                new SubmitEvaluationCallback(this));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Writes the reported value back onto this screen's own rating bar.
        this.ratingBar.setRating(rating);

    }
}
