/*
 * Turns a photo picked from the gallery or taken with the camera into a cropped image by handing
 * it to a system crop activity, and records the latest image path in user preferences. An activity
 * forwards its result data to onPhotoResult. For request code 2 (gallery) and 1 (camera), it
 * resolves a file path, launches the crop activity with request code 3 and saves the source path.
 * When code 3 comes back, the file at aCropPhotoUri replaces the saved path. The same crop Uri
 * must therefore be passed on every call.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.dalromex.wygl.yz.Utils.FileUtil;
import com.dalromex.wygl.yz.Utils.Logger;

import java.util.List;

public class PhotoCropper {

    private static PhotoCropper instance;

    /**
     * Created lazily on the first call; every later call returns the same object.
     */
    public static PhotoCropper getInstance() {
        if (instance == null) {
            instance = new PhotoCropper();
        }

        return instance;
    }

    private PhotoCropper() {

    }

    /**
     * Every successful step ends here. The stored path is therefore the source image at first, and
     * the cropped file once that file exists.
     */
    private void savePhotoPath(String path) {
        Logger.debug("savePath  " + path);
        UserPrefs.setUserPhotoPath(path);
    }

    /**
     * MATCH_DEFAULT_ONLY keeps only activities that declare the default category, which is what an
     * implicit start can launch. Returns true when at least one matches.
     */
    private boolean canResolveIntent(Activity aActivity, Intent aIntent) {
        List<ResolveInfo> lList = aActivity.getPackageManager()
                .queryIntentActivities(aIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return lList.size() > 0;
    }

    /**
     * 开始裁切
     */
    private boolean startCrop(Activity aActivity, String aPath, Uri aUri,
            int WIDTH, int HEIGHT) {

        Intent lCropIntent = new Intent();
        lCropIntent.setAction("com.android.camera.action.CROP");
        lCropIntent.setDataAndType(Uri.parse("file://" + aPath), "image/*");
        // An empty branch means the implicit intent already resolves and is used as it is.
        // Otherwise explicit crop components are tried in turn, and each setClassName replaces the
        // previous one.
        if (canResolveIntent(aActivity, lCropIntent)) {
        } else {
            // 只需要对图片进行裁切
            lCropIntent.setClassName("com.android.gallery",
                    "com.android.camera.CropImage");
            if (canResolveIntent(aActivity, lCropIntent)) {
            } else {
                // 接上一步 如果没有则再次找系统自带的裁切工具
                lCropIntent.setClassName("com.android.camera",
                        "com.android.camera.CropImage");
                if (canResolveIntent(aActivity, lCropIntent)) {
                } else {
                    // 如果没有裁切工具 直接退出
                    return false;
                }
            }
        }
        // Aspect and output size both come from WIDTH and HEIGHT, so 200 by 200 asks for a square
        // 200-pixel result. With return-data false, the image is not carried back in the result
        // Intent, and the code 3 branch looks for it at the output Uri.
        lCropIntent.putExtra("crop", "true");
        lCropIntent.putExtra("aspectX", WIDTH);
        lCropIntent.putExtra("aspectY", HEIGHT);
        lCropIntent.putExtra("outputX", WIDTH);
        lCropIntent.putExtra("outputY", HEIGHT);
        lCropIntent.putExtra("scale", true);
        lCropIntent.putExtra("scaleUpIfNeeded", true);
        lCropIntent.putExtra("return-data", false);
        lCropIntent.putExtra(MediaStore.EXTRA_OUTPUT, aUri);
        // 请求码3：裁切结果
        aActivity.startActivityForResult(lCropIntent, 3);

        // Both callers ignore this value, so the source path is saved even when no crop tool
        // exists.
        return true;
    }

    public void onPhotoResult(Activity aActivity, int requestCode,
            Intent aData, Uri aPickPhotoUri, Uri aCropPhotoUri, int WIDTH,
            int HEIGHT, int quality) {
        // 请求码：2 相册选择，1 拍照，3 裁切
        if (requestCode == 2) {
            if (aData != null) {
                Uri lUri = aData.getData();
                Cursor cursor = aActivity.getContentResolver().query(lUri,
                        new String[] { Media.DATA }, null, null, null);
                String photoPath = "";
                if (cursor == null) {
                    // 从文件中选择图片后返回的Uri路径为file:///...
                    String uri = lUri.toString();
                    if (uri.startsWith("file:")) {
                        photoPath = uri.substring(7);
                    } else {
                        return;
                    }

                } else {
                    // 从相册中选择图片后返回的Uri路径为content://......
                    int idx = cursor.getColumnIndex(Media.DATA);
                    // Covers an empty cursor or a provider without the DATA column. The cursor is
                    // closed here because the return skips the later close.
                    if (!cursor.moveToFirst() || idx < 0) {
                        cursor.close();
                        return;
                    }
                    photoPath = cursor.getString(idx);
                }

                if (cursor != null)
                {
                    cursor.close(); // close cursor
                }

                // 裁切图片
                startCrop(aActivity, photoPath, aCropPhotoUri, WIDTH, HEIGHT);
                savePhotoPath(photoPath);
            }
        } else if (requestCode == 1) {
            if (aPickPhotoUri != null) {
                String lPhotoPath = aPickPhotoUri.getPath();
                // The camera branch reads the path straight from aPickPhotoUri. If no file exists
                // there, nothing is cropped or saved.
                if (FileUtil.getInstance().isFileExist(lPhotoPath)) {
                    // 有时选择的图片不存在
                    startCrop(aActivity, lPhotoPath, aCropPhotoUri, WIDTH,
                            HEIGHT);


                    savePhotoPath(lPhotoPath);
                }
            }
        } else if (requestCode == 3) {
            // aCropPhotoUri must be non-null, since getPath is called on it directly. The path is
            // saved only if the crop activity actually wrote the file.
            String lCropPath = aCropPhotoUri.getPath();
            if (FileUtil.getInstance().isFileExist(lCropPath)) {
                savePhotoPath(lCropPath);
            }
        }
    }

}
