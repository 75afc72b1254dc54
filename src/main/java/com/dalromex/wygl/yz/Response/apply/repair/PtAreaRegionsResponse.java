/*
 * Models the regions of an area as a list of id and name pairs, each carrying a select flag a
 * picker can toggle.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * Reply listing the regions (communities) of an area. select is a UI flag of the picker, not
 * part of the JSON.
 */
public class PtAreaRegionsResponse extends ResponseBase {
	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {
		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {
			private String id;
			private String name;
			/**
			 * transient keeps it out of Java serialization, and a newly built item starts at
			 * false, so a fresh reply always arrives with nothing selected.
			 */
			private transient boolean isSelect;

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public boolean isSelect() {
				return isSelect;
			}

			public void setSelect(boolean select) {
				isSelect = select;
			}
		}
	}
}
