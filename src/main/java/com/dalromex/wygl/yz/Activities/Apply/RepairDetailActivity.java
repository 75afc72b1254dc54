/*
 * Shows one repair post. The post is identified by the "postId" extra or, when that is null or
 * empty, by the "biz_value" key of the JPush extra JSON string. onCreate finds the views, posts
 * the id to the detail endpoint and registers a broadcast receiver for the repair action, which
 * onDestroy unregisters. bindDetail fills the screen from a detail response and records the status
 * that decides whether the evaluation button may open the evaluation screen. Attachment taps are
 * gated by clickEnabled: a photo opens the photo viewer with every image path, while any other
 * file is resolved to a local video path and downloaded first when needed.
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
import com.dalromex.wygl.yz.Response.PageUploadFilesResponse;
import com.dalromex.wygl.yz.Response.PostDetailResponse;
import com.dalromex.wygl.yz.adapter.AttachmentAdapter;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.util.LogUtils;
import com.dalromex.wygl.yz.util.NetworkUtil;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.util.StoragePathUtil;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairDetailActivity extends BaseToolbarActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	//提交评价按钮
	private RelativeLayout commitContainer;
	private Button commitButton;

    private TextView postCodeView;
    private TextView contentView2;
    private TextView createDateView;
    private TextView areaTypeView;
    private TextView areaView;
    private TextView areaTypeLabelView;
    private TextView appointmentView;
    private TextView phoneView;
    private RatingBar ratingBar;
    private TextView ratingContentView;
    private LinearLayout appointmentLayout;

    /**送审附件列表**/
    private GridView4Conflict attachmentGrid;
    AttachmentAdapter	attachmentAdapter;	// 附件列表适配器
    /**
     * Read by collectImagePaths and collectThumbPaths on every photo tap, so it has to hold the
     * loaded attachment list before any attachment can be clicked.
     */
    List<PageUploadFilesResponse.UploadFile> attachments;

    /**
     * While this is false, onItemClick ignores taps; it is cleared at the start of each handled
     * tap.
     */
    boolean clickEnabled = true;    //点击事件锁定
    Handler delayHandler;   //延时事件
    /**
     * Both lists are rebuilt from attachments on each photo tap, and the returned lists are what
     * the photo viewer receives.
     */
    private List<String> imagePaths;
    private List<String> thumbPaths;

    /**
     * Scratch value that each loop pass of the two collect methods overwrites.
     */
    private String fileName;

    /**然后是评价相关的**/
    private LinearLayout evaluationLayout;

    /**然后是从别的 页面传进来的值**/
    private String postId;
    /**
     * Message code posted to delayHandler 500 ms after each handled attachment tap.
     */
    private final int stateFlag = 1;

    /**
     * Each request builder replaces this with a new map, so loadDetail and loadAttachments never
     * send each other's keys.
     */
    private Map<String,String> requestParams;
    /**
     * Copied from the detail in bindDetail; onClick allows evaluation only when it equals 4, and
     * until the detail arrives it holds 0.
     */
    private int status;

    /**
     * The handler is built at construction, before onCreate, so delayHandler is ready for the
     * first attachment tap.
     */
    public RepairDetailActivity() {
        delayHandler = new ClickResetHandler(this);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public String getTitleString() {
        return ResourceUtils.getString(R.string.title_detail_repair_suggest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        postId = intent.getStringExtra("postId");
        // A push notification can start this screen without the plain extra, so the id is then
        // read from the JSON string under JPushInterface.EXTRA_EXTRA. If that JSON fails to parse,
        // the stack trace is printed and postId keeps its null or empty value, and the detail
        // request is still sent.
        if(postId == null || postId.equals("")){
            Bundle bundle = intent.getExtras();
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                JSONObject jsonObject = new JSONObject(extras);
                postId = jsonObject.optString("biz_value");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Views must be found before loadDetail, because the detail response is bound into them.
        initViews();
        loadDetail();
        registerPushReceiver();
    }
    RepairDetailReceiver receiver;
    private void registerPushReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // RepairListFragment registers the same action string, so one broadcast reaches both
        // screens.
        intentFilter.addAction("com.dalromex.wygl.yz.activity.repair");
        receiver = new RepairDetailReceiver(this);
        registerReceiver(receiver,intentFilter);
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // Guards unregisterReceiver, which throws for a receiver that was never registered.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    private void initViews() {
        postCodeView = (TextView) findViewById(R.id.postCode);
        createDateView = (TextView) findViewById(R.id.tvCreateDate);
        areaTypeView = (TextView) findViewById(R.id.tvPostAreaType);
        areaView = (TextView) findViewById(R.id.tvPublicArea);
        contentView2 = (TextView) findViewById(R.id.tvPostContent);
        areaTypeLabelView = (TextView) findViewById(R.id.tvPublicAreaType);

        appointmentView = (TextView) findViewById(R.id.tvAppointmentDate);
        phoneView = (TextView) findViewById(R.id.tvContactNumber);

        //评价部分相关的
        ratingContentView=(TextView) findViewById(R.id.tvRatingContent);
        ratingBar=(RatingBar) findViewById(R.id.rb_repair);
        appointmentLayout = (LinearLayout) findViewById(R.id.llAppointment);

        attachmentGrid=(GridView4Conflict) findViewById(R.id.gvAttachments);
        // The grid starts with an empty adapter, and this activity is its item click listener, so
        // taps go to onItemClick.
        attachmentAdapter=new AttachmentAdapter();
        attachmentGrid.setAdapter(attachmentAdapter);
        attachmentGrid.setOnItemClickListener(this);

        evaluationLayout = (LinearLayout) findViewById(R.id.llEevaluation);
        //分别是布局和提交评价的按钮
        commitContainer =(RelativeLayout)findViewById(R.id.rlBtnCommit);
        commitButton=(Button)findViewById(R.id.btnCommit);
        commitButton.setOnClickListener(this);
    }

    /**
     * Sends {"postId": id} as JSON to the detail endpoint with the flag set to true, unlike
     * loadAttachments, which passes false; the reply goes to a DetailLoadCallback that holds this
     * activity.
     */
    final void loadDetail() {
        requestParams = new HashMap<String,String>();
        requestParams.put("postId",postId);
        String json = new Gson().toJson(requestParams);
        HttpClient.post(this, ApiUrls.POST_DETAIL, json, true,
                new DetailLoadCallback(this));
    }

    /**
     * Area type 1 is shown as an in-home report with the house as the area, and any other value as
     * a public-area report with the public area.
     */
    void bindDetail(PostDetailResponse detailResponse) {
        PostDetailResponse.Result result = detailResponse.getResult();
        postCodeView.setText(result.getPostCode());
        String content = result.getPostCode();
        contentView2.setText(content);
        createDateView.setText(result.getCreateDateString("yyyy-MM-dd"));
        phoneView.setText(result.getContactPhone());

	    /*按值判断报事的属性*/
        if(result.getPostAreaType()==1){
            areaTypeView.setText("户内报事");
            areaTypeLabelView.setText("房屋信息");
            areaView.setText(result.getHouse());
        }else{
            areaTypeView.setText("公区报事");
            areaTypeLabelView.setText("公共区域");
            areaView.setText(result.getPublicArea());
        }

        contentView2.setText(result.getPostContent());
        // Both branches make the appointment row visible; isQuick equal to 1 shows a fixed "handle
        // soon" text instead of a date.
        if (result.getIsQuick()==1){
            appointmentLayout.setVisibility(View.VISIBLE);
            appointmentView.setText("尽快处理");
        }else {
            appointmentLayout.setVisibility(View.VISIBLE);
            LogUtils.log("时间有没有"+result.getAppointmentDate());
            String date = result.getAppointmentDateString("yyyy-MM-dd HH:mm:ss");
            // The pattern yyyy-MM-dd HH:mm:ss gives 19 characters, and the first 16 end after the
            // minutes; a string shorter than 16 characters would throw here.
            appointmentView.setText(date.substring(0,16));// 去掉秒
        }

        status = result.getStatus();
        int rating = result.getRating();
        // A rating of 0 means no evaluation yet, so the evaluation block is hidden and the commit
        // button shown; any other rating does the reverse.
        if (rating == 0) {
            evaluationLayout.setVisibility(View.GONE);
            commitContainer.setVisibility(View.VISIBLE);
        } else {
            evaluationLayout.setVisibility(View.VISIBLE);
            commitContainer.setVisibility(View.GONE);
            ratingContentView.setText(result.getRatingContent());
            // Stored ratings are one above the star count, matching RepairEvaluationActivity,
            // which sends stars plus one; for example, a stored 5 shows 4 stars.
            ratingBar.setRating(rating -1);
        }
    }

    public void onClick(View view)
    {
        switch (view.getId()){
            case  R.id.btnCommit:
                // Only status 4 opens the evaluation screen; any other status, including 0 before
                // the detail arrives, shows a toast instead.
                if (status!=4) {
                    showToast(ResourceUtils.getString(R.string.txt_no_repair_evaluation));
                } else {
                    Intent intent = new Intent(this, RepairEvaluationActivity.class);
                    intent.putExtra("postId",postId) ;
                    startActivity(intent);
                }
                break;
        }
    }

    // 加载附件列表
    final void loadAttachments() {
        // 请求服务器
        requestParams = new HashMap<String,String>();
        // Asks for the first page of up to 10 files of object type 5 for this post, and the reply
        // goes to an AttachmentsLoadCallback that holds this activity.
        requestParams.put("objectType","5");
        requestParams.put("objectId",postId);
        requestParams.put("pageIndex","1");
        requestParams.put("pageSize","10");
        String json = new Gson().toJson(requestParams);
        HttpClient.post(this, ApiUrls.UPLOAD_FILES_PAGE, json, false,
                new AttachmentsLoadCallback(this));
    }



    // 附件的点击下载事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The lock stops a double tap from starting two screens or two downloads; whichever branch
        // runs, the reset message is posted 500 ms later.
        if (clickEnabled) {
            clickEnabled = false;
            PageUploadFilesResponse.UploadFile att = (PageUploadFilesResponse.UploadFile) attachmentAdapter.getItem(position);
            // Every file type other than TYPE_PHOTO is handled as a video.
            if (att.getFileType() == PageUploadFilesResponse.TYPE_PHOTO) { // 附件时图片时

                Intent intent = new Intent();
                intent.setClass(this, ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", att.getPath());
                // The viewer gets the tapped url plus image and thumbnail lists built by the same
                // file-name filter, so the two lists line up index by index.
                intent.putExtra("listPhotoPath", (Serializable) collectImagePaths());
                intent.putExtra("listThumbnailPhotoPath", (Serializable) collectThumbPaths());
                intent.putExtra("from", 2);
                startActivity(intent);

            } else { // 附件为视频时

                onAttachmentClick(att.getPath());
            }
            delayHandler.sendEmptyMessageDelayed(stateFlag, 500);
        }
    }

    /**
     * 获取视频文件地址
     *
     * @param url	视频文件URL路径
     */
    private void onAttachmentClick(final String url) {

        // Index 0 is the local path; index 1 equal to "0" sends the file to be downloaded, and any
        // other value opens the path directly.
        String[] resultPath = StoragePathUtil.getLocalPath(this, url);
        final String path = resultPath[0];
        final String exist = resultPath[1];

        // An empty path is taken to mean there is no SD card, so nothing is downloaded or played.
        if (path.equals("") || path == null) {
            showToast("没有找到SD存储卡");
        } else {

            if (exist.equals("0")) {

                // On Wi-Fi the download starts at once; on any other connection the user must
                // confirm first.
                if (NetworkUtil.isWifi(this)) {
                    downloadFile(url, path);
                } else {
                    showMobileDataDialog(url, path);
                }
            } else {
                openVideo(path);
            }
        }
    }

    // 下载附件视频文件
    private void downloadFile(String url, String path){
        LoadingDialogBuilder builder = new LoadingDialogBuilder(RepairDetailActivity.this);
        builder.setMessage("正在下载中...");
        final LoadingDialog dialog = builder.create();
        dialog.show();
        // The loading dialog stays up after this method returns; the DownloadCallback receives
        // both the dialog and the target path.
        HttpClient.download(url, path, new DownloadCallback(RepairDetailActivity.this, dialog, path));
    }

    // 打开视频
    final void openVideo(String path) {
        Intent intent = new Intent();
        intent.setClass(this, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    // 在非WIFI状态下，播放视频时提示
    private void showMobileDataDialog(String url, final String path) {
        // Only the positive button has a listener, and it is given the url and path that
        // onAttachmentClick resolved; the negative button only closes the dialog.
        final ContinuePlayListener listener = new ContinuePlayListener(this, url, path);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
        builder.setMessage("您当前正在使用移动网络，继续播放将消耗流量");
        builder.setNegativeButton("停止播放", null);
        builder.setPositiveButton("继续播放", listener);
        final Dialog dialog = builder.create(2);

        // Back press and outside touches cannot close the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Keeps, in list order, the attachments whose file name contains .jpg, .png or .jpeg anywhere
     * in it, not only at the end; an empty attachments list gives an empty result.
     */
    public List<String> collectImagePaths() {
        imagePaths = new ArrayList<String>();
        for (int i = 0; i < attachments.size(); i++) {
            fileName = attachments.get(i).getFileName();
            if (fileName.contains(".jpg") || fileName.contains(".png") || fileName.contains(".jpeg")) {
                imagePaths.add(attachments.get(i).getPath());
            }
        }
        return imagePaths;
    }

    /**
     * Uses the same filter and order as collectImagePaths but collects thumbnail paths, so entry i
     * in both lists belongs to the same file.
     */
    public List<String> collectThumbPaths() {
        thumbPaths = new ArrayList<String>();
        for (int i = 0; i < attachments.size(); i++) {
            fileName = attachments.get(i).getFileName();
            if (fileName.contains(".jpg") || fileName.contains(".png") || fileName.contains(".jpeg")) {
                thumbPaths.add(attachments.get(i).getThumbPath());
            }
        }
        return thumbPaths;
    }


}
