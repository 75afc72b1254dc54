/*
 * Lists the member's shipping addresses and lets the user add or edit one, or, when opened for
 * choosing, pick one. onCreate reads the "form" and "addressId" extras and sets up the list and
 * buttons. It then posts the address request with an AddressListCallback and subscribes to String
 * events on RxBus through AddressChangedAction until onDestroy. In choose mode a tapped item is
 * returned at once, and the back key returns the earlier chosen address when it still exists.
 * Editing opens AddressEditOrAddActivity in edit mode with the tapped bean.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.RxBus;
import com.dalromex.wygl.yz.adapter.mine.AddressListAdapter;
import com.dalromex.wygl.yz.adapter.mine.OnAddressEditListener;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;

import java.util.List;

import rx.Subscription;

public class AddressManagerActivity extends BaseTwoActivity implements AdapterView.OnItemClickListener, OnAddressEditListener {

	@BindView(R.id.listView)
	ListView listView;
	@BindView(R.id.btnAddAddress)
	Button btnAddAddress;
	Context context;
	AddressListAdapter adapter;
	/**
	 * Not assigned in this class's own methods, yet finishWithResult iterates it. So it must be
	 * set before a back press in choose mode whenever addressId is in the application's id list.
	 */
	List<ManagerAddressResponse.ResultBean.ListBean> addressList;
	/**
	 * Id of the address chosen before this screen opened, or null when the extra is absent.
	 */
	private String addressId;
	int from;
	String jsonParam;
	private Subscription subscription;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_address);
		ButterKnife.bind(this);
		// The mode is read from the extra key "form", so callers must use that key, and a missing
		// extra gives 0.
		from = getIntent().getIntExtra("form", 0);
		addressId = getIntent().getStringExtra("addressId");
		context = this;
		initView();
		loadAddresses();
		initViews();
	}
	private void initViews() {
		// Kept so that onDestroy can end the subscription when the activity closes.
		subscription = RxBus.getInstance().toObservable(String.class).subscribe(new AddressChangedAction(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (subscription != null) {
			subscription.unsubscribe();
		}
	}

	private void initView() {
		setTitleText(AppUtils.getString2(R.string.txt_address_manager));
		adapter = new AddressListAdapter();
		adapter.setOnEditListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		btnAddAddress.setOnClickListener(new AddAddressClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));

	}

	// Hands back the previously chosen address if it is still in the list, then closes
	final void finishWithResult() {
		// If the id is missing from the application list or from addressList, no result is set and
		// the caller gets the default RESULT_CANCELED.
		if (STApplication.getInstance().getAddressIdList().contains(addressId)) {
			for (ManagerAddressResponse.ResultBean.ListBean bean : addressList) {
				if (bean.getId().equals(addressId)) {
					Intent intent = new Intent();
					intent.putExtra("addressBean", bean);
					setResult(RESULT_OK, intent);
					break;
				}
			}
		}
		finish();
	}

	final void loadAddresses() {
		String uri = ServerConfig.getMemberAddressUrl;
		param.put("regionId", "");
		jsonParam = new Gson().toJson(param);
		NetworkApi.postJsonWithDialog((Activity) context, uri, jsonParam, false, false, new AddressListCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ManagerAddressResponse.ResultBean.ListBean bean = (ManagerAddressResponse.ResultBean.ListBean)
				adapter.getItem(position);
		// Outside choose mode a tap does nothing, and editing goes through onEditAddress instead.
		if (from == ServerConfig.FROM_CHOOSE_ADDRESS) {
			Intent intent = new Intent();
			intent.putExtra("addressBean", bean);
			setResult(RESULT_OK, intent);
			finish();
		}
	}


	@Override
	public void onEditAddress(int position) {
		ManagerAddressResponse.ResultBean.ListBean bean = (ManagerAddressResponse.ResultBean.ListBean)
				adapter.getItem(position);
		Intent intent = new Intent(context, AddressEditOrAddActivity.class);
		intent.putExtra("addressBean", bean);
		// Any type other than TYPE_NEW_ADDRESS opens the edit screen in edit mode, which needs the
		// addressBean extra set above.
		intent.putExtra("type", ServerConfig.TYPE_EDIT_ADDRESS);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held back key repeats with a count above 0, so only the first press acts. Every key,
		// back included, returns false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (from == ServerConfig.FROM_CHOOSE_ADDRESS) {
				finishWithResult();
			} else {
				finish();
			}
		}
		return false;
	}
}
