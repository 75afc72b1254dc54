/*
 * A form for rating one contact with a star bar and a text box. onCreate binds the views with
 * ButterKnife, reads the "contactId" extra and sets up the controls. On confirm, the star count is
 * truncated to an int and the text is checked: empty text shows a toast, and anything else is
 * posted as JSON with CommentSubmitCallback handling the reply.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.base.BaseToolbarActivity;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.widget.StarBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系人评价页面
 */
public class ContactsEvaluationActivity extends BaseToolbarActivity implements View.OnClickListener {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.starBar)
    StarBar starBar;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    private String contactId;
    /**
     * Built with a reference to this activity.
     */
    Handler handler = new ContactsEvaluationHandler(this);

    private void submitEvaluation(int level, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("contactId", contactId);
        map.put("ratedLevel", "" + level);
        map.put("ratedContent", content);
        // Every rating is sent with isAnonymous set to "1". Nothing on this screen changes that.
        map.put("isAnonymous", "1");
        String json = new Gson().toJson(map);

        NetworkApi.postJsonWithDialog(this, ServerConfig.submitContactRatedUrl, json, true, false, new CommentSubmitCallback(this));
    }


    private void initViews() {
        btnConfirm.setOnClickListener(this);
        // The bar is set to integer marks, and the int cast in onClick drops any fraction, so a
        // mark of 4.0 is sent as "4".
        starBar.setIntegerMark(true);
        // Replaces the text box's filters with EmojiInputFilter alone.
        etContent.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggestions_evaluation;
    }



    @Override
    public String getTitleString() {
        return AppUtils.getString2(R.string.txt_contacts_evaluation);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btnConfirm:
                int level = (int) starBar.getStarMark();
                String content = etContent.getText().toString();
                // Only an empty string is refused. Text made only of spaces is sent as typed.
                if (content.isEmpty()) {
                    showToast(AppUtils.getString2(R.string.txt_evaluate_content_not_empty));
                } else {
                    submitEvaluation(level, content);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which uses the fields that ButterKnife injects.
        ButterKnife.bind(this);
        setupUI(findViewById(R.id.root));
        contactId = getIntent().getStringExtra("contactId");
        initViews();
    }



}
