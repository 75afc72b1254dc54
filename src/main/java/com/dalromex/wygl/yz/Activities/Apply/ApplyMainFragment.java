/*
 * Shows a home screen with an image carousel and five tiles, each tile opening its screen through
 * its own click listener class. When the view is created, the carousel is filled from a
 * comma-separated URL list cached in SessionUtil, and then fresh banner data for block 2 is
 * requested through loadBannerData. That request sends orgId and block as a JSON body. A carousel
 * click looks up the matching entry in banners and opens WebViewActivity with that entry's adUrl.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Activities.WebViewActivity;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.BannerResponse;
import com.dalromex.wygl.yz.b.SessionUtil;
import com.dalromex.wygl.yz.e.LogUtils;
import com.dalromex.wygl.yz.e.ResourceUtils;
import com.dalromex.wygl.yz.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyMainFragment extends Fragment implements OnBannerClickListener {
    /**
     * URLs the carousel shows. It is cleared and refilled on every onCreateView and passed,
     * together with banner, to the load callback.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Banner banner;
    private Map<String, String> params;
    List<BannerResponse.Banner> banners = new ArrayList<>();

    /**
     * Always asks for block 2. Both branches of onCreateView call this, so the cached URL list
     * only decides what is set before the request is made.
     */
    private void loadBanners() {
        loadBannerData(banner, imageUrls, 2);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_main, container, false);

        banner = (Banner) view.findViewById(R.id.banner);
        x.view().inject(view);
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播样式（圆形指示器，不带标题）
        banner.setBannerStyle(1);
        //设置指示器位置（居中）
        banner.setIndicatorGravity(6);
        // For example, "a.jpg,b.jpg" splits into two entries. A null or empty string skips
        // setImages here.
        String imageUrlsString = SessionUtil.getBannerImages();
        imageUrls.clear();
        if (imageUrlsString != null && !imageUrlsString.equals("")) {
            String[] s = imageUrlsString.split(",");
            for (int i = 0; i < s.length; i++) {
                imageUrls.add(s[i]);
            }
            banner.setImages(imageUrls);
            loadBanners();
        } else {
            loadBanners();
        }


        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerClickListener(this);

        LinearLayout llBSBX = (LinearLayout) view.findViewById(R.id.llBSBX);// 报事报修
        // Each tile listener receives this fragment as its only argument.
        llBSBX.setOnClickListener(new RepairClickListener(this));

        LinearLayout llTSJY = (LinearLayout) view.findViewById(R.id.llTSJY);// 投诉建议
        llTSJY.setOnClickListener(new ComplaintClickListener(this));

        LinearLayout llSQWL = (LinearLayout) view.findViewById(R.id.llSQWL);// 社区物流
        llSQWL.setOnClickListener(new LogisticsClickListener(this));

        LinearLayout llZHJJ = (LinearLayout) view.findViewById(R.id.llZHJJ);// 综合缴纳
        llZHJJ.setOnClickListener(new PaymentClickListener(this));

        LinearLayout llGJS = (LinearLayout) view.findViewById(R.id.llGJS);//管家式
        llGJS.setOnClickListener(new ButlerClickListener(this));
        return view;
    }

    @Override
    public void OnBannerClick(int position) {
        LogUtils.log("里面的位置--->" + position);
        // Banner positions start at 1 here, so position 1 maps to banners index 0. A click before
        // the load callback has filled the banners list is ignored.
        if (position > banners.size()) {
            return;
        }
        String adUrl = banners.get(position - 1).getAdUrl();

        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("adUrl", adUrl);
        startActivity(intent);
    }

    /**
     * Builds a new params map on every call, replacing the field. The block number becomes a
     * string, so 2 becomes "2", and Gson turns the map into a JSON object with orgId and block
     * keys. That JSON is handed, with this fragment, the carousel, its URL list and the block, to
     * a BannerLoadCallback that ResourceUtils.execute runs.
     */
    public void loadBannerData(final Banner banner, final List<String> imageUrls, final int block) {
        params = new HashMap<>();
        params.put("orgId", SessionUtil.getOrgId());
        params.put("block", block + "");
        String json = new Gson().toJson(params);
        ResourceUtils.execute(new BannerLoadCallback(this, json, banner, imageUrls, block));
    }
}
