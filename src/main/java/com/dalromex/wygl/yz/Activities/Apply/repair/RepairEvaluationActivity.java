/*
 * Lets the user rate a repair post with stars and a comment, then submit both. Changing the stars
 * fills the comment box with a preset phrase for that count, unless the user has typed their own
 * text, which is tracked through contentEdited and defaultContent. Confirming sends the rating
 * plus one and the comment, for the post id received in the launching intent.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.widget.StarBar;
import com.dalromex.wygl.yz.widget.OnStarChangeListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 物业服务评价
 */
public class RepairEvaluationActivity extends BaseTwoActivity implements View.OnClickListener,
        OnStarChangeListener {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Post id from the "postId" extra, sent with the rating.
     */
    private String postId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggestions_evaluation);
        ButterKnife.bind(this);
        setupUI(findViewById(R.id.root));

        postId = getIntent().getStringExtra("postId");

        initViews();
    }

    /**
     * Sends postId, the rating as a string and the comment as JSON to the rating endpoint;
     * EvaluationCallback gets this activity to handle the reply.
     */
    private void submitEvaluation(int rating, String content) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("postId", postId);
        requestParams.put("serviceRated", rating + "");
        requestParams.put("serviceRatedInfo", content);
        String requestParam = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(this, ServerConfig.ratedPostUrl, requestParam, true, false,
                new EvaluationCallback(this));
    }

    /**
     * While true and the box is not empty, star changes keep the current text.
     */
    boolean contentEdited;
    /**
     * Text treated as unedited: when the box holds exactly this text, onStarChanged clears
     * contentEdited.
     */
    String defaultContent = "";
    /**
     * Watcher built with this activity; initViews attaches it to the comment box.
     */
    private TextWatcher contentWatcher = new ContentTextWatcher(this);

    private void initViews() {
        setTitleText(AppUtils.getString2(R.string.txt_my_evaluation));
        AppUtils.setHintWithSize(etContent, "请输入您对本次服务的评价", 13);

        starBar.setIntegerMark(true);
        btnConfirm.setOnClickListener(this);
        starBar.setOnStarChangeListener(this);
        etContent.addTextChangedListener(contentWatcher);
        // setFilters replaces the box's filter array, so the emoji filter is the only one.
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
        etContent.setOnTouchListener(new EvaluationTouchListener(this));
    }

    @Override
    public void onStarChanged(float mark) {
        String cContent = etContent.getText().toString();
        // Text equal to defaultContent counts as unedited again, so a preset phrase can be
        // overwritten.
        if (defaultContent.equals(cContent)) {
            contentEdited = false;
        }
        if (!contentEdited || cContent.equals("")) {
            // The mark is truncated to an int. 0 clears the box and 1 to 5 write a preset phrase.
            // Any other value writes nothing, but the cursor still moves to the end.
            switch ((int) mark) {
                case 0:
                    etContent.setText("");
                    break;
                case 1:
                    etContent.setText("很不满意，差评");
                    break;
                case 2:
                    etContent.setText("不满意");
                    break;
                case 3:
                    etContent.setText("一般");
                    break;
                case 4:
                    etContent.setText("满意");
                    break;
                case 5:
                    etContent.setText("很满意，5星好评");
                    break;
            }
            etContent.setSelection(etContent.getText().toString().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                int rating = (int) starBar.getStarMark();
                String ratingContent = etContent.getText().toString();
                // An empty comment stops the submission with a toast. A 0-star rating is still
                // allowed and is sent as 1.
                if (ratingContent.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_evaluate_content_not_empty));
                } else {
                    // 1 is added to the star count before sending. For example, 5 stars are sent
                    // as 6.
                    submitEvaluation(++rating, ratingContent);
                }
                break;
        }
    }
}
