/*
 * Implements every xUtils progress-callback hook as an empty method. A request can take an
 * instance as it is, or a subclass that overrides only the hooks it needs.
 */
package com.dalromex.wygl.yz.net;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;

public class SimpleCallback<ResultType> implements Callback.ProgressCallback<ResultType> {

    @Override
    public void onSuccess(ResultType result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

}
