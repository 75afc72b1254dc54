/*
 * Shows one submitted suggestion or complaint, lets the user rate it, and opens or plays its
 * attachments. onCreate takes the advice id from the intent, or from push extras when that is
 * missing, then binds views, posts the detail request and registers a broadcast receiver that
 * onDestroy removes. bindDetail fills in the fields and chooses between the rating display and the
 * commit bar, and loadAttachments requests the first page of files. Tapping a photo opens the
 * viewer with paths from uploadFiles. Tapping any other file resolves a local copy and either
 * plays it or downloads it first, asking before using mobile data.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseToolbarActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.AdviceDetailResponse;
import com.dalromex.wygl.yz.Response.PageUploadFilesResponse;
import com.dalromex.wygl.yz.adapter.AttachmentAdapter;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.http.ApiUrls;
import com.dalromex.wygl.yz.http.HttpClient;
import com.dalromex.wygl.yz.util.NetworkUtil;
import com.dalromex.wygl.yz.util.ResourceUtil;
import com.dalromex.wygl.yz.util.VideoCacheUtil;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestDetailActivity extends BaseToolbarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView adviceCodeText;
    private TextView adviceTypeText;
    private TextView createDateText;
    private TextView adviceContentText;
    private TextView contactPhoneText;
    private TextView replyContentText;

    private GridView4Conflict attachmentGrid;

    private TextView ratedInfoText;
    private Button commitButton;
    private RatingBar ratingBar;
    private RelativeLayout commitBar;

    private LinearLayout evaluatedLayout;
    /**
     * Rebuilt for each request, so the detail and attachment calls never share keys.
     */
    private Map<String, String> params;
    List<PageUploadFilesResponse.UploadFile> uploadFiles;
    AttachmentAdapter attachmentAdapter;
    private String currentFileName;
    private List<String> imagePaths;//装载图片的路径
    private List<String> thumbPaths;//装载缩略图的路径
    /**
     * Guards onItemClick against repeated taps; it is cleared on each accepted tap, and nothing in
     * this class sets it back.
     */
    boolean clickable = true;
    /**
     * Posted to handler 500 ms after an attachment tap.
     */
    private final int readyDelayMsg = 0x01;

    /**
     * Both stay 0 until bindDetail runs, so tapping commit before then shows the suggestion toast.
     */
    private int status;
    private int adviceType;

    private String adviceId;

    Handler handler = new DetailHandler(this);
    SuggestReceiver receiver;

    //当activity被创建时自动调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A normal launch passes adviceId directly. When it is null or empty, the id is read from
        // the biz_value field of the push extra JSON.
        adviceId = intent.getStringExtra("adviceId");
        if (adviceId == null || adviceId.equals("")) {
            String extra = intent.getExtras().getString(JPushInterface.EXTRA_EXTRA);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(extra);
                adviceId = jsonObject.optString("biz_value");
            } catch (JSONException e) {
                // A malformed extra only logs the exception and leaves adviceId as it was, and the
                // detail request is still sent with that value.
                e.printStackTrace();
            }
        }
        // Views are looked up before the request goes out, since bindDetail writes into them.
        bindViews();
        loadAdviceDetail();
        registerDownloadReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when a receiver was created, so an unregistered receiver is never
        // passed to unregisterReceiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void bindViews() {

        adviceCodeText = (TextView) findViewById(R.id.adviceCode);
        adviceTypeText = (TextView) findViewById(R.id.adviceType);
        createDateText = (TextView) findViewById(R.id.createDate);
        adviceContentText = (TextView) findViewById(R.id.adviceContent);
        contactPhoneText = (TextView) findViewById(R.id.tvContactNumber);
        replyContentText = (TextView) findViewById(R.id.replyContent);

        ratedInfoText = (TextView) findViewById(R.id.ratedInfo);
        commitButton = (Button) findViewById(R.id.btnCommit);
        commitBar = (RelativeLayout) findViewById(R.id.rlBtnCommit);

        evaluatedLayout = (LinearLayout) findViewById(R.id.llHaveEvaluation);
        ratingBar = (RatingBar) findViewById(R.id.rb_repair);
        attachmentGrid = (GridView4Conflict) findViewById(R.id.gvAttachments);
        attachmentAdapter = new AttachmentAdapter();
        attachmentGrid.setAdapter(attachmentAdapter);
        attachmentGrid.setOnItemClickListener(this);
        commitButton.setOnClickListener(this);

    }

    final void loadAdviceDetail() {

        params = new HashMap<String, String>();
        params.put("adviceId", adviceId);
        // The request body is the JSON {"adviceId": id}, and DetailLoadCallback receives the
        // response.
        String jsonStr = new Gson().toJson(params);
        HttpClient.post(this, ApiUrls.ADVICE_DETAIL, jsonStr, true, new DetailLoadCallback(this));

    }

    void bindDetail(AdviceDetailResponse detailResponse) {
        AdviceDetailResponse.Result result = detailResponse.getResult();
        adviceCodeText.setText(result.getAdviceCode());
        adviceType = result.getType();
        // Type 1 shows the complaint label; every other value, including the 2 sent by the add
        // screen, shows the suggestion label.
        if (1 == adviceType) {
            adviceTypeText.setText(ResourceUtil.getString(R.string.txt_complaints));
        } else {
            adviceTypeText.setText(ResourceUtil.getString(R.string.txt_suggest));
        }
        createDateText.setText(result.getCreateDateString("yyyy-MM-dd"));
        adviceContentText.setText(result.getAdviceContent());
        contactPhoneText.setText(result.getContactPhone());
        status = result.getStatus();
        // Status 1 shows a fixed not-replied text instead of the reply content. Status 2 is the
        // value that later enables evaluation in onClick.
        if (status == 1) {
            replyContentText.setText("未回复");
        } else {
            replyContentText.setText(result.getReplyContent());
        }

        int ratedLevel = result.getRatedLevel();

        // A rated level of 0 means the item is not yet rated, so the commit bar shows and the
        // rating block hides; any other level does the reverse.
        if (ratedLevel == 0) {
            evaluatedLayout.setVisibility(View.GONE);
            commitBar.setVisibility(View.VISIBLE);
        } else {
            evaluatedLayout.setVisibility(View.VISIBLE);
            commitBar.setVisibility(View.GONE);
            ratedInfoText.setText(result.getRatedInfo());
            // Levels are stored one above the star count, so level 4 shows 3 stars;
            // SuggestEvaluationActivity adds the 1 when it submits.
            ratingBar.setRating(ratedLevel - 1);
        }

    }

    final void loadAttachments() {

        params = new HashMap<String, String>();
        params.put("objectType", "6");
        params.put("objectId", adviceId);
        // Only page 1 with a page size of 10 is requested, so at most the first 10 attachments are
        // asked for.
        params.put("pageIndex", "1");
        params.put("pageSize", "10");
        String jsonStr = new Gson().toJson(params);
        HttpClient.post(this, ApiUrls.UPLOAD_FILE_PAGE, jsonStr, false, new AttachmentsLoadCallback(this));

    }

    //imagePaths数组用来装载所有的图片路径
    public List<String> getImagePaths() {
        // Requires uploadFiles to be set already. Any name containing .jpg, .png or .jpeg anywhere
        // counts as an image.
        imagePaths = new ArrayList<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            currentFileName = uploadFiles.get(i).getFileName();
            if (currentFileName.contains(".jpg") || currentFileName.contains(".png") || currentFileName.contains(".jpeg")) {
                String imagePath = uploadFiles.get(i).getPath();
                imagePaths.add(imagePath);
            }
        }
        return imagePaths;
    }

    public List<String> getThumbPaths() {
        // Uses the same filter and order as getImagePaths, so the i-th thumbnail belongs to the
        // i-th image; for example, [a.jpg, v.mp4, b.png] yields the thumbnails of a.jpg and b.png.
        thumbPaths = new ArrayList<>();
        for (int i = 0; i < uploadFiles.size(); i++) {
            currentFileName = uploadFiles.get(i).getFileName();
            if (currentFileName.contains(".jpg") || currentFileName.contains(".png") || currentFileName.contains(".jpeg")) {
                String thumbPath = uploadFiles.get(i).getThumbPath();
                thumbPaths.add(thumbPath);
            }
        }
        return thumbPaths;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_suggest_detail;
    }

    @Override
    public String getTitleString() {
        return ResourceUtil.getString(R.string.txt_suggest_detail);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnCommit:
                // Evaluation opens only for status 2. Any other status shows a toast worded for a
                // complaint (type 1) or a suggestion (any other type).
                if (status == 2) {
                    Intent intent = new Intent(this, SuggestEvaluationActivity.class);
                    intent.putExtra("adviceId", adviceId);
                    startActivity(intent);
                } else {
                    if (adviceType == 1) {
                        showToast(ResourceUtil.getString(R.string.txt_no_complaints_evaluation));
                    } else {
                        showToast(ResourceUtil.getString(R.string.txt_no_suggest_evaluation));
                    }
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickable) {
            clickable = false;
            PageUploadFilesResponse.UploadFile uploadFile = (PageUploadFilesResponse.UploadFile) attachmentAdapter.getItem(position);
            // Photos open the viewer with full-size and thumbnail path lists and a from value of
            // 2; every other file type goes through playFile.
            if (uploadFile.getFileType() == PageUploadFilesResponse.TYPE_PHOTO) {
                Intent intent = new Intent();
                intent.setClass(this, ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", uploadFile.getPath());
                intent.putExtra("listPhotoPath", (Serializable) getImagePaths());
                intent.putExtra("listThumbnailPhotoPath", (Serializable) getThumbPaths());
                intent.putExtra("from", 2);
                startActivity(intent);
            } else {
                playFile(uploadFile.getPath());
            }
            // Posted on both branches, 500 ms after the tap.
            handler.sendEmptyMessageDelayed(readyDelayMsg, 500);
        }
    }

    private void playFile(String filePath) {
        // Index 0 is the local path and index 1 a state. A state of "0" leads to a download first,
        // and any other state plays the path directly.
        String[] pathStr = VideoCacheUtil.resolveLocalPath(this, filePath);
        String path = pathStr[0];
        String state = pathStr[1];
        // An empty path shows the no-SD-card toast and nothing is played.
        if (path.equals("") || path == null) {
            showToast("没有找到SD存储卡");
        } else {
            if (state.equals("0")) { //下载
                boolean isWifi = NetworkUtil.isWifiConnected(this);
                // On Wi-Fi the download starts at once; otherwise the user has to confirm before
                // mobile data is used.
                if (isWifi) {
                    downloadFile(filePath, path);
                } else {
                    showMobileDataDialog(filePath, path);
                }
            } else {  //播放
                openVideoPreview(path);
            }
        }
    }

    private void showMobileDataDialog(final String downlaodUrl, final String downloadPath) {
        // The listener holds both the remote URL and the local target, so confirming has
        // everything it needs; the stop button has no listener and only closes the dialog.
        ContinuePlayListener dialogListener = new ContinuePlayListener(this, downlaodUrl, downloadPath);
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(this);
        dialogBuilder.setMessage("您当前正在使用移动网络，继续播放将消耗流量");
        dialogBuilder.setNegativeButton("停止播放", null);
        dialogBuilder.setPositiveButton("继续播放", dialogListener);

        Dialog dialog = dialogBuilder.create(2);
        // Not cancelable, so the user must pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    final void openVideoPreview(String path) {
        Intent intent = new Intent();
        intent.setClass(this, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }


    final void downloadFile(String fileUrl, String filePath) {

        LoadingDialogBuilder dialogBuilder = new LoadingDialogBuilder(this);
        dialogBuilder.setMessage("正在下载中...");
        LoadingDialog dialog = dialogBuilder.create();

        // The loading dialog is shown before the download starts and is handed, with the target
        // path, to DownloadCallback, which receives the outcome.
        dialog.show();

        HttpClient.download(fileUrl, filePath, new DownloadCallback(this, dialog, filePath));

    }

    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Listens for a single custom action. The receiver is kept in a field so onDestroy can
        // unregister it.
        intentFilter.addAction("com.dalromex.wygl.yz.activity.suggest");

        receiver = new SuggestReceiver(this);
        registerReceiver(receiver, intentFilter);
    }

}
