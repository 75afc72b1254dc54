/*
 * Runs a form for reporting a repair: the user picks an area kind, maybe a house, a handling mode,
 * a phone number and a description, and may attach up to three images or videos. Commit runs the
 * checks in a fixed order and stops at the first failure with a toast. If every check passes, it
 * disables the button, posts a message to uiHandler and starts RepairSubmitRunnable on a new
 * thread. The handler, text watcher, popup and dialog listeners and the runnable are all built
 * with this fragment and use its package-visible fields, so those fields are the state they share.
 */
package com.dalromex.wygl.yz.Activities.Apply.repair;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dalromex.wygl.yz.Activities.Apply.ShowBigPhotoActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse.ResultBean.ListBean;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.AttachmentUtils;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.ItemSelectListener;
import com.dalromex.wygl.yz.Utils.LoadingDialogUtils;
import com.dalromex.wygl.yz.Utils.upload.Attachment;
import com.dalromex.wygl.yz.adapter.apply.AttachmentAdapter;
import com.dalromex.wygl.yz.adapter.apply.DeleteListener;
import com.dalromex.wygl.yz.adapter.HouseListAdapter;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import org.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RepairAddFragment extends BaseFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        ItemSelectListener, DeleteListener
{

    /**
     * Sends a broadcast with action REPAIR_SUCCESS through the hosting activity; getActivity() is
     * used without a check, so this must run while the fragment is attached.
     */
    final void notifyRepairSuccess()
    {
        Intent intent = new Intent();
        intent.setAction("REPAIR_SUCCESS");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Built in the constructor as RepairAddHandler for this fragment. Messages posted here carry
     * what values from the constants below: messageWhatPosition for deletes, requestCodeTimeout on
     * commit and messageWhatDelayReset after a preview opens.
     */
    Handler uiHandler;
    /**
     * The constructor sets the request codes to 1 through 4 and the message codes to 5 through 8,
     * so no two constants share a value.
     */
    private final int requestCodeCamera;
    private final int requestCodePhoto;
    private final int requestCodeVideo;
    private final int requestCodeTimeout;
    private final int messageWhatPosition;
    private final int messageWhatCommit;
    private final int messageWhatEnableCommit;
    private final int messageWhatDelayReset;

    @ViewInject(R.id.iv_select_area)                  private ImageView  selectAreaIcon;
    @ViewInject(R.id.iv_select_houseId)               private ImageView  selectHouseIdIcon;
    @ViewInject(R.id.iv_select_time)                  private ImageView  selectTimeIcon;
    @ViewInject(R.id.rl_area)                         private RelativeLayout areaLayout;
    @ViewInject(R.id.rl_time)                         private RelativeLayout timeLayout;
    @ViewInject(R.id.rl_house_area)                   RelativeLayout  houseAreaLayout;
    @ViewInject(R.id.tv_repair_area)                  TextView        repairAreaText;
    @ViewInject(R.id.tv_houseId)                      TextView          houseIdText;
    @ViewInject(R.id.et_repair_content)             EditText   repairContentEdit;
    @ViewInject(R.id.tvRegionName)                  private TextView regionNameText;
    @ViewInject(R.id.tv_appointment_time)           TextView appointmentTimeText;
    @ViewInject(R.id.et_phone_number)              EditText phoneNumberEdit;
    @ViewInject(R.id.imgPic)                        private ImageView picImage;
    @ViewInject(R.id.imgPhoto)                      private ImageView photoImage;
    @ViewInject(R.id.imgVideo)                      private ImageView videoImage;
    @ViewInject(R.id.gvAttachments)                 GridView4Conflict attachmentsGrid;
    @ViewInject(R.id.btnCommit)                     private Button     commitButton;
    @ViewInject(R.id.tvStrNum)                      TextView                strNumText;

    /**
     * Cached form values. repairContent and phoneNumber are copied from the edit texts only when
     * commit is pressed, so between commits they hold the text from the last attempt.
     */
    String repairAreaValue;
    String repairContent;
    String appointmentDate;
    String phoneNumber;
    // 为 1 时必须选择房屋
    int postAreaType = 0;
    // 1 快速处理, 2 预约时间
    int isQuick = 0;
    /**
     * Cleared to null by resetForm.
     */
    String houseId;
    /**
     * Both flags start true, and resetForm sets them back to true before the next report.
     */
    boolean uploadSucceeded = true;
    boolean saveSucceeded = true;
    boolean canSelectTime;
    boolean canSelectArea;
    /**
     * Gates onItemClick: a tap clears it, so further taps are ignored until it is set again. After
     * opening a preview, onItemClick sends messageWhatDelayReset 500 ms later.
     */
    boolean canClickItem;

    /**
     * Two separate loading dialogs, both built in initViews: dialogLoading shows the file-delete
     * text and loadingDialog shows the text loading...
     */
    LoadingDialog dialogLoading;
    Dialog loadingDialog;
    Map<String, String> requestParams;
    List<UploadFileResponse> uploadFiles;


    /**
     * onActivityResult appends each picked attachment to this list and passes the same list to
     * attachmentAdapter; the three-attachment cap in onClick is checked against its size.
     */
    List<Attachment> selectedAttachments;
    AttachmentAdapter attachmentAdapter;
    private HouseListAdapter houseListAdapterHolder;
    com.dalromex.wygl.yz.adapter.HouseListAdapter houseAdapter;
    DropdownPopup dropdownPopup;
    private TimePickerView timePicker;
    private List<String> imagePaths;
    private String currentPath;
    int pendingCount = 0;

    private TextWatcher contentWatcher;

    /**
     * Only field setup runs here; views are injected later, so nothing here can touch a view. The
     * handler and watcher get this fragment so they can reach its fields.
     */
    public RepairAddFragment() {
        requestCodeCamera = 1;
        requestCodePhoto = 2;
        requestCodeVideo = 3;
        requestCodeTimeout = 4;
        messageWhatPosition = 5;
        messageWhatCommit = 6;
        messageWhatEnableCommit = 7;
        messageWhatDelayReset = 8;

        repairAreaValue = "";
        repairContent = "";
        appointmentDate = "";
        phoneNumber = "";
        canSelectTime = true;
        canSelectArea = true;
        canClickItem = true;

        uploadFiles = new ArrayList<>();
        selectedAttachments = new ArrayList<>();
        uiHandler = new RepairAddHandler(this);
        contentWatcher = new RepairContentWatcher(this);
    }



    /**
     * These are the permissions video recording needs; checkVideoPermissions asks only for the
     * ones not yet granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    // 待申请的权限列表
    private List<String> pendingPermissions = new ArrayList<>();

    /**
     * Sends taps on the three attachment buttons, the commit button and the three selector rows to
     * onClick. setFilters replaces any filters the content field already had with the emoji filter
     * alone.
     */
    private void bindListeners()
    {
        picImage.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        videoImage.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        houseAreaLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);

        repairContentEdit.addTextChangedListener(contentWatcher);
        repairContentEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    /**
     * Asks for confirmation before removing the attachment at position, with a different message
     * for media items. Cancel does nothing and confirm goes to DeleteConfirmListener. The dialog
     * is not cancelable, so the user must press one of the two buttons.
     */
    private void showDeleteDialog(int position)
    {
        DeleteConfirmListener confirmListener = new DeleteConfirmListener(this, position);
        Attachment attachment = (Attachment) attachmentAdapter.getItem(position);
        MyDialogBuilder builder = new MyDialogBuilder(getActivity());
        builder.setTitle(AppUtils.getString2(R.string.txt_warm_prompt));
        String message = attachment.getType() == Attachment.TYPE_MEDIA ?
                AppUtils.getString2(R.string.txt_sure_delete_video) :
                AppUtils.getString2(R.string.txt_sure_delete_img);
        builder.setMessage(message);
        builder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        builder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), confirmListener);
        Dialog dialog = builder.create(1, 1);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Puts the position under the key position in a Bundle and posts it to uiHandler, so the
     * removal itself is handled by the handler.
     */
    final void sendDeleteMessage(int position)
    {
        Message message = new Message();
        message.what = messageWhatPosition;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        message.setData(bundle);
        uiHandler.sendMessage(message);
    }

    /**
     * Shows the house list under its icon. houseAdapter was filled by loadRegionHouses in
     * initViews, so if no region name matched, the list has no houses set.
     */
    private void showHouseSelector()
    {
        dropdownPopup.setWidth(130f);
        dropdownPopup.show(selectHouseIdIcon, houseAdapter);
        dropdownPopup.setOnItemSelectListener(new HouseSelectListener(this));
    }

    /**
     * Clears what the form holds besides its text fields after a report was saved.
     */
    final void resetForm()
    {
        postAreaType = 0;
        isQuick = 0;
        houseId = null;
        appointmentDate = "";
        uploadSucceeded = true;
        saveSucceeded = true;
        // Hiding the house row matches postAreaType returning to 0, where no house is required.
        houseAreaLayout.setVisibility(View.GONE);
    }

    /**
     * Undoes the disable step in the commit branch of onClick: makes the button clickable again
     * and restores its normal background.
     */
    final void enableCommitButton()
    {
        commitButton.setClickable(true);
        commitButton.setBackgroundResource(R.drawable.bg_btn);
    }

    /**
     * Returns true when the check fails, after showing a toast; onClick stops validating on true.
     */
    private boolean checkHouseArea()
    {
        boolean checkFailed = false;
        // The house is required only when postAreaType is 1. In any other mode an empty house
        // text passes.
        if (postAreaType == 1 && houseIdText.getText().toString().isEmpty())
        {
            showToast(getContext(), AppUtils.getString2(R.string.txt_house_area_not_empty));
            checkFailed = true;
        }

        return checkFailed;
    }

    /**
     * Uses the repairContent copied in onClick and returns true on failure. Example: an empty
     * string shows the empty-content toast, 9 characters shows the second hint, and 10 or more
     * passes.
     */
    private boolean checkContent()
    {
        boolean checkFailed = false;
        if (TextUtils.isEmpty(repairContent))
        {
            showToast(getContext(), AppUtils.getString2(R.string.txt_repair_content_not_empty));
            checkFailed = true;
        }
        else if (repairContent.length() < 10)
        {
            showToast(getContext(), AppUtils.getString2(R.string.txt_repair_hint_two));
            checkFailed = true;
        }
        return checkFailed;
    }

    /**
     * Offers two choices, quick handling or a set time; DealTypeListener receives the one the user
     * picks.
     */
    private void showTimeOptions()
    {
        dropdownPopup.show(selectTimeIcon, AppUtils.getString2(R.string.txt_fast_deal_with), AppUtils.getString2(R.string.txt_time));
        dropdownPopup.setOnOptionSelectListener(new DealTypeListener(this));
    }

    /**
     * Offers two choices, indoor matter or public matter; PostAreaTypeListener receives the one
     * the user picks.
     */
    private void showAreaOptions()
    {
        dropdownPopup.show(selectAreaIcon, AppUtils.getString2(R.string.txt_indoor_matter), AppUtils.getString2(R.string.txt_public_matter));
        dropdownPopup.setOnOptionSelectListener(new PostAreaTypeListener(this));
    }

    /**
     * Scans the application's cached region list for each entry whose name equals the saved region
     * name and loads its houses into houseAdapter. If several entries match, the last one's houses
     * stay; if none match, no list is set.
     */
    private void loadRegionHouses()
    {
        for(ListBean listBean : STApplication.getInstance().getRegionHouses())
        {
            if(listBean.getName().equals(UserPrefs.getRegionName())){
                houseAdapter.setHouseList(listBean.getHouseList());
                houseAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Before API 23, permissions are granted at install, so recording starts at once. From API 23
     * the method collects the missing permissions. If none are missing it records; otherwise it
     * requests them with request code 0, and onRequestPermissionsResult continues from there.
     */
    private void checkVideoPermissions()
    {
        // Cleared on every call so permissions granted since the last attempt are not requested
        // again.
        pendingPermissions.clear();
        /**
         * 6.0的系统需要检查一下权限
         */
        // ①动态判断权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {

                if (ActivityCompat.checkSelfPermission(getContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    //②如果没有没授权，则添加
                    pendingPermissions.add(permission);
                }

            }
            // ③如果pendingPermissions不为空，则证明有部分权限没有授权，需要申请
            if (pendingPermissions.size() == 0) {
                AttachmentUtils.recordVideo(this);
            } else {
                // 尝试申请权限
                requestPermissions(
                        pendingPermissions.toArray(new String[pendingPermissions.size()]), 0);
            }
        } else {
            AttachmentUtils.recordVideo(this);
        }
    }
    

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_repair_add;
    }

    /**
     * The picker is built once and then reused, so its year range is fixed when it is first
     * created. Example: first opened in year Y, the range is Y-1 to Y+1 for the fragment's
     * lifetime. Each call replaces the select listener before showing the picker.
     */
    public TimePickerView showTimePicker(OnTimeSelectListener selectListener)
    {
        if (timePicker == null)
        {
            timePicker = new TimePickerView(getContext(), TimePickerView.Type.ALL);

            Calendar calendar = Calendar.getInstance();
            timePicker.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 1);
            timePicker.setTime(new Date());
            timePicker.setCyclic(false);
            timePicker.setCancelable(true);
        }
        timePicker.setOnTimeSelectListener(selectListener);
        timePicker.show();
        return timePicker;
    }

    /**
     * Keeps the path of each attachment whose file name contains .jpg, .png or .jpeg anywhere,
     * case-sensitively. For example, a.JPG is skipped and a.jpg.mp4 is kept. Returns a new list
     * that is also stored in imagePaths.
     */
    public List<String> collectImagePaths(List<Attachment> attachments) {
        imagePaths = new ArrayList<>();
        for (int i = 0; i < attachments.size(); i++) {
            currentPath = attachments.get(i).getFileName();
            if (currentPath.contains(".jpg") || currentPath.contains(".png") || currentPath.contains(".jpeg")) {
                imagePaths.add(attachments.get(i).getFilePath());
            }
        }
        return imagePaths;
    }

    /**
     * Does nothing; house and option choices reach the fragment through the listener objects
     * passed to dropdownPopup.
     */
    @Override
    public void onItemSelected(int itemId)
    {
    }

    /**
     * Walks the view tree depth-first and gives every view except EditTexts a
     * HideKeyboardTouchListener. View groups get the listener themselves and then each of their
     * children is visited.
     */
    @Override
    public void setupUI(View view)
    {
        // 为非 EditText 的控件设置触摸事件监听
        if (!(view instanceof EditText))
        {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }

        // 如果是布局容器，则进一步获取其内部的控件
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Order matters here: bindListeners needs the injected views and the adapters, and
     * loadRegionHouses needs houseAdapter to exist first.
     */
    @Override
    public void initViews()
    {
        setupUI(findViewById(R.id.root));

        regionNameText.setText(UserPrefs.getRegionName());
        AppUtils.setHintWithSize(repairContentEdit, AppUtils.getString2(R.string.txt_repair_hint), 13);
        dropdownPopup = new DropdownPopup();
        //照片适配器
        attachmentAdapter = new AttachmentAdapter(getContext());
        attachmentAdapter.setDeleteListener(this);
        attachmentsGrid.setAdapter(attachmentAdapter);
        attachmentsGrid.setOnItemClickListener(this);

        bindListeners();

        houseListAdapterHolder = new HouseListAdapter();

        houseAdapter = new com.dalromex.wygl.yz.adapter.HouseListAdapter();

        loadRegionHouses();

        loadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "loading..");
        LoadingDialogBuilder builder = new LoadingDialogBuilder(getContext());
        builder.setMessage(AppUtils.getString2(R.string.txt_file_delete));
        dialogLoading = builder.create();
    }

    @Override
    public void onDelete(int position)
    {
        showDeleteDialog(position);
    }

    /**
     * AttachmentUtils turns the result for any request code into an Attachment. A null result
     * leaves the list and grid unchanged. After an add the list holds at least one item, so the
     * grid becomes visible and the adapter is refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Attachment file = AttachmentUtils.getAttachment(
                requestCode, resultCode, data, getContext());

        if (file != null) {
            selectedAttachments.add(file);
            if (selectedAttachments.size() > 0)
                attachmentsGrid.setVisibility(View.VISIBLE);
            else
                attachmentsGrid.setVisibility(View.GONE);
            attachmentAdapter.setAttachments(selectedAttachments);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The network check comes first. Then the fields are read from the screen and checked
            // in this order: area, house, time, phone, content. Only the first failure gets a
            // toast.
            case R.id.btnCommit:
                if (!UserPrefs.isNetWorkAble()) {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_net_error));
                    return;
                }
                repairContent = repairContentEdit.getText().toString();
                phoneNumber = phoneNumberEdit.getText().toString();
                String appointmentText = appointmentTimeText.getText().toString();
                String repairArea = repairAreaText.getText().toString();

                if (repairArea.isEmpty())
                {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_repair_area_not_empty));
                }
                else if (checkHouseArea()){
                    ;
                }
                else if (appointmentText.isEmpty())
                {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_time_not_empty));
                }
                else if (phoneNumber.isEmpty())
                {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_phone_not_empty));
                }
                else if(phoneNumber.length() != 11)
                {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_phone_error));
                }
                else if (checkContent()){
                    ;
                }
                else {
                    //设置防止重复点击
                    commitButton.setClickable(false);
                    // The bg_btning background marks the waiting state until enableCommitButton
                    // restores the normal one.
                    commitButton.setBackgroundResource(R.drawable.bg_btning);
                    Message message = new Message();
                    // This message is posted before the submit thread starts, with what set to
                    // requestCodeTimeout, which is 4.
                    message.what = requestCodeTimeout;
                    uiHandler.sendMessage(message);
                    // Submission runs off the UI thread; RepairSubmitRunnable gets this fragment
                    // so it can read the form fields.
                    Thread thread = new Thread(new RepairSubmitRunnable(this));
                    thread.start();
                }
                break;

            case R.id.rl_area:
                showAreaOptions();
                break;

            case R.id.rl_house_area:
                showHouseSelector();
                break;

            case R.id.rl_time:
                showTimeOptions();
                break;
            // Each add button checks the three-attachment cap against selectedAttachments before
            // opening the image picker, the camera or the video flow.
            case R.id.imgPic:
                if (selectedAttachments.size() >= 3)
                {
                    showToast(STApplication.getAppContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else
                {
                    AttachmentUtils.pickImage(this);
                }
                break;
            case R.id.imgPhoto:
                if (selectedAttachments.size() >= 3)
                {
                    showToast(STApplication.getAppContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else
                {
                    AttachmentUtils.takePhoto(this);
                }
                break;
            case R.id.imgVideo:
                if (selectedAttachments.size() >= 3)
                {
                    showToast(STApplication.getAppContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else
                {
                    checkVideoPermissions();
                }
                break;
        }

    }

    /**
     * The first tap opens a preview and clears canClickItem. TYPE_OTHER items open the photo
     * viewer with the tapped path plus every image path from collectImagePaths. Any other type
     * opens the video preview with its own path.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (canClickItem) {
            canClickItem = false;
            Attachment attch = (Attachment) attachmentAdapter.getItem(position);
            Intent intent = new Intent();
            if (attch.getType() == Attachment.TYPE_OTHER) {
                // 处理图片
                intent.setClass(getActivity(), ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", attch.getFilePath());
                intent.putExtra("listPhotoPath", (Serializable) collectImagePaths(selectedAttachments));
                intent.putExtra("from", 1);
            } else {
                // 处理视频
                intent.setClass(getActivity(), VideoPreviewActivity.class);
                intent.putExtra("path", attch.getFilePath());
            }
            startActivity(intent);
            uiHandler.sendEmptyMessageDelayed(messageWhatDelayReset, 500);
        }
    }

    /**
     * Acts only on request code 0, which comes from checkVideoPermissions. An empty grantResults
     * counts as not granted. Recording starts only if every result is granted; otherwise nothing
     * is shown. Other request codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            // 没有返回结果时视为未授权
            boolean isAllGranted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    //②如果是有权限没有授予的情况下
                    isAllGranted = false;
                    break;
                }
            }
            //①全部授予了，则直接打开拍摄视频界面
            if(isAllGranted) {
                AttachmentUtils.recordVideo(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
