/*
 * Static helpers that turn a server file reference into a download URL and hand it to Glide, each
 * helper pairing a base URL with its own crop, thumbnail, disk-cache and fallback-image settings.
 * The first three helpers prefix downloadUrl and the other five prefix backupDownloadUrl. Every
 * helper skips Glide for a null or empty reference, and all but loadImage then show a fixed
 * default image instead. Requests are bound to the application context, so they are not paused or
 * cancelled with an activity's lifecycle.
 */
package com.dalromex.wygl.yz.Utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.ServerConfig;

public class GlideImageLoader2 {

	/**
	 * Built once when the class loads; the reference is appended raw, so "a/b.jpg" gives
	 * appServiceUrl + "PtDownload&file=a/b.jpg" with no URL encoding.
	 */
	static public String downloadUrl = ServerConfig.appServiceUrl+"PtDownload&file=";
    static public String backupDownloadUrl = ServerConfig.restServiceUrl+"PtDownload&file=";
	public static void loadImage(ImageView imageView, String url) {
		// A null or empty url leaves the view untouched, so it keeps whatever image it already
		// shows.
		if (url!=null&&!url.equals("")) {
		    String imageUrl = downloadUrl+url;
			Logger.debug("ImageUrl ->" + imageUrl);
			// RESULT keeps only the decoded, transformed image in the disk cache, not the
			// downloaded source.
			Glide.with(STApplication.getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
		}
	}

    public static void loadUserHead(ImageView imageView, String url) {
        if (url!=null&&!url.equals("")) {
            String imageUrl = downloadUrl+url;
            // ALL caches both source and result, and the image goes through CenterCropTarget,
            // which sets CENTER_CROP on the view when the drawable arrives.
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().placeholder(R.drawable.ic_userhead).error(R.drawable.ic_userhead).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade(300).into(new CenterCropTarget(imageView));
        }else  imageView.setImageResource(R.drawable.ic_userhead);
    }

	public static void loadServiceIcon(ImageView imageView, String url) {
		if (url!=null&&!url.equals("")) {
			String imageUrl = downloadUrl+url;
			Logger.debug("ImageUrl ->" + imageUrl);
			Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().placeholder(R.mipmap.icon_service).error(R.mipmap.icon_service).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
		} else imageView.setImageResource(R.mipmap.icon_service);
	}

    public static void loadStoreImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            // No placeholder is set; icon_store_normal is shown only when the load fails.
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().error(R.mipmap.icon_store_normal).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }
    }

    public static void loadStoreImageHalfAlpha(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            // thumbnail(0.5f) first shows a load at half the target size while the full-size image
            // is fetched.
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().thumbnail(0.5f).error(R.mipmap.icon_store_normal).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }
    }

    public static void loadFwspImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().thumbnail(0.5f).error(R.mipmap.icon_fwsp).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_fwsp);
        }
    }

    public static void loadStoreImageFaint(ImageView imageView, String url){
        if (url!=null&&!url.equals("")) {
            String imageUrl = backupDownloadUrl + url;
            Logger.debug("ImageUrl ->" + imageUrl);
            // At 0.1f the preview is a tenth of the target size, so it appears sooner but blurrier
            // than the 0.5f preview of loadStoreImageHalfAlpha.
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().thumbnail(0.1f).error(R.mipmap.icon_store_normal).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }

    }

    public static void loadSpxqImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            Glide.with(STApplication.getContext()).load(imageUrl).centerCrop().error(R.mipmap.bg_spxq).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.bg_spxq);
        }
    }

    public static void loadSpxqImageNoPlaceholder(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            // Unlike loadSpxqImage, this chain skips the centerCrop() call and passes bg_spxq only to error().
            Glide.with(STApplication.getContext()).load(imageUrl).error(R.mipmap.bg_spxq).diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().into(imageView);
        }else {
            imageView.setImageResource(R.mipmap.bg_spxq);
        }
    }
}
