/*
 * Collects a star score and a written review for an order and posts them to the order-praise
 * endpoint. onCreate binds the views and reads the target id, form type and merchant name from the
 * intent. The star bar feeds starScore through onStarChanged. The release button checks the text,
 * then sends id, anonymity, content and score as JSON, and CommentSubmitCallback handles the
 * reply. Leaving with the back key posts a not-success event on RxBus before the screen closes.
 */
package com.dalromex.wygl.yz.Activities.Apply.merchant;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.OnStarChangeListener;
import com.dalromex.wygl.yz.widget.StarBar;

public class DistributionEvaluationActivity extends BaseTwoActivity implements OnStarChangeListener, View.OnClickListener {
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvStrNum)
    TextView tvStrNum;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    Context activity;
    private TextWatcher textWatcher = new EvaluationTextWatcher(this);
    private String targetId;
    /**
     * Stays 0 until the star bar reports a change, so a review sent without touching the stars
     * carries score 0.
     */
    int starScore;
    int formType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribute_evaluate);
        ButterKnife.bind(this);
        activity = this;
        initViews();
    }

    private void initViews() {
        targetId = getIntent().getStringExtra("id");
        formType = getIntent().getIntExtra("form", 0);
        setTitleText(getIntent().getStringExtra("merchantName"));
        // The inherited header function button becomes the release button, and onClick handles it
        // under R.id.functionBtn.
        functionButton.setText(AppUtils.getString2(R.string.txt_release));
        functionButton.setVisibility(View.VISIBLE);
        functionButton.setOnClickListener(this);
        starBar.setIntegerMark(true);
        starBar.setOnStarChangeListener(this);
        AppUtils.setHintWithSize(etContent, AppUtils.getString2(R.string.txt_evaluation_hint), 13);
        etContent.addTextChangedListener(textWatcher);
        // setFilters replaces any earlier filter array, so the emoji filter is the only input
        // filter on this field.
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
        backButton.setOnClickListener(new DistributionEvaluationClickListener(this));
    }

    @Override
    public void onStarChanged(float mark) {
        // The cast truncates toward zero, so 4.7 becomes 4; the grade label still shows the float
        // mark as it arrived.
        starScore = (int) mark;
        tvGrade.setText(AppUtils.getFormattedString(R.string.ask_no_content, mark));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.functionBtn:
                String desc = etContent.getText().toString();
                String isAnonymous = checkbox.isChecked() ? "1" : "2";// 1：匿名，2：非匿名
                // Checks run in order: empty text, then fewer than 15 characters (a 14-character
                // review is rejected), and only then the request.
                if (desc.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_comment_not_empty));
                } else if (desc.length() < 15) {
                    showToast(AppUtils.getString2(R.string.txt_comment_not_fill_15));
                } else {
                    // The four keys are written into the inherited param map, which is then
                    // serialized to JSON as the request body.
                    param.put("id", targetId);
                    param.put("isAnonymous", isAnonymous);
                    param.put("serviceCommentContent", desc);
                    // The score is sent as a string, so 4 becomes "4".
                    param.put("serviceCommentStar", starScore + "");
                    titleString = new Gson().toJson(param);
                    NetworkApi.postJsonWithDialog((Activity) activity, ServerConfig.orderPraiseUrl, titleString, false, false, new CommentSubmitCallback(this));
                }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the event and finishes the activity; the method returns false
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RxBus.getInstance().post("COMMENT_ORDER_NOT_SUCCESS");
            finish();
        }
        return false;
    }
}
