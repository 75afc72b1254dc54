/*
 * Dialog button listener that asks the house-info screen to delete the house id it was built with,
 * but only when the reported button value equals btn_ok; any other value does nothing.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.content.DialogInterface;

import com.dalromex.wygl.yz.R;

class DeleteDialogListener implements DialogInterface.OnClickListener{     final CommunityHouseInfoActivity activity;     final String houseId;     DeleteDialogListener(CommunityHouseInfoActivity activity, String houseId) {         this.activity=activity;         this.houseId = houseId;     }     @Override     public void onClick(DialogInterface dialog, int which) {         switch (which){             case R.id.btn_ok:                 activity.deleteHouse(houseId);                 break;             default:                 break;         }     } }
