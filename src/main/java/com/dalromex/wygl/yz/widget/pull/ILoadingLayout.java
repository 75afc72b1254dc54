/*
 * Setters for the four texts of a loading view. LoadingLayout shows them, and LoadingLayoutProxy
 * passes each call on to several layouts.
 */
package com.dalromex.wygl.yz.widget.pull;

/**
 * The texts of a pull header or footer.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
