/*
 * Shows the houses found by a search. Each reply replaces the adapter's list, and the empty view
 * is shown or hidden to match the number of results. onError has no body.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.view.View;

import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.mine.QueryHouseResponse;
import com.dalromex.wygl.yz.net.ResponseCallback;

import java.util.List;

class SearchHouseCallback extends ResponseCallback<QueryHouseResponse> {
    final SearchHouseActivity activity;

    SearchHouseCallback(SearchHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryHouseResponse base) {
        showHouses(base);
    }

    public void showHouses(QueryHouseResponse response) {
        List<QueryHouseResponse.House> houses = response.getResult().getList();
        // The result replaces the list; an empty one also shows the empty view.
        activity.adapter.setList(houses);
        activity.adapter.notifyDataSetChanged();
        // For example, 3 houses hide the empty view and 0 houses show it.
        if (houses.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
    }
}
