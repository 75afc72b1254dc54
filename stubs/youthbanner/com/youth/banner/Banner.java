// Stand-in for the youth banner library 1.x (com.youth.banner): the app already carries its own copy
// of this banner as com.dalromex.wygl.yz.widget.banner.Banner (same setters, same image loader), so
// the stand-in is that view; it only adds the 1.x click listener, whose positions start at 1.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.dalromex.wygl.yz.widget.banner.listener.BannerClickListener;
import com.youth.banner.listener.OnBannerClickListener;

public class Banner extends com.dalromex.wygl.yz.widget.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setOnBannerClickListener(final OnBannerClickListener listener) {
        setOnBannerClickListener(listener == null ? null : new BannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                listener.OnBannerClick(position + 1);
            }
        });
        return this;
    }
}
