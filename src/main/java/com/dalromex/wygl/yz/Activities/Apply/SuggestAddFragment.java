/*
 * Lets the user compose a suggestion or complaint from an advice text, a phone number, a type
 * picked from a dropdown, and photo or video attachments shown in a grid. Attachments come back
 * through onActivityResult from MediaUtil and are appended to the attachments list. Tapping an
 * attachment opens a full photo viewer or a video preview. Capture opens only once the camera,
 * audio and storage permissions pass checkAndRequestPermissions, either at once or in the
 * permission callback. Delete requests and the follow-up after an item click are posted as
 * messages to the shared handler, and each click listener is a separate object holding this
 * fragment.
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

import com.dalromex.wygl.yz.Activities.BaseFragment;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.dialog.ConfirmDialogBuilder;
import com.dalromex.wygl.yz.dialog.LoadingDialog;
import com.dalromex.wygl.yz.dialog.LoadingDialogBuilder;
import com.dalromex.wygl.yz.util.DialogUtil;
import com.dalromex.wygl.yz.util.DropdownPopup;
import com.dalromex.wygl.yz.util.KeyboardUtil;
import com.dalromex.wygl.yz.util.MediaUtil;
import com.dalromex.wygl.yz.util.ResourceUtil;
import com.dalromex.wygl.yz.util.media.MediaItem;
import com.dalromex.wygl.yz.widget.GridView4Conflict;
import com.dalromex.wygl.yz.widget.sampleVideo.VideoPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuggestAddFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    GridView4Conflict attachmentGrid;
    ImageView picImage;
    ImageView photoImage;
    ImageView videoImage;
    Button saveButton;
    EditText adviceInput;
    EditText phoneInput;
    /**
     * Starts at 2. The detail screen shows type 1 as a complaint and any other value as a
     * suggestion, which matches the suggestion label that initViews sets by default.
     */
    int adviceType = 2;
    /**
     * These are codes for Message.what. deleteMenuId tags the delete messages from
     * sendDeletePosition, and the value 8 posted in onItemClick equals cancelMenuId.
     */
    private final int photoMenuId = 0x01;
    private final int albumMenuId = 0x02;
    private final int videoMenuId = 0x03;
    private final int recordMenuId = 0x04;
    private final int deleteMenuId = 0x05;
    private final int previewMenuId = 0x06;
    private final int saveMenuId = 0x07;
    private final int cancelMenuId = 0x08;

    List<UploadFileResponse> uploadedFiles = new ArrayList<>();
    AttachmentListAdapter attachmentAdapter = new AttachmentListAdapter(this);
    /**
     * onActivityResult appends captured items here and then notifies attachmentAdapter, and
     * getImagePaths reads this list when a photo is opened.
     */
    List<MediaItem> attachments = new ArrayList<MediaItem>();
    boolean ready = true;
    boolean loaded = true;
    boolean itemClickable = true;   //防止attachment点击过快

    Handler handler;

    LoadingDialog progressDialog;
    Dialog loadingDialog;

    /**
     * On Android 6.0 and later, all three must be granted before MediaUtil.openCapture runs.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Reused between calls and cleared at the start of each check, so it holds only what the
     * latest check found missing.
     */
    private List<String> missingPermissions = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_suggest_add;
    }

    @Override
    public void initViews() {
        KeyboardUtil.hideSoftInput(getActivity());
        View rootView = getRootView();

        // Walks the whole view tree under R.id.root, so touching anywhere outside a text field
        // reaches HideKeyboardTouchListener.
        setupUI(findView(R.id.root));
        // Created here, before any click on the type row can reach showTypeMenu, which depends on
        // it.
        typePopup = new DropdownPopup();

        adviceInput = (EditText) rootView.findViewById(R.id.etAdvice);
        phoneInput = (EditText) rootView.findViewById(R.id.et_phone_number);
        typeSelectIcon = (ImageView) findView(R.id.iv_select_type);
        typeText = (TextView) findView(R.id.tv_type);

        attachmentGrid = (GridView4Conflict) rootView.findViewById(R.id.gvAttachments);
        picImage = (ImageView) rootView.findViewById(R.id.imgPic);
        photoImage = (ImageView) rootView.findViewById(R.id.imgPhoto);
        videoImage = (ImageView) rootView.findViewById(R.id.imgVideo);
        saveButton = (Button) rootView.findViewById(R.id.btnSave);

        attachmentGrid.setAdapter(attachmentAdapter);
        attachmentGrid.setOnItemClickListener(this);

        RelativeLayout typeLayout = (RelativeLayout) findView(R.id.rlType);
        //默认为建议
        typeText.setText(ResourceUtil.getString(R.string.txt_suggest));
        // Both dialogs are built once and kept in fields; the progress dialog carries a
        // file-deletion message.
        loadingDialog = DialogUtil.createLoadingDialog(getContext(), "loading..");
        LoadingDialogBuilder dialogBuilder = new LoadingDialogBuilder(getContext());
        dialogBuilder.setMessage("文件删除中...");
        progressDialog = dialogBuilder.create();
        // The handler has to exist before sendDeletePosition or onItemClick post to it.
        handler = new MessageHandler(this);

        typeLayout.setOnClickListener(new TypeClickListener(this));
        picImage.setOnClickListener(new PicClickListener(this));
        photoImage.setOnClickListener(new PhotoClickListener(this));
        videoImage.setOnClickListener(new VideoClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MediaUtil turns the capture or pick result into a MediaItem; a null result leaves the
        // attachment list and the grid unchanged.
        MediaItem mediaItem = MediaUtil.handleActivityResult(requestCode, resultCode, data, getContext());
        if (mediaItem != null) {
            this.attachments.add(mediaItem);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    private DropdownPopup typePopup;
    private ImageView typeSelectIcon;
    TextView typeText;

    final void showTypeMenu() {
        // The popup is anchored to the type icon and lists the complaint option before the
        // suggestion option; its select listener is set after each show.
        typePopup.show(typeSelectIcon, ResourceUtil.getString(R.string.txt_complaints), ResourceUtil.getString(R.string.txt_suggest));
        typePopup.setOnSelectListener(new TypeMenuListener(this));
    }

    /**
     * Posts the position instead of deleting directly, so removal runs later on the handler's
     * looper after the current callback returns; the receiver reads it back from the Bundle key
     * "position".
     */
    final void sendDeletePosition(int deletePosition) {
        Message msg = new Message();
        msg.what = deleteMenuId;
        Bundle bundle = new Bundle();
        bundle.putInt("position", deletePosition);
        msg.setData(bundle);

        handler.sendMessage(msg);
    }

    private void showDeleteDialog(final int position) {
        // Cancel has no listener and only closes the dialog, while confirm hands position to
        // DeleteConfirmListener.
        DeleteConfirmListener dialogListener = new DeleteConfirmListener(this, position);
        MediaItem mediaItem = (MediaItem) attachmentAdapter.getItem(position);
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(getActivity());
        dialogBuilder.setTitle("温馨提示");
        String filePath = mediaItem.getFileName();
        // The wording is chosen by file name. A name containing .avi, .ram, .mp3 or .mp4 (for
        // example clip.mp4) gets the video prompt, and anything else (for example a.jpg) gets the
        // photo prompt.
        dialogBuilder.setMessage((!filePath.contains(".avi") && !filePath.contains(".ram") && !filePath.contains(".mp3") && !filePath.contains(".mp4")) ? "确定删除该照片？" : "确定删除该视频？");
        dialogBuilder.setNegativeButton(getContext().getResources().getString(R.string.txt_cancel), null);
        dialogBuilder.setPositiveButton(getContext().getResources().getString(R.string.txt_confirm), dialogListener);

        Dialog dialog = dialogBuilder.create(1);
        // Not cancelable, so back or outside taps cannot dismiss it; the user must press one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardUtil.hideSoftInput(getActivity());
    }

    final void checkAndRequestPermissions() {

        missingPermissions.clear();
        //只有6.0清楚以上才需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects each permission that is not yet granted; for example, with only the camera
            // granted, audio and storage are the ones requested.
            for (int i = 0; i < permissions.length; i++) {
                int permissionCheck = ActivityCompat.checkSelfPermission(getContext(),
                        permissions[i]);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permissions[i]);
                }
            }
            // If nothing is missing, capture opens at once. Otherwise request code 0 routes the
            // system's answer to onRequestPermissionsResult.
            if (missingPermissions.size() == 0) {
                MediaUtil.openCapture(this);
            } else {
                requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 0);
            }
        } else {
            // Below Android 6.0 permissions are granted at install, so capture opens without a
            // check.
            MediaUtil.openCapture(this);
        }
    }

    //回调方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Capture opens only if every result is granted. For example, [granted, denied] stops at
        // the denial with grant false, and an empty array, as when the request is interrupted,
        // also leaves grant false.
        boolean grant = false;
        if (requestCode == 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grant = true;
                    continue;
                } else {
                    grant = false;
                    break;
                }
            }
            if (grant) {
                MediaUtil.openCapture(this);
            }
        } else {
            // Any other request code is passed to the base implementation unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds a fresh list of paths for items whose file name contains .jpg, .png or .jpeg
     * anywhere. For [a.jpg, v.mp4, b.png] it returns the paths of a.jpg and b.png, in that order.
     * The result also replaces the imagePaths field.
     */
    public List<String> getImagePaths(List<MediaItem> items) {
        imagePaths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            currentPath = items.get(i).getFileName();
            if (currentPath.contains(".jpg") || currentPath.contains(".png") || currentPath.contains(".jpeg")) {
                String imagePath = items.get(i).getPath();
                imagePaths.add(imagePath);
            }
        }
        return imagePaths;
    }

    private List<String> imagePaths;
    private String currentPath;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickable) {
            // Cleared before the activity starts, so a second tap in the meantime does nothing.
            // Nothing in this class sets it back; the message posted to handler 500 ms later is
            // the only follow-up here.
            itemClickable = false;
            MediaItem mediaItem = (MediaItem) attachmentAdapter.getItem(position);
            Intent intent = new Intent();
            if (mediaItem.getType() == MediaItem.TYPE_PHOTO) {
                intent.setClass(getActivity(), ShowBigPhotoActivity.class);
                intent.putExtra("bigPhotoUrl", mediaItem.getPath());
                // The viewer gets the tapped path plus every image path from attachments so it can
                // page through them. The cast holds because getImagePaths returns an ArrayList,
                // which is Serializable.
                intent.putExtra("listPhotoPath", (Serializable) getImagePaths(attachments));
                intent.putExtra("from", 1);
            } else {
                intent.setClass(getActivity(), VideoPreviewActivity.class);
                intent.putExtra("path", mediaItem.getPath());
            }
            startActivity(intent);
            handler.sendEmptyMessageDelayed(8, 500);
        }
    }

    /**
     * Every non-EditText view, containers included, has its touch listener replaced, and the
     * method recurses depth-first into each ViewGroup's children; only text fields keep their own
     * touch handling.
     */
    @Override
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

}
