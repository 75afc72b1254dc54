/*
 * Row views that the list adapters cache in a row's tag; province rows leave selectIcon null.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    /**
     * 地址
     */
    TextView title;
    ImageView selectIcon;
}
