package com.dalromex.wygl.yz.Utils;

import android.widget.ImageView;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.net.ServerConfig;

/**
 * Builds image URLs by appending a file key to a fixed download endpoint; every loader skips the
 * network for null or empty keys.
 */
public class GlideImageLoader2 {

	/**
	 * Base for loadImage, loadUserHead and loadServiceIcon; the file key is appended as-is, with
	 * no encoding.
	 */
	static public String downloadUrl = ServerConfig.appServiceUrl+"PtDownload&file=";
    /**
     * Base for the store, fwsp and spxq loaders, which go to the rest service host instead of the
     * app service host.
     */
    static public String backupDownloadUrl = ServerConfig.restServiceUrl+"PtDownload&file=";
	/**
	 * On a null or empty url this does nothing, so the view keeps whatever image it already
	 * showed, unlike the other loaders.
	 */
	public static void loadImage(ImageView imageView, String url) {
		if (url!=null&&!url.equals("")) {
		    String imageUrl = downloadUrl+url;
			Logger.debug("ImageUrl ->" + imageUrl);
			// Loads through the application context, so the request is not tied to the caller's
			// lifecycle.
			f_2.b(STApplication.getContext()).a(imageUrl).a(DiskCacheStrategy.RESULT).c().a(imageView);
		}
	}

    public static void loadUserHead(ImageView imageView, String url) {
        if (url!=null&&!url.equals("")) {
            String imageUrl = downloadUrl+url;
            // Goes through CenterCropTarget, which applies CENTER_CROP only once the image
            // arrives; the placeholder keeps the view's own scale type.
            f_2.b(STApplication.getContext()).a(imageUrl).a().b(R.drawable.ic_userhead).c(R.drawable.ic_userhead).a(DiskCacheStrategy.ALL).a(300).a(new CenterCropTarget(imageView));
        }else  imageView.setImageResource(R.drawable.ic_userhead);
    }

	public static void loadServiceIcon(ImageView imageView, String url) {
		if (url!=null&&!url.equals("")) {
			String imageUrl = downloadUrl+url;
			Logger.debug("ImageUrl ->" + imageUrl);
			f_2.b(STApplication.getContext()).a(imageUrl).a().b(R.mipmap.icon_service).c(R.mipmap.icon_service).a(DiskCacheStrategy.RESULT).c().a(imageView);
		} else imageView.setImageResource(R.mipmap.icon_service);
	}

    public static void loadStoreImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            f_2.b(STApplication.getContext()).a(imageUrl).a().c(R.mipmap.icon_store_normal).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }
    }

    public static void loadStoreImageHalfAlpha(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            // 0.5f here and 0.1f in loadStoreImageFaint are the only differences from
            // loadStoreImage.
            f_2.b(STApplication.getContext()).a(imageUrl).a().a(0.5f).c(R.mipmap.icon_store_normal).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }
    }

    public static void loadFwspImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            f_2.b(STApplication.getContext()).a(imageUrl).a().a(0.5f).c(R.mipmap.icon_fwsp).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_fwsp);
        }
    }

    public static void loadStoreImageFaint(ImageView imageView, String url){
        if (url!=null&&!url.equals("")) {
            String imageUrl = backupDownloadUrl + url;
            Logger.debug("ImageUrl ->" + imageUrl);
            f_2.b(STApplication.getContext()).a(imageUrl).a().a(0.1f).c(R.mipmap.icon_store_normal).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.icon_store_normal);
        }

    }

    public static void loadSpxqImage(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            f_2.b(STApplication.getContext()).a(imageUrl).a().c(R.mipmap.bg_spxq).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.bg_spxq);
        }
    }

    public static void loadSpxqImageNoPlaceholder(ImageView imageView, String url){
        if (url!=null&&!url.equals("")){
            String imageUrl = backupDownloadUrl+url;
            Logger.debug("ImageUrl ->" + imageUrl);
            // Unlike loadSpxqImage, this chain skips the a() call and passes bg_spxq only to c().
            f_2.b(STApplication.getContext()).a(imageUrl).c(R.mipmap.bg_spxq).a(DiskCacheStrategy.RESULT).c().a(imageView);
        }else {
            imageView.setImageResource(R.mipmap.bg_spxq);
        }
    }
}
