/*
 * Builds a suggestion or complaint form that holds up to three attachments and submits it. The
 * picture, photo and video buttons start picking or capture through AttachmentUtils. The results
 * come back in onActivityResult, which appends them to attachmentItems and shows them in the grid.
 * Video capture first checks for camera, audio and storage permissions. Save validates the form,
 * posts message 4 to SubmitHandler and starts an UploadTask thread on this fragment. Deleting an
 * attachment goes through a confirmation dialog, and the deletion itself is posted to the handler
 * as message 5.
 */
package com.dalromex.wygl.yz.Activities.Apply.suggest;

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
import android.widget.TextView;

import com.dalromex.wygl.yz.Activities.Apply.ShowBigPhotoActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.AttachmentUtils;
import com.dalromex.wygl.yz.Utils.KeyboardUtils;
import com.dalromex.wygl.yz.Utils.LoadingDialogUtils;
import com.dalromex.wygl.yz.Utils.upload.Attachment;
import com.dalromex.wygl.yz.adapter.apply.AttachmentAdapter;
import com.dalromex.wygl.yz.adapter.apply.DeleteListener;
import com.dalromex.wygl.yz.base.BaseFragment;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.dialog.MyDialogBuilder;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestAddFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DeleteListener {
    private GridView4Conflict attachmentGrid;
    private TextView typeText;
    private ImageView picImage;
    private ImageView photoImage;
    private ImageView videoImage;
    private Button saveButton;
    EditText adviceInput;
    EditText phoneInput;
    /**
     * 1 switches the type label to complaint wording in initViews; any other value keeps
     * suggestion wording. It is read from the "type" argument in onCreate.
     */
    int type =0;                  //默认建议单
    LoadingDialog filePopup;
    private final int pickPhotoCode = 1;
    private final int takePhotoCode = 2;
    private final int pickVideoCode = 3;
    private final int takeVideoCode = 4;
    private final int pickFileCode = 5;
    private final int previewCode = 6;
    private final int deleteCode = 7;
    private final int submitCode = 8;
    List<UploadFileResponse> uploadedFiles = new ArrayList<>();
    /**
     * Attachments in the order they were added. The grid adapter is given this same list, and the
     * three-item cap in onClick counts it.
     */
    List<Attachment> attachmentItems = new ArrayList<>();
    AttachmentAdapter adapter;
    boolean canSubmit = true;
    boolean canPickFile = true;
    /**
     * Cleared on the first grid tap, so later taps open nothing until it is set again; onItemClick
     * also schedules message 8 half a second later.
     */
    boolean canOpenItem = true;
    /**
     * Permissions that requestPermissions checks before video recording.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> missingPermissions = new ArrayList<>();
    Dialog loadingDialog;
    /**
     * Receives messages 4, 5 and 8 from this fragment; SubmitHandler is built with a reference to
     * this fragment.
     */
    Handler handler = new SubmitHandler(this);

    /**
     * Stores the form type in the arguments bundle under "type", which onCreate reads back with a
     * default of 0.
     */
    public  static SuggestAddFragment newInstance(int type){
        SuggestAddFragment fragment = new SuggestAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    private void bindClickListeners() {
        picImage.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        videoImage.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Message 4 is queued before the upload thread starts, so it reaches the handler ahead of
     * anything that thread posts afterwards.
     */
    private void submitSuggestion() {
        Message msg = new Message();
        msg.what = 4;
        handler.sendMessage(msg);
        new Thread(new UploadTask(this)).start();
    }

    /**
     * Shows a confirmation that can't be dismissed by cancel, worded for a video when the file
     * name contains .avi, .ram, .mp3 or .mp4 and for an image otherwise. For example, "clip.mp4"
     * gets the video text. Confirming runs DeleteClickListener with the same position.
     */
    private void confirmDelete(int position) {
        DeleteClickListener listener = new DeleteClickListener(this, position);
        Attachment item = (Attachment) adapter.getItem(position);
        MyDialogBuilder builder = new MyDialogBuilder(getActivity());
        builder.setTitle("温馨提示");
        String path = item.getFileName();
        builder.setMessage(path.contains(".avi") || path.contains(".ram") || path.contains(".mp3") || path.contains(".mp4") ?      // 视频
                  AppUtils.getString2(R.string.txt_sure_delete_video)
                : AppUtils.getString2(R.string.txt_sure_delete_img));
        builder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        builder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), listener);

        Dialog dialog = builder.create(1, 1);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Passes the deletion to the handler as message 5 with the index under "position", so the list
     * change runs on the handler's thread instead of inside the dialog click.
     */
    final void sendDeleteMessage(int position) {
        Message msg = new Message();
        msg.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * With all three permissions already held, or below API 23 where permissions are granted at
     * install, this opens video capture right away. Otherwise it requests only the missing ones
     * under request code 0, and onRequestPermissionsResult takes over from there.
     */
    private void requestPermissions() {
        // Emptied first so that entries from an earlier denied round don't carry into this
        // request.
        missingPermissions.clear();
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permissions[i]);
                }
            }
            if (missingPermissions.size() == 0) {
                AttachmentUtils.takeVideo(this);
            } else {
                // This two-argument call resolves to the Fragment's own requestPermissions, not to
                // this no-argument method, so the answer arrives at this fragment's
                // onRequestPermissionsResult.
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        } else {
            AttachmentUtils.takeVideo(this);
        }
    }
    /**
     * Scratch state for collectImagePaths; both fields are overwritten on every call.
     */
    private List<String> imagePaths;
    private String currentPath;
    /**
     * Collects the local paths of attachments whose file name contains .jpg, .png or .jpeg,
     * keeping attachment order, and skips videos and other files. The match is a substring test on
     * the name, but the value added is the file path.
     */
    public List<String> collectImagePaths(List<Attachment> attachmentItems){
        imagePaths = new ArrayList<>();
        for(int i =0; i< attachmentItems.size();i++){
            currentPath = attachmentItems.get(i).getFileName();
            if(currentPath.contains(".jpg")||currentPath.contains(".png")||
                    currentPath.contains(".jpeg")){
                imagePaths.add(attachmentItems.get(i).getFilePath());
            }
        }
        return imagePaths;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_suggest_add;
    }

    /**
     * Walks the view tree depth first and attaches the keyboard-hiding touch listener to every
     * view except EditText instances. Containers get the listener too before their children are
     * visited.
     */
    @Override
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardListener(this));                  //点击空白隐藏键盘
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Builds an empty attachment adapter and binds the views, choosing the type label from type.
     * It also creates the loading dialog and the file-delete dialog once, then wires the click
     * listeners.
     */
    @Override
    public void initViews() {
        KeyboardUtils.setStateVisible(getActivity());
        View view = getRootView();
        setupUI(findViewById(R.id.root));
        adapter = new AttachmentAdapter(getContext());
        adapter.setDeleteListener(this);                        //设置删除监听
        adviceInput = (EditText) view.findViewById(R.id.etAdvice);
        phoneInput = (EditText) view.findViewById(R.id.et_phone_number);
        typeText = (TextView) findViewById(R.id.tv_type);
        attachmentGrid = (GridView4Conflict) view.findViewById(R.id.gvAttachments);
        picImage = (ImageView) view.findViewById(R.id.imgPic);
        photoImage = (ImageView) view.findViewById(R.id.imgPhoto);
        videoImage = (ImageView) view.findViewById(R.id.imgVideo);
        saveButton = (Button) view.findViewById(R.id.btnSave);

        attachmentGrid.setAdapter(adapter);
        attachmentGrid.setOnItemClickListener(this);
        if(type==1){
            typeText.setText(AppUtils.getString2(R.string.txt_complaints));
        }else{
            typeText.setText(AppUtils.getString2(R.string.txt_suggest));
        }

        loadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "loading..");
        //删除提示
        LoadingDialogBuilder builder = new LoadingDialogBuilder(getContext());
        builder.setMessage(AppUtils.getString2(R.string.txt_file_delete));
        filePopup = builder.create();

        bindClickListeners();
    }

    /**
     * Every delete request from the adapter goes through the confirmation dialog first.
     */
    @Override
    public void onDelete(int position) {
        confirmDelete(position);
    }

    /**
     * AttachmentUtils turns the request and result codes into an Attachment. A null result is
     * ignored; otherwise the item is appended and the adapter is handed the whole list again
     * before redrawing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Attachment attachment = AttachmentUtils.handleActivityResult(requestCode, resultCode, intent, getContext());
        if (attachment != null) {
            attachmentItems.add(attachment);
            adapter.setData(attachmentItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each attachment button refuses once three items exist, so with 2 attachments one more is
     * allowed and at 3 the limit toast appears.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgPic:
                if (attachmentItems.size() >= 3) {
                    showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else {
                    AttachmentUtils.pickImage(this);
                }
                break;
            case R.id.imgPhoto:
                if (attachmentItems.size() >= 3) {
                    showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else {
                    AttachmentUtils.takePhoto(this);
                }
                break;
            case R.id.imgVideo:
                if (attachmentItems.size() >= 3) {
                    showToast(STApplication.getContext(), AppUtils.getString2(R.string.txt_file_max_three));
                } else {
                    // Video goes through the permission check first, while pictures and photos
                    // launch directly.
                    requestPermissions();
                }
                break;
            case R.id.btnSave:
                // The network check runs before any field validation, so an offline tap shows only
                // the network toast.
                if(!UserPrefs.isNetWorkAble()){
                    showToast(getContext(), AppUtils.getString2(R.string.txt_net_error));
                    break;
                }

                // Checks run in this order: type label, content, phone present, phone exactly 11
                // characters. They stop at the first failure with its toast; for example, a
                // 10-character number fails the length check. Only the character count is checked,
                // not whether the characters are digits.
                String phone = phoneInput.getText().toString();
                if (typeText.getText().toString().isEmpty()) {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_type_not_empty));
                    break;
                } else if (adviceInput.getText().toString().isEmpty()) {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_content_not_empty));
                    break;
                } else if (phone.isEmpty()) {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_phone_not_empty));
                    break;
                } else if (phone.length() != 11) {
                    showToast(getContext(), AppUtils.getString2(R.string.txt_phone_error));
                    break;
                }
                this.submitSuggestion();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the form type from the arguments; if the bundle or the key is missing, type stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtils.setStateVisible(getActivity());
        Bundle bundle =  getArguments();
        if(null!=bundle)
            type = bundle.getInt("type",0);
    }

    /**
     * Items of TYPE_OTHER open in ShowBigPhotoActivity with the tapped path, every image path from
     * collectImagePaths, and from=1. Any other type opens in VideoPreviewActivity with just its
     * path.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (canOpenItem) {
            canOpenItem = false;
            Attachment item = (Attachment) adapter.getItem(position);

            Intent intent = new Intent();
            if(item.getType() == Attachment.TYPE_OTHER){
                intent.setClass(getActivity(), ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", item.getFilePath());               // 本地大图路径
                intent.putExtra("listPhotoPath", (Serializable) collectImagePaths(attachmentItems));
                intent.putExtra("from",1);                              // 用来区分该activity是哪里调用的
            }else{
                intent.setClass(getActivity(), VideoPreviewActivity.class);
                intent.putExtra("path", item.getFilePath());
            }

            startActivity(intent);
            // Message 8 is sent 500 ms after launch; until canOpenItem is set again, further taps
            // open nothing.
            handler.sendEmptyMessageDelayed(8, 500);
        }
    }

    /**
     * For request code 0, recording starts only if every returned result is granted, and the loop
     * stops at the first denial. For example, camera granted and audio denied gives no recording.
     * An empty result array leaves flag false, so nothing starts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            boolean flag = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                } else {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                AttachmentUtils.takeVideo(this);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
