/*
 * Receives share outcomes from the social share SDK and turns each into a short toast message for
 * the platform involved. ShareHelper creates one instance and passes it as the share callback, so
 * success, failure and cancellation all arrive here. The success, failure and cancel methods share
 * the same five-way platform chain; onStart does nothing.
 */
package com.dalromex.wygl.yz.Utils;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

/**
 * Reports share outcomes as toasts on the host's activity; platforms other than the five listed
 * produce no toast.
 */
class ShareListener implements UMShareListener {
	/**
	 * The host's activity field is read each time a callback fires, not captured at construction.
	 */
	final ShareHelper host;

	ShareListener(ShareHelper host) {
		this.host = host;
	}

	/**
	 * No feedback is given when a share starts; only its end states produce toasts.
	 */
	@Override
	public void onStart(SHARE_MEDIA share_media) {

	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		// Each platform gets its own message, so WEIXIN_CIRCLE shows the moments text, not the
		// WEIXIN one.
		if (platform == SHARE_MEDIA.SINA) {
			Toast.makeText(host.activity, "新浪分享成功啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN) {
			Toast.makeText(host.activity, "微信分享成功啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			Toast.makeText(host.activity, "微信朋友圈分享成功啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QQ) {
			Toast.makeText(host.activity, "QQ分享成功啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QZONE) {
			Toast.makeText(host.activity, "QQ空间分享成功啦", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// The failure toast is shown whether or not t is null; logging comes after it.
		if (platform == SHARE_MEDIA.SINA) {
			Toast.makeText(host.activity, "新浪分享失败啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN) {
			Toast.makeText(host.activity, "微信分享失败啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			Toast.makeText(host.activity, "微信朋友圈分享失败啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QQ) {
			Toast.makeText(host.activity, "QQ分享失败啦", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QZONE) {
			Toast.makeText(host.activity, "QQ空间分享失败啦", Toast.LENGTH_SHORT).show();
		}
		// The throwable may be null; only its message is logged, not the stack trace.
		if (t != null) {
			Log.d("throw", "throw:" + t.getMessage());
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		// This chain repeats the one in onResult and onError, so adding a platform means editing
		// all three.
		if (platform == SHARE_MEDIA.SINA) {
			Toast.makeText(host.activity, "新浪分享取消了", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN) {
			Toast.makeText(host.activity, "微信分享取消了", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
			Toast.makeText(host.activity, "微信朋友圈分享取消了", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QQ) {
			Toast.makeText(host.activity, "QQ分享取消了", Toast.LENGTH_SHORT).show();
		} else if (platform == SHARE_MEDIA.QZONE) {
			Toast.makeText(host.activity, "QQ空间分享取消了", Toast.LENGTH_SHORT).show();
		}
	}
}
