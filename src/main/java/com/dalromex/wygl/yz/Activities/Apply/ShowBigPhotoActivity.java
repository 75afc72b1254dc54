/*
 * Reads the photo list, an optional thumbnail list and the source kind from the intent, puts the
 * first-shown photo into the list if needed, and pages through the photos with an index label.
 * PhotoPagerAdapter creates one ImageView per page and calls loadPhoto. loadPhoto builds a server
 * URL through serverUrl or opens a local File, depending on from, and subclasses change only
 * serverUrl. Every image view sends its tap to onClick, which closes the screen.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Utils.GlideImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged full-screen photo viewer. Extras: "bigPhotoUrl" the photo shown first, "listPhotoPath" all
 * photos (List of String), "from" 1 for local files or 2 for server files, in which case
 * "listThumbnailPhotoPath" holds the thumbnails shown while the full photo loads. A tap closes it.
 */
public class ShowBigPhotoActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager vpPhoto;
    private TextView tvIndex;
    /**
     * Parallel to thumbnailPaths: thumbnailPaths.get(i) is the thumbnail of photoPaths.get(i), so
     * anything that shifts one list must shift or clear the other.
     */
    private List<String> photoPaths = new ArrayList<>();
    private List<String> thumbnailPaths = new ArrayList<>();
    /**
     * Any value other than 2 is treated as a local path, including the default 1.
     */
    private int from;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_show_big_photo);
        vpPhoto = (ViewPager) findViewById(R.id.vpPhoto);
        tvIndex = (TextView) findViewById(R.id.tvIndex);

        String bigPhotoUrl = getIntent().getStringExtra("bigPhotoUrl");
        from = getIntent().getIntExtra("from", 1);
        // Unchecked cast: the extra must be a serializable List of String; a missing extra leaves
        // the list empty.
        List<String> paths = (List<String>) getIntent().getSerializableExtra("listPhotoPath");
        if (paths != null) {
            photoPaths.addAll(paths);
        }
        List<String> thumbs = (List<String>) getIntent().getSerializableExtra("listThumbnailPhotoPath");
        if (thumbs != null) {
            thumbnailPaths.addAll(thumbs);
        }
        // A photo missing from the list is shown alone.
        if (bigPhotoUrl != null && !photoPaths.contains(bigPhotoUrl)) {
            // Inserting at 0 shifts every photo by one, so the thumbnail list is dropped rather
            // than left out of step; all photos then load without thumbnails.
            photoPaths.add(0, bigPhotoUrl);
            thumbnailPaths.clear();
        }

        vpPhoto.setAdapter(new PhotoPagerAdapter());
        vpPhoto.addOnPageChangeListener(this);
        // indexOf gives -1 when bigPhotoUrl is null, and max turns that into the first page; e.g.
        // list [a, b, c] with b shown first gives page 1 and the label "2/3".
        int current = Math.max(0, photoPaths.indexOf(bigPhotoUrl));
        vpPhoto.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int position) {
        // Positions are zero based, hence the + 1.
        tvIndex.setText((position + 1) + "/" + photoPaths.size());
    }

    private void loadPhoto(ImageView imageView, int position) {
        String path = photoPaths.get(position);
        if (from == 2) {
            String url = serverUrl(path);
            // A thumbnail is used only when the thumbnail list reaches this position and holds a
            // non-null path there; otherwise the full photo loads alone.
            if (position < thumbnailPaths.size() && thumbnailPaths.get(position) != null) {
                String thumbUrl = serverUrl(thumbnailPaths.get(position));
                // The thumbnail request is shown while the full image is still loading.
                Glide.with(this).load(url).thumbnail(Glide.with(this).load(thumbUrl)).into(imageView);
            } else {
                Glide.with(this).load(url).into(imageView);
            }
        } else {
            // Local paths are loaded as files and never pass through serverUrl.
            Glide.with(this).load(new File(path)).into(imageView);
        }
    }

    /**
     * Address of a server file; the property server by default.
     */
    protected String serverUrl(String path) {
        // Only used when from is 2; the path is appended directly to downloadUrl.
        return GlideImageLoader2.downloadUrl + path;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        showIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is the image view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Every page uses the activity as its click listener, so a tap anywhere on a photo
            // closes the viewer.
            imageView.setOnClickListener(ShowBigPhotoActivity.this);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadPhoto(imageView, position);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem when ViewPager drops that page.
            container.removeView((View) object);
        }
    }
}
