/*
 * Builds the contacts home page, with a banner carousel at the top and a grid of contact types
 * below it. Banner images come from a comma-separated value in the session, and a background
 * BannerLoadTask, run through ResourceUtils.execute, requests ad block 4 for the organisation.
 * Contact types are shown first from the application cache, keyed by the contact-types URL, and
 * are then requested again from the server, with ContactTypesCallback given this fragment. Banner
 * clicks read the banners list to find the ad link, and the failure view's retry button reloads
 * the contact types.
 */
package com.dalromex.wygl.yz.Activities.Contacts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.Response.GetContactTypesResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.adapter.ContactTypesAdapter;
import com.dalromex.wygl.yz.util.LogUtils;
import com.dalromex.wygl.yz.util.ResourceUtils;
import com.dalromex.wygl.yz.net.SessionUtil;
import com.dalromex.wygl.yz.net.ApiUrls;
import com.dalromex.wygl.yz.net.HttpClient;
import com.dalromex.wygl.yz.widget.GlideImageLoader;
import com.dalromex.wygl.yz.widget.LoadFailView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录：首页
 */
public class ContactsMainFragment extends Fragment implements View.OnClickListener, OnBannerClickListener
{
    /**
     * Replaced by a new map on every request, so the two requests never share keys.
     */
    private Map<String, String> requestParams;
    private String requestJson;
    private Banner banner;

    private List<String> bannerImages = new ArrayList<>();
    /**
     * Ad records matched to banner click positions; it starts empty, and OnBannerClick ignores
     * clicks beyond its size.
     */
    List<BannerResponse.Banner> banners = new ArrayList<>();
    List<GetContactTypesResponse.ContactTypes> contactTypes;
    ContactTypesAdapter adapter;
    private LoadFailView loadFailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_contacts_main, container, false);
        banner = (Banner) rootView.findViewById(R.id.banner);

        x.view().inject(rootView);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片集合
        String bannerIds = SessionUtil.getBannerUrls();
        bannerImages.clear();
        // A null or empty session value skips setImages and only requests the ad block. Otherwise
        // the value is split on commas, so "a,b" gives two images, before the same request is
        // made.
        if (bannerIds == null || bannerIds.equals(""))
        {
            loadDefaultBanner();
        }
        else
        {
            String[] idArr = bannerIds.split(",");
            for (int i = 0; i < idArr.length; i++)
            {
                bannerImages.add(idArr[i]);
            }

            banner.setImages(bannerImages);
            loadDefaultBanner();
        }
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerClickListener(this);
        LogUtils.log("ContactsMainFragment--->" + "mBanner.start()");

        GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
        loadFailView = (LoadFailView) rootView.findViewById(R.id.loadFailView);
        loadFailView.setOnRetryClickListener(this);
        adapter = new ContactTypesAdapter();
        gridView.setAdapter(adapter);

        // Cached JSON for the contact types, if there is any, is parsed and shown at once, so the
        // grid is filled before the network answers.
        String valueUrl = (String) ((STApplication) ResourceUtils.getContext()).getCache().get(ApiUrls.GET_CONTACT_TYPES);
        if (valueUrl != null)
        {
            GetContactTypesResponse response = new Gson()
                    .fromJson(valueUrl, GetContactTypesResponse.class);
            adapter.setData(response.getResult().getList());
            adapter.notifyDataSetChanged();
        }
        gridView.setOnItemClickListener(new ContactItemClickListener(this));
        // loadContactTypes reads the cache again and then posts the live request.
        loadContactTypes();

        return rootView;
    }

    private void loadDefaultBanner()
    {
        // Requests ad block 4 for this fragment's banner view and image list.
        loadBannerBlock(banner, bannerImages, 4);
    }

    /**
     * 加载通讯录类型列表
     */
    private void loadContactTypes()
    {
        String valueUrl = (String) ((STApplication) ResourceUtils.getContext()).getCache().get(ApiUrls.GET_CONTACT_TYPES);
        LogUtils.log("valueUrl--->" + valueUrl);
        GetContactTypesResponse response = new Gson()
                .fromJson(valueUrl, GetContactTypesResponse.class);
        // Gson returns null for a null string, so when nothing is cached the grid is left as it is
        // and only the network request runs.
        if (response != null)
        {
            adapter.setData(response.getResult().getList());
            adapter.notifyDataSetChanged();
        }

        requestParams = new HashMap<>();
        requestParams.put("orgId", SessionUtil.getOrgId());
        requestJson = new Gson().toJson(requestParams);
        HttpClient
                .post(getContext(), ApiUrls.GET_CONTACT_TYPES, requestJson, false, new ContactTypesCallback(this));
    }

    @Override
    public void OnBannerClick(int position)
    {
        LogUtils.log("里面的位置--->" + position);
        // Banner click positions are treated as 1-based, so position 1 maps to banners index 0. A
        // click before the banner response has filled banners is ignored.
        if (position > banners.size())
        {
            return;
        }
        // With three banners, position 3 reads index 2 and position 4 returns early.
        String adUrl = banners.get(position - 1).getAdUrl();
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // WebViewActivity gets the ad link under the key adUrl.
        intent.putExtra("adUrl", adUrl);
        startActivity(intent);
    }


    /**
     * 获取广告信息
     */
    public void loadBannerBlock(Banner banner, List<String> bannerList, int adBlockType)
    {
        // Works on the banner and list passed in rather than the fields, and keeps its JSON in a
        // local variable, so the requestJson field is not changed.
        requestParams = new HashMap<>();
        requestParams.put("orgId", SessionUtil.getOrgId());
        requestParams.put("block", adBlockType + "");
        String requestJson = new Gson().toJson(requestParams);
        ResourceUtils.execute(new BannerLoadTask(this, requestJson, banner, bannerList, adBlockType));
    }

    @Override
    public void onClick(View v)
    {
        // Only the failure view's retry button uses this listener, and a click reloads the contact
        // types.
        loadContactTypes();
    }

}
