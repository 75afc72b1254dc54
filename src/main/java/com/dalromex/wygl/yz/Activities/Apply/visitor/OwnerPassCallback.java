/*
 * Receives the owner's pass from the server and shows it in OwnerPassQrActivity as a 400 by 400 QR
 * code bitmap built from the returned key. A key equal to "" leaves the current image unchanged,
 * and an error only shows a toast.
 */
package com.dalromex.wygl.yz.Activities.Apply.visitor;

import android.graphics.Bitmap;

import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.ToastUtils;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.visitor.OwnerPassResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class OwnerPassCallback extends ResponseCallback<OwnerPassResponse> {
    final OwnerPassQrActivity activity;
    OwnerPassCallback(OwnerPassQrActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(OwnerPassResponse responseBase) {
        onOwnerPassSuccess(responseBase);
    }

    public void onOwnerPassSuccess(OwnerPassResponse response) {
        String str = response.getResult().getQrcodeKey();
            if(!str.equals("")){

                Bitmap bitmap = AppUtils.createQrCode(str,400,400);
                activity.ivQRCode.setImageBitmap(bitmap);
            }

    }
    @Override
    public void onError(String exceptionTips) {
        ToastUtils.showToast(activity.context, exceptionTips);
    }
}
