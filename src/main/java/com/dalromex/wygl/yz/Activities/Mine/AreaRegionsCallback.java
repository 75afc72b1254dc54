/*
 * Network callback that fills the community picker's region list from the response and resets the
 * selection state that the community click listener reads. Errors are ignored, so the previous
 * list stays on screen.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.apply.repair.PtAreaRegionsResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

class AreaRegionsCallback extends ResponseCallback<PtAreaRegionsResponse> {
    final ChooseCommunityActivity activity;
    AreaRegionsCallback(ChooseCommunityActivity activity) {
        this.activity=activity;
    }
    public void handleResponse(PtAreaRegionsResponse response) {
        activity.regionList.clear();
        activity. regionList=response.getResult().getList();
        activity.regionAdapter.setItems(activity.regionList);
        activity.regionAdapter.notifyDataSetChanged();
        // Index -1 with canSelectRegion true tells the click listener there is no earlier item to
        // unmark.
        activity.selectedRegionIndex=-1;
        activity.canSelectRegion=true;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(PtAreaRegionsResponse response) {
        handleResponse(response);
    }
}
