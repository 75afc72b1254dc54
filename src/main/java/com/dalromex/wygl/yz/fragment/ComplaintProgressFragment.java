/*
 * Shows a complaint's three-step progress timeline (commit, audit, handle) from the timestamps in
 * a serialized complaint argument. initViews reads the argument, and initProgressViews then looks
 * up the views. It decides how many steps to reveal from which timestamps are non-zero.
 */
package com.dalromex.wygl.yz.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ComplaintResponse;
import com.dalromex.wygl.yz.Utils.DateUtils2;
import com.dalromex.wygl.yz.base.BaseFragment;

public class ComplaintProgressFragment extends BaseFragment {

    private LinearLayout llLeftLine;

    private LinearLayout llCommit;

    private LinearLayout llAudit;

    private LinearLayout llComplete;

    private TextView tvCommitTime;

    private TextView tvAuditTime;

    private TextView tvHandleTime;

    private View leftLineOne;

    private View leftLineTwo;

    private TextView tvContent;

    private ComplaintResponse.ServiceShop.ApsComplaints complaint;

    /**
     * Uses the same "apsComplaints" key that initViews reads back.
     */
    public static ComplaintProgressFragment newInstance(final ComplaintResponse.ServiceShop.ApsComplaints apsComplaints) {
        ComplaintProgressFragment fragment = new ComplaintProgressFragment();
        Bundle b = new Bundle();
        b.putSerializable("apsComplaints", apsComplaints);
        fragment.setArguments(b);
        return fragment;
    }

    private void initProgressViews() {

        llLeftLine = (LinearLayout) findViewById(R.id.llLeftLine);
        llCommit = (LinearLayout) findViewById(R.id.llCommit);
        llAudit = (LinearLayout) findViewById(R.id.llAudit);
        llComplete = (LinearLayout) findViewById(R.id.llComplete);
        leftLineOne = findViewById(R.id.leftLineOne);
        leftLineTwo = findViewById(R.id.leftLineTwo);
        tvCommitTime = (TextView) findViewById(R.id.tvCommitTime);
        tvAuditTime = (TextView) findViewById(R.id.tvAuditTime);
        tvHandleTime = (TextView) findViewById(R.id.tvHandleTime);
        tvContent = (TextView) findViewById(R.id.tvContent);

        // A zero timestamp marks a step not yet reached. The checks run from the latest step down,
        // so the first non-zero one decides what is shown.
        long commitTime = complaint.getCommitTime();
        long auditTime = complaint.getAuditTime();
        long handleTime = complaint.getHandleTime();
        // Handled: all three steps and both connecting lines are shown. For example,
        // commitTime=t1, auditTime=t2 and handleTime=t3 show three formatted times.
        if (handleTime != 0) {
            llCommit.setVisibility(View.VISIBLE);
            tvCommitTime.setText(DateUtils2.formatTime(commitTime));
            leftLineOne.setVisibility(View.VISIBLE);
            llAudit.setVisibility(View.VISIBLE);
            tvAuditTime.setText(DateUtils2.formatTime(auditTime));
            leftLineTwo.setVisibility(View.VISIBLE);
            llComplete.setVisibility(View.VISIBLE);
            tvHandleTime.setText(DateUtils2.formatTime(handleTime));
        } else if (auditTime != 0) {
            llCommit.setVisibility(View.VISIBLE);
            tvCommitTime.setText(DateUtils2.formatTime(commitTime));
            leftLineOne.setVisibility(View.VISIBLE);
            llAudit.setVisibility(View.VISIBLE);
            tvAuditTime.setText(DateUtils2.formatTime(auditTime));
            leftLineTwo.setVisibility(View.VISIBLE);
        } else {
            llCommit.setVisibility(View.VISIBLE);
            tvCommitTime.setText(DateUtils2.formatTime(commitTime));
            leftLineOne.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint_progress;
    }

    @Override
    public void initViews() {
        // Must come before initProgressViews, which reads complaint directly.
        complaint = (ComplaintResponse.ServiceShop.ApsComplaints) getArguments().getSerializable("apsComplaints");
        initProgressViews();
    }
}
