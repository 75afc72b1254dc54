/*
 * Form screen for filing a repair report. The user picks indoor or public area through a dropdown,
 * picks a specific public area from a region list, chooses an appointment option, types content
 * and a phone number, and attaches up to three images or videos. Picked media goes into the
 * attachments list, which attachmentAdapter shows in the grid; tapping a grid cell opens a full
 * preview. Commit checks the form fields in a fixed order, then sends message 4 to the handler and
 * runs UploadTask on a new thread. initViews must run before any commit, popup or message call,
 * because it creates the handler, the dropdown and the dialogs these use.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.BaseFragment;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.GetRegionPublicAreasResponse;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.RegionAreaAdapter;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.util.DialogUtil;
import com.dalromex.wygl.yz.util.DropdownPopup;
import com.dalromex.wygl.yz.util.MediaPicker;
import com.dalromex.wygl.yz.util.OnRegionSelectListener;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.util.media.MediaItem;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import org.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairAddFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnRegionSelectListener {
    @ViewInject(R.id.tv_repair_area)
    TextView tvRepairArea;
    @ViewInject(R.id.iv_select_area)
    private ImageView ivSelectArea;
    @ViewInject(R.id.et_repair_content)
    EditText etRepairContent;
    @ViewInject(R.id.iv_select_time)
    private ImageView ivSelectTime;
    @ViewInject(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @ViewInject(R.id.et_phone_number)
    EditText etPhoneNumber;
    @ViewInject(R.id.imgPic)
    private ImageView imgPic;

    @ViewInject(R.id.imgPhoto)
    private ImageView imgPhoto;

    @ViewInject(R.id.imgVideo)
    private ImageView imgVideo;

    @ViewInject(R.id.gvAttachments)
    private GridView4Conflict gvAttachments;

    @ViewInject(R.id.btnCommit)
    private Button btnCommit;
    @ViewInject(R.id.tv_public_areaId)
    TextView tvPublicAreaId;
    @ViewInject(R.id.iv_select_public_area_id)
    private ImageView ivSelectPublicAreaId;
    @ViewInject(R.id.rl_public_area)
    RelativeLayout rlPublicArea;
    @ViewInject(R.id.rl_house_area)
    RelativeLayout rlHouseArea;

    @ViewInject(R.id.rl_area)
    private RelativeLayout rlArea;

    @ViewInject(R.id.rl_time)
    private RelativeLayout rlTime;

    @ViewInject(R.id.et_house_area)
    EditText etHouseArea;
    RegionAreaAdapter regionAreaAdapter;
    /**
     * Only the value 1 makes validateArea check the indoor text box; the default 0 and any other
     * value make it check the public area instead.
     */
    int areaType = 0;
    int selectedPosition = 0;
    /**
     * Id of the public area chosen in onRegionSelected; tvPublicAreaId shows the matching name.
     */
    String publicAreaId = "";
    String houseAreaValue = "";
    private String currentPath;
    private List<String> imagePaths;
    String contentText = "";
    String extraText = "";
    String phoneNumber = "";
    // 附件相关
    AttachmentAdapter attachmentAdapter = new AttachmentAdapter(this);
    List<MediaItem> attachments = new ArrayList<MediaItem>();
    List<UploadFileResponse> uploadedFiles = new ArrayList<UploadFileResponse>();
    private final int requestCodeOne = 1;

    private final int requestCodeTwo = 2;

    private final int requestCodeThree = 3;

    private final int requestCodeFour = 4;

    private final int requestCodeFive = 5;

    private final int requestCodeSix = 6;

    private final int requestCodeSeven = 7;

    /**
     * Message code that onItemClick posts to the handler with a 500 ms delay after starting a
     * preview activity.
     */
    private final int requestCodeEight = 8;

    Handler handler;
    Map<String, String> requestParams;
    private String requestJson;

    boolean isReady = true;
    Dialog loadingDialog;
    boolean isActive = true;

    @Override
    public int getLayout() {
        return R.layout.fragment_repair_add;
    }
    @Override
    public void initViews() {
        // The whole layout tree from R.id.root gets touch listeners here, so soft-keyboard hiding
        // covers every non-text view on screen.
        setupUI(findView(R.id.root));
        dropdownPopup = new DropdownPopup();
        // 初始化gridView及适配器
        gvAttachments.setAdapter(attachmentAdapter);
        gvAttachments.setOnItemClickListener(this);
        setListeners();
        regionAreaAdapter = new RegionAreaAdapter();
        // Both dialogs are built once here and reused, so later code can show and dismiss the same
        // instances.
        loadingDialog = DialogUtil.createLoadingDialog(getContext(),"loading..");
        // The handler is created only here; commit, sendPositionMessage and onItemClick all post
        // to it, so they need initViews to have run first.
        handler = new MessageHandler(this);
        //删除图片的对话框
        LoadingDialogBuilder builder = new LoadingDialogBuilder(getContext());
        builder.setMessage("文件删除中...");
        deleteDialog = builder.build();
    }

    private void setListeners() {
        imgPic.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        imgVideo.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        ivSelectPublicAreaId.setOnClickListener(this);
        rlPublicArea.setOnClickListener(this);
        rlArea.setOnClickListener(this);
        rlTime.setOnClickListener(this);
    }

    //预约时间选择器
    private TimePickerView timePicker;
    public TimePickerView showTimePicker(OnTimeSelectListener listener){
        // The picker is built once and then kept, so its year range comes from the first call: a
        // first call in year Y allows Y-1 through Y+1.
        if(timePicker==null){
            timePicker = new TimePickerView(getContext(), TimePickerView.Type.ALL);
            //控制时间范围
            Calendar calendar = Calendar.getInstance();
            timePicker.setRange(calendar.get(Calendar.YEAR)-1, calendar.get(Calendar.YEAR)+1);
            timePicker.setTime(new Date());
            timePicker.setCyclic(false);
            timePicker.setCancelable(true);
        }
        // The listener is replaced on every call, so only the latest caller gets the selected
        // time.
        timePicker.setOnTimeSelectListener(listener);
        timePicker.show();
        return timePicker;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MediaPicker decides from the request code whether this result is one of its picks; any
        // other result yields null and nothing is added.
        MediaItem item = MediaPicker.parseResult(requestCode, resultCode, data, getContext());
        if (item != null) {
            // No count check happens here; the three-item limit is enforced only before a pick
            // starts in onClick.
            attachments.add(item);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择报事区域
            case R.id.rl_area:
                showMatterTypePicker();
                break;
            //选择公共区域
            case R.id.rl_public_area:
                showPublicAreaPicker();
                break;
            //选择预约时间
            case R.id.rl_time:
                showAppointmentPicker();
                break;
            //上传图片
            case R.id.imgPic:
                // With two items a third pick is allowed; once three are held, every media button
                // shows the toast instead.
                if (attachments.size() >= 3) {
                    showToast(STApplication.getInstance(), "附件最多上传三个");
                } else {
                    MediaPicker.pickImage(this);
                }
                break;
            //上传拍照图片
            case R.id.imgPhoto:
                if (attachments.size() >= 3) {
                    showToast(STApplication.getInstance(), "附件最多上传三个");
                } else {
                    MediaPicker.takePhoto(this);
                }
                break;
            //上传视频
            case R.id.imgVideo:
                if (attachments.size() >= 3) {
                    showToast(STApplication.getInstance(), "附件最多上传三个");
                } else {
                    // Video goes through a permission check first; images and photos call
                    // MediaPicker directly.
                    requestMediaPermissions();
                }
                break;
            //上传提交信息
            case R.id.btnCommit:
                contentText = etRepairContent.getText().toString();
                phoneNumber = etPhoneNumber.getText().toString();
                houseAreaValue = etHouseArea.getText().toString();
                String time = tvAppointmentTime.getText().toString();
                //验证报事区域不为空
                if(tvRepairArea.getText().toString().isEmpty()){
                    showToast(getContext(),"报事区域不能为空");
                }
                //验证户内或公共区域等信息为空
                else if(validateArea()){
                }
                //报事内容
                else if(contentText.isEmpty()){
                    showToast(getContext(),"报事内容不能为空");
                }
                //预约时间
                else if(time.isEmpty()){
                    showToast(getContext(),"预约时间不能为空");
                }
                //联系电话
                else if (phoneNumber.isEmpty()) {
                    showToast(getContext(),"联系电话不能为空");
                }else{
                    // Message 4 goes to the handler before the upload thread starts, so the
                    // handler sees it before any message the task might post.
                    Message msg = new Message();
                    msg.what = 4;
                    handler.sendMessage(msg);
                    Thread  thread = new Thread(new UploadTask(this));
                    thread.start();
                }
        }
    }

    /*
      *  户内 公共 验证
    */
    private boolean validateArea(){
        // true means the check failed; it becomes false only when the field for the current
        // areaType has text.
        boolean flag = true;
        if(areaType==1){
            if(etHouseArea.getText().toString().isEmpty()){
                showToast(getContext(),"户内报事区域不能为空");
            }else{
                flag = false;
            }
        }else{
            if(tvPublicAreaId.getText().toString().isEmpty()){
                showToast(getContext(),"公共报事区域不能为空");
            }else{
                flag = false;
            }
        }
        return flag;
    }


    /*
      *  故障选 紧急 普通
    */
    private void showAppointmentPicker(){
        // Despite its name, this shows a two-choice dropdown of string resources under the time
        // icon rather than the date picker from showTimePicker.
        dropdownPopup.showDropdown(ivSelectTime, ResourceUtils.getString(R.string.txt_fast_deal_with), ResourceUtils.getString(R.string.txt_time));
        dropdownPopup.setOnTimeSelectListener(new TimeSelectListener(this));
    }


    /*
     *  户内 选择  并到 公共 选择
    */
    private DropdownPopup dropdownPopup;
    private void showMatterTypePicker(){
        dropdownPopup.showDropdown(ivSelectArea, ResourceUtils.getString(R.string.txt_indoor_matter), ResourceUtils.getString(R.string.txt_public_matter));
        dropdownPopup.setOnMatterTypeSelectListener(new MatterTypeSelectListener(this));
    }

    /*
     *  公共 选择  并到 具体 公共 区域
    */
    private void showPublicAreaPicker(){
        // Width and adapter are set before the listener; the list shown is whatever
        // regionAreaAdapter holds at that moment.
        dropdownPopup.setWidth(130.0F);
        dropdownPopup.setAnchorAndAdapter(ivSelectPublicAreaId, regionAreaAdapter);
        dropdownPopup.setOnRegionSelectListener(this);
    }

    /*
     *  公共 选择  并到 具体 公共 区域
    */
    @Override
    public void onRegionSelected(int position) {
        // The adapter item is cast to RegionPublicAreas, so the adapter must only contain that
        // type.
        GetRegionPublicAreasResponse.RegionPublicAreas regionPublicAreas = (GetRegionPublicAreasResponse.RegionPublicAreas) regionAreaAdapter.getItem(position);
        tvPublicAreaId.setText(regionPublicAreas.getAreaName());
        publicAreaId = regionPublicAreas.getId();
        // Name, id and dismissal happen together, so tvPublicAreaId and publicAreaId always change
        // as a pair.
        dropdownPopup.dismiss();
    }

    /*
     * 加载公共 区域 获取请求
     */
    final void loadRegionPublicAreas() {
        // The request body is one JSON object with a single regionId key from the session; the
        // reply goes to RegionAreasCallback.
        requestParams = new HashMap<String, String>();
        requestParams.put("regionId", SessionUtil.getRegionId());
        Gson gson = new Gson();
        requestJson = gson.toJson(requestParams);
        HttpClient.post(getContext(), ApiUrls.GET_REGION_PUBLIC_AREAS, requestJson, false, new RegionAreasCallback(this));
    }

    /*
     * 发送带 position 的消息
     */
    final void sendPositionMessage(int position) {
        // Posts message 5 carrying the position under the "position" key, so the handler can act
        // on it on the UI thread.
        Message msg = new Message();
        msg.what = 5;
        Bundle data = new Bundle();
        data.putInt("position", position);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /*
    *  筛选图片的路径
    */
    public List<String> filterImagePaths(List<MediaItem> list) {
        // A fresh list on each call; the returned list is also kept in the imagePaths field.
        imagePaths = new ArrayList<>();
        //按文件扩展名筛选出图片
        for (int i = 0; i < list.size(); i++) {
            currentPath = list.get(i).getFileName();
            // The test is a case-sensitive substring match on the file name, so "a.png" qualifies
            // but "a.PNG" does not; the item's path, not its name, is added.
            if (currentPath.contains(".jpg") || currentPath.contains(".png") || currentPath.contains(".jpeg")) {
                imagePaths.add(list.get(i).getPath());
            }
        }
        return imagePaths;
    }

    private void requestMediaPermissions(){
        // Cleared first so a denial from an earlier attempt is not counted again.
        missingPermissions.clear();
        // Before Android 6.0 permissions are granted at install time, so recording starts at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for(int i=0;i<permissions.length;i++){
                if(ActivityCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED){
                    missingPermissions.add(permissions[i]);
                }
            }
            if(missingPermissions.size()==0){
                MediaPicker.recordVideo(this);
            }else{
                // Only the missing permissions are asked for, under request code 0, which
                // onRequestPermissionsResult matches.
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        }else{
            MediaPicker.recordVideo(this);
        }
    }

    private String[] permissions = new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> missingPermissions = new ArrayList<String>();

    //删除
    //加载中的进度对话框
    LoadingDialog deleteDialog;
    final void showDeleteDialog(int position) {
        DeleteConfirmListener listener = new DeleteConfirmListener(this, position);
        // The dialog text depends on the item type: a video gets the video message and every other
        // type the photo message.
        MediaItem item = (MediaItem) attachmentAdapter.getItem(position);
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage(item.getType() == MediaItem.TYPE_VIDEO ? "确定删除该视频？" : "确定删除该照片？");
        builder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        builder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), listener);
        // It cannot be cancelled, so the user must choose a button; only the positive one runs
        // DeleteConfirmListener with this position.
        Dialog dialog = builder.create(1);
        dialog.setCancelable(false);
        dialog.show();
    }

    //点击图片,看大图
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag blocks a second tap from opening another preview; onItemClick itself never sets
        // it back to true, so re-enabling depends on code outside this method.
        if (itemClickEnabled) {
            itemClickEnabled = false;
            final MediaItem item = (MediaItem) attachmentAdapter.getItem(position);
            Intent intent = new Intent();
            if (item.getType() == MediaItem.TYPE_IMAGE) {
                intent.setClass(getActivity(), ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", item.getPath());
                // The image viewer gets the tapped path plus every image path in attachments,
                // found by filterImagePaths; videos are left out of that list.
                intent.putExtra("listPhotoPath", (Serializable) filterImagePaths(attachments));
                intent.putExtra("from",1);
            } else {
                intent.setClass(getActivity(), VideoPreviewActivity.class);
                intent.putExtra("path", item.getPath());
            }
            startActivity(intent);
            handler.sendEmptyMessageDelayed(requestCodeEight, 500);
        }
    }


    boolean itemClickEnabled = true;

    // 递归设置Activity中其他控件软键盘隐藏
    @Override
    public void setupUI(View view) {
        // Every view except text fields, ViewGroups included, gets the listener, so touching a
        // field itself keeps the keyboard open.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /*
    * 回调监听
    * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 0 is the request from requestMediaPermissions; other codes go to the superclass.
        if(requestCode==0){
            boolean result = false;
            // Recording starts only if every result is granted: [GRANTED, DENIED] stops at index 1
            // with false, and an empty array (a cancelled request) leaves false.
            for(int i=0;i<grantResults.length;i++){
                if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                    result = true;
                }else{
                    result = false;
                    break;
                }
            }
            if(result){
                MediaPicker.recordVideo(this);
            }
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
