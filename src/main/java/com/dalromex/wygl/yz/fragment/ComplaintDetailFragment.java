/*
 * Shows one complaint passed in as a serialized argument: its type name and text, plus a photo
 * grid built from its comma-separated image field. initViews reads the argument first, then
 * setupViews must run before bindData, because bindData fills the adapter that setupViews creates.
 * Tapping a photo opens a full-size viewer with the tapped path and the whole path list.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.ShowMallBigPhotoActivity;
import com.dalromex.wygl.yz.Entities.ComplaintFileModel;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.apply.mall.ComplaintResponse;
import com.dalromex.wygl.yz.adapters.adapter.ComplaintPhotoAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.widget.GridView4Conflict;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener {

   private GridView4Conflict gridView;

    private TextView contentView;

    private TextView complaintTypeView;

    /**
     * Read from the "apsComplaints" argument in initViews; it is null until then.
     */
    private ComplaintResponse.ServiceShop.ApsComplaints complaint;

    /**
     * complaintFiles and photoPaths are built together by bindData from the same split, so index i
     * of each refers to the same image.
     */
    private ArrayList<ComplaintFileModel> complaintFiles;

    private List<String> photoPaths;

    private final int fromSource = 1;

    private ComplaintPhotoAdapter photoAdapter;

    boolean clickEnabled = true;

    /**
     * Stores the complaint under "apsComplaints", the key initViews reads back.
     */
    public static ComplaintDetailFragment newInstance(final ComplaintResponse.ServiceShop.ApsComplaints apsComplaints) {
        ComplaintDetailFragment fragment = new ComplaintDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("apsComplaints", apsComplaints);
        fragment.setArguments(b);
        return fragment;
    }

    private void setupViews() {
        complaintTypeView = (TextView) findViewById(R.id.tvComType);
        contentView = (TextView) findViewById(R.id.tvContent);
        gridView = (GridView4Conflict) findViewById(R.id.gridView);
        photoAdapter = new ComplaintPhotoAdapter();
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this);
    }

    private void bindData() {
        complaintTypeView.setText(complaint.getComplaintTypeName());
        contentView.setText(complaint.getContent());
        photoPaths = new ArrayList<>();
        complaintFiles = new ArrayList<>();
        String complaintImage = complaint.getComplaintImage();
        // Splits the comma-separated image list. "a.jpg,b.jpg" gives two entries; a null or empty
        // image field gives no entries.
        String[] photoPath = (complaintImage == null || complaintImage.isEmpty()) ? new String[0] : complaintImage.split(",");
        for (int i = 0; i < photoPath.length; i++) {
            ComplaintFileModel model = new ComplaintFileModel();
            // Every entry is marked file type 1; only the path differs.
            model.setFileType(1);
            model.setPath(photoPath[i]);
            complaintFiles.add(model);
            photoPaths.add(photoPath[i]);
        }
        // Hands the list to the adapter and redraws it; with no images the grid stays empty.
        photoAdapter.setData(complaintFiles);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint_detail;
    }

    @Override
    public void initViews() {
        complaint = (ComplaintResponse.ServiceShop.ApsComplaints) getArguments().getSerializable("apsComplaints");
        setupViews();
        bindData();
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // clickEnabled is cleared before the viewer starts, so further taps are ignored while it
        // stays false. Message 1 is then posted to handler 500 ms later.
        if (clickEnabled) {
            clickEnabled = false;
            ComplaintFileModel pModel = (ComplaintFileModel) photoAdapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(getActivity(), ShowMallBigPhotoActivity.class);
            intent.putExtra("bigPhotoUrl", pModel.getPath());
            // The full path list goes along with the tapped path. It is the ArrayList made in
            // bindData, so the cast to Serializable holds.
            intent.putExtra("listPhotoPath", (Serializable) photoPaths);
            intent.putExtra("from", 2);
            getActivity().startActivity(intent);
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Created with the fragment and given this fragment; it receives the delayed message from
     * onItemClick.
     */
    Handler handler = new ComplaintDetailHandler(this);

}
