package com.dalromex.wygl.yz.adapter.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenu;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenuCreator;
import com.dalromex.wygl.yz.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's houses by community. Each row shows the community name with an "add house" button
 * and, below it, the bound houses in a swipe list whose menu (made by the given creator) deletes
 * the house.
 */
public class HouseListAdapter extends BaseAdapter {
    private final Context context;
    private final SwipeMenuCreator menuCreator;
    /**
     * Never null, since setData turns null into an empty list. setData holds the caller's list and
     * does not redraw.
     */
    private List<MyRegionHouseResponse.ResultBean.ListBean> regions = new ArrayList<>();
    private HouseDeleteListener deleteListener;
    private HouseSelectListener selectListener;

    public HouseListAdapter(Context context, SwipeMenuCreator menuCreator) {
        this.context = context;
        this.menuCreator = menuCreator;
    }

    public void setDeleteListener(HouseDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setSelectListener(HouseSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setData(List<MyRegionHouseResponse.ResultBean.ListBean> regions) {
        this.regions = regions != null ? regions : new ArrayList<MyRegionHouseResponse.ResultBean.ListBean>();
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_region, parent, false);
        }
        // Captured by the click listener below, which is replaced on every bind so a recycled row
        // reports its current region and position.
        final MyRegionHouseResponse.ResultBean.ListBean region = regions.get(position);
        ((TextView) convertView.findViewById(R.id.tvCommunityName)).setText(region.getName());
        convertView.findViewById(R.id.tvAddHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelectClick(region.getName(), position);
                }
            }
        });

        // A null house list shows as an empty inner list of height 0.
        final List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses =
                region.getHouseList() != null ? region.getHouseList()
                        : new ArrayList<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean>();
        SwipeMenuListView houseList = (SwipeMenuListView) convertView.findViewById(R.id.lvHouses);
        houseList.setMenuCreator(menuCreator);
        // A new inner adapter on every bind, since a recycled row may now show another community.
        houseList.setAdapter(new HouseCodeAdapter(houses));
        houseList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int housePosition, SwipeMenu menu, int index) {
                if (deleteListener != null) {
                    // housePosition indexes the list captured for this bind, the same list the
                    // inner adapter shows.
                    deleteListener.onDeleteClick(houses.get(housePosition).getId());
                }
                return false;
            }
        });
        // The inner list sits in a row of the outer list, so it is given the height of all its rows.
        ViewGroup.LayoutParams params = houseList.getLayoutParams();
        // Measured from the inner adapter set just above.
        params.height = measureHeight(houseList.getAdapter(), houseList);
        houseList.setLayoutParams(params);
        return convertView;
    }

    /**
     * Inflates each row afresh and measures it with UNSPECIFIED specs to get its natural height,
     * then adds one divider between each pair of rows. Three 48 px rows with a 1 px divider give
     * 144 + 2 = 146. No rows give 0, because max keeps the divider count from going negative.
     */
    private static int measureHeight(ListAdapter adapter, SwipeMenuListView listView) {
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        return height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    }

    /** The house codes of one community. */
    private static class HouseCodeAdapter extends BaseAdapter {
        /**
         * The list built for one bind of the outer row, held without copying.
         */
        private final List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses;

        HouseCodeAdapter(List<MyRegionHouseResponse.ResultBean.ListBean.HouseListBean> houses) {
            this.houses = houses;
        }

        @Override
        public int getCount() {
            return houses.size();
        }

        @Override
        public Object getItem(int position) {
            return houses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reuses convertView when given, but measureHeight always passes null, so measured
                // rows are always freshly inflated.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tvItemText)).setText(houses.get(position).getHouseCode());
            return convertView;
        }
    }
}
