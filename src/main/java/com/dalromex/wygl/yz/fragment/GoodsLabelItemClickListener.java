package com.dalromex.wygl.yz.fragment;

import android.view.View;
import android.widget.AdapterView;


/**
 * Syncs the side category list with the goods list on the right.
 */
class GoodsLabelItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final GoodsFragment goodsFragment;

	GoodsLabelItemClickListener(GoodsFragment goodsFragment) {
		this.goodsFragment = goodsFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//刷新分类侧边栏
		goodsFragment.speciesAdapter.setSelected(position);
		// Invalidates rather than just notifying, so every row redraws its selected state.
		goodsFragment.speciesAdapter.notifyDataSetInvalidated();
		//点击跳转分组
		goodsFragment.rightList.setSelection(goodsFragment.sectionStarts.get(position));
		//显示分组名称
		goodsFragment.labelTitle.setText(goodsFragment.labels.get(position).getLabelName());
	}
}
