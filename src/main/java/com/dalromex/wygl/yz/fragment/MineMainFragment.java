/*
 * Shows the user's own screen: the region name, user details, the unread notice count, and a set
 * of menu rows that each get their own listener class. onCreateView finds the views, binds the
 * listeners, then sends the user-info request with the first-entry flag set to true, followed by
 * the unread-count request. onResume, and onHiddenChanged when the fragment is shown, send both
 * requests again with the flag set to false. A receiver for the two region broadcast actions is
 * registered once in onActivityCreated and removed in onDestroy. A picked avatar comes back
 * through onActivityResult, which shows it at once and uploads it on a background thread.
 */
package com.dalromex.wygl.yz.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.Response.mine.UserInfoResponse;
import com.dalromex.wygl.yz.Utils.DropdownPopup;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.adapter.RegionAdapter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;
import com.dalromex.wygl.yz.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MineMainFragment extends Fragment
{
    /**
     * Stays null until registerRegionReceiver runs, so the null check in onActivityCreated keeps a
     * recreated activity from registering a second receiver.
     */
    MineRegionReceiver regionReceiver;
    UserInfoResponse.Result userInfo;
    DropdownPopup imageHelper;
    CircleImageView userPhotoView;
    TextView noticeNumView;
    ImageView noticeMoreView;
    TextView userNameView;
    RegionAdapter dialogHelper;
    TextView regionNameView;
    ImageView switchRegionView;
    private RelativeLayout messageLayout;
    private RelativeLayout houseLayout;
    private LinearLayout settingsLayout;
    private LinearLayout aboutUsLayout;
    private LinearLayout openLayout;
    private LinearLayout helpLayout;
    private Button userInfoButton;
    private LinearLayout testLayout;

    private String jsonBody;
    /**
     * This one map is serialized by every request in this class, so any key put here stays in
     * every later request body; after uploadAvatar runs, the user-info and unread-count bodies
     * also carry "avatar".
     */
    private Map<String, String> requestParams = new HashMap<>();

    private void registerRegionReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalromex.wygl.yz.switch.region");
        intentFilter.addAction("com.dalromex.wygl.yz.update.region");
        // The receiver holds this fragment so that it can update the region views when either
        // action is broadcast.
        regionReceiver = new MineRegionReceiver(this);
        getActivity().registerReceiver(regionReceiver, intentFilter);
    }

    /**
     * Takes the server's upload result and sends its saved file name under "avatar" to the
     * avatar-update endpoint; AvatarUploadCallback handles the reply.
     */
    void uploadAvatar(UploadFileResponse uploadFileResponse)
    {
        String saveName = uploadFileResponse.getSaveName();
        requestParams.put("avatar", saveName);
        jsonBody = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.updateUserAvatarUrl, jsonBody, false, false, new AvatarUploadCallback(this));
    }

    /**
     * isFirstEntry is passed through to UserInfoCallback; only onCreateView passes true, while
     * resume and show refreshes pass false.
     */
    private void loadMineData(final boolean isFirstEntry)
    {
        jsonBody = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.getUserInfoUrl, jsonBody, false, false, new UserInfoCallback(this, isFirstEntry));
    }

    /**
     * Every layout field is dereferenced here, so this must run only after onCreateView has
     * assigned all of them.
     */
    private void bindClickListeners()
    {
        userPhotoView.setOnClickListener(new AvatarCropClickListener(this));
        userInfoButton.setOnClickListener(new PersonalDataClickListener(this));
        messageLayout.setOnClickListener(new MessageNoticeClickListener(this));
        houseLayout.setOnClickListener(new MineCommunityClickListener(this));
        settingsLayout.setOnClickListener(new MineSetClickListener(this));
        aboutUsLayout.setOnClickListener(new MineAboutClickListener(this));
        openLayout.setOnClickListener(new MineOwnerPassClickListener(this));
        helpLayout.setOnClickListener(new MineUseHelpClickListener(this));
        testLayout.setOnClickListener(new TestPickViewClickListener(this));
    }

    private void loadNoticeCount()
    {
        jsonBody = new Gson().toJson(requestParams);
        NetworkApi.postJsonWithDialog(getActivity(), ServerConfig.unReadMsgCountUrl, jsonBody, false, false, new UnreadMsgCountCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (regionReceiver == null)
        {
            registerRegionReceiver();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null result intent is handled; the result carries the
        // chosen image's file path in the "path" extra.
        if (requestCode == 1 && data != null)
        {
            String path = data.getStringExtra("path");
            // BitmapFactory.decodeFile returns null for a file it cannot decode, and
            // setImageBitmap(null) then clears the photo view.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            userPhotoView.setImageBitmap(bitmap);
            // The upload runs on a plain new thread so that file and network work stay off the
            // main thread; the local preview above is shown before the upload finishes.
            new Thread(new AvatarUploadTask(this, path)).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine_main, container, false);

        regionNameView = view.findViewById(R.id.tvRegionName);
        regionNameView.setText(UserPrefs.getRegionName());

        switchRegionView = view.findViewById(R.id.ivSwitchRegion);

        userNameView = view.findViewById(R.id.tvUserName);
        noticeNumView = view.findViewById(R.id.tv_notice_num);
        noticeMoreView = view.findViewById(R.id.ivNoticeMore);
        userPhotoView = view.findViewById(R.id.userPhoto);

        LinearLayout switchRegionButton = view.findViewById(R.id.llSwitch);
        switchRegionButton.setOnClickListener(new RegionPickerClickListener(this));

        userInfoButton = view.findViewById(R.id.btnUserInfo);
        messageLayout = view.findViewById(R.id.rlMessage);
        houseLayout = view.findViewById(R.id.rlHouse);
        settingsLayout = view.findViewById(R.id.ll_set);
        aboutUsLayout = view.findViewById(R.id.ll_about_us);
        openLayout = view.findViewById(R.id.ll_open);
        helpLayout = view.findViewById(R.id.ll_help_back);
        testLayout = view.findViewById(R.id.llTest);

        // On first display onResume follows onCreateView, so these two loads run twice: once here
        // with the flag set to true and once in onResume with false.
        bindClickListeners();
        loadMineData(true);
        loadNoticeCount();
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (regionReceiver != null)
        {
            getActivity().unregisterReceiver(regionReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not trigger onResume, so becoming visible again refreshes
        // the data here instead.
        if (!hidden)
        {
            Logger.debug("onHiddenChanged");
            loadMineData(false);
            loadNoticeCount();
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        Logger.debug("onResume");
        loadMineData(false);
        loadNoticeCount();
    }

}
