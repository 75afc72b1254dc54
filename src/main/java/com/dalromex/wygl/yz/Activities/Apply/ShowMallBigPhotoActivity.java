/*
 * Changes only where server photos are loaded from; local photos and the rest of the viewer behave
 * as in ShowBigPhotoActivity.
 */
package com.dalromex.wygl.yz.Activities.Apply;

import com.dalromex.wygl.yz.Utils.GlideImageLoader2;

/**
 * The photo viewer for mall pictures (goods, shop and service photos): the same extras as
 * ShowBigPhotoActivity, but server files ("from" 2) come from the mall gateway.
 */
public class ShowMallBigPhotoActivity extends ShowBigPhotoActivity {

    @Override
    protected String serverUrl(String path) {
        // Used only when from is 2; the path is appended to backupDownloadUrl.
        return GlideImageLoader2.backupDownloadUrl + path;
    }
}
