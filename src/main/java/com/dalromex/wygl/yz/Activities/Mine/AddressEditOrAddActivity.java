/*
 * Lets the user create a shipping address, or edit and delete an existing one, and the "type"
 * extra read in initView picks the mode. Edit mode copies the passed address bean into the form
 * and into the location fields regionId, province, city, district and detailAddress.
 * onActivityResult overwrites those fields when the user picks an address in
 * AddressChoseDetailActivity. Confirm checks the inputs, then submitAddress posts the form as
 * JSON, and the title-bar delete button opens a confirm dialog whose positive button gets a
 * DeleteConfirmListener. Both requests fill the inherited param map, store its JSON in jsonParam
 * and pass the reply to a callback object built with this activity.
 */
package com.dalromex.wygl.yz.Activities.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.mine.ManagerAddressResponse;
import com.dalromex.wygl.yz.Response.mine.MyRegionHouseResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.base.BaseTwoActivity;
import com.dalromex.wygl.yz.dialog.CommonDialogBuilder;
import com.dalromex.wygl.yz.filter.EmojiInputFilter;
import com.dalromex.wygl.yz.net.NetworkApi;
import com.dalromex.wygl.yz.net.ServerConfig;
import com.dalromex.wygl.yz.net.UserPrefs;

import java.util.List;

public class AddressEditOrAddActivity extends BaseTwoActivity implements View.OnClickListener {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPostcode)
    EditText etPostcode;
    @BindView(R.id.etTag)
    EditText etTag;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    Context context;
    /**
     * Region of the address. It comes from the bean when editing and is replaced in
     * onActivityResult. It is sent as regionId and matched against the region-house list to find
     * the name passed to the chooser.
     */
    private String regionId;
    /**
     * The location fields start as empty strings, so a new address keeps them empty until a choice
     * comes back in onActivityResult. detailAddress also serves as the check that a choice was
     * made.
     */
    private String city = "";
    private String district = "";
    private String detailAddress = "";
    private String province = "";
    /**
     * True only when the type extra equals TYPE_NEW_ADDRESS. When false, addressBean holds the
     * address being edited, and its id is sent with save and delete.
     */
    boolean isNewAddress;
    /**
     * Stays null in new mode. Edit mode reads it from the addressBean extra, which must be present
     * or initView fails on the first getter.
     */
    ManagerAddressResponse.ResultBean.ListBean addressBean;
    String jsonParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_address_edit);
        // Binding must happen before initView and initViews, since both use the annotated view
        // fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        initViews();
    }

    private void initViews() {
        rlAddress.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    private void initView() {
        // All four fields get the same input hint at text size 13.
        AppUtils.setHintWithSize(etName, AppUtils.getString2(R.string.txt_hint_input), 13);
        AppUtils.setHintWithSize(etPhone, AppUtils.getString2(R.string.txt_hint_input), 13);
        AppUtils.setHintWithSize(etPostcode, AppUtils.getString2(R.string.txt_hint_input), 13);
        AppUtils.setHintWithSize(etTag, AppUtils.getString2(R.string.txt_hint_input), 13);
        etName.addTextChangedListener(nameWatcher);
        etPhone.addTextChangedListener(phoneWatcher);
        etPostcode.addTextChangedListener(postcodeWatcher);
        etTag.addTextChangedListener(tagWatcher);
        // Only name and tag get the emoji filter. Phone and postcode get no filter here.
        etName.setFilters(new InputFilter[]{new EmojiInputFilter()});
        etTag.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // A missing extra gives 0, and every value except TYPE_NEW_ADDRESS takes the edit branch.
        int type = getIntent().getIntExtra("type", 0);
        if (type == ServerConfig.TYPE_NEW_ADDRESS) {
            setTitleText(AppUtils.getString2(R.string.txt_new_shipping_address));
            isNewAddress = true;
        } else {
            setTitleText(AppUtils.getString2(R.string.txt_edit_shipping_address));
            // The inherited title-bar button is shown as a delete button only in edit mode, and
            // its clicks go to onClick like the other buttons.
            functionButton.setText(AppUtils.getString2(R.string.txt_delete));
            functionButton.setVisibility(View.VISIBLE);
            functionButton.setOnClickListener(this);
            addressBean = (ManagerAddressResponse.ResultBean.ListBean) getIntent().getSerializableExtra("addressBean");
            // Copying the stored location means a save without re-picking the address sends the
            // original region and address parts back unchanged.
            detailAddress = addressBean.getDetailAddress();
            regionId = addressBean.getRegionId();
            city = addressBean.getCity();
            province = addressBean.getProvince();
            district = addressBean.getDistrict();
            etName.setText(addressBean.getName());
            etPhone.setText(addressBean.getMobile());
            // Only the stored detail text is shown. The other location parts are kept in fields
            // and are not displayed.
            tvAddress.setText(detailAddress);
            etPostcode.setText(addressBean.getZipCode());
            etTag.setText(addressBean.getAddressTag());
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate. So these watchers
     * already exist when initView attaches them, even though they are declared below it.
     */
    private TextWatcher nameWatcher = new NameTextWatcher(this);
    private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
    private TextWatcher postcodeWatcher = new PostcodeTextWatcher(this);
    private TextWatcher tagWatcher = new TagTextWatcher(this);

    private void showDeleteDialog() {
        DeleteConfirmListener clickListener = new DeleteConfirmListener(this);
        CommonDialogBuilder dialogViewBuilder = new CommonDialogBuilder(context);
        dialogViewBuilder.setMessage(AppUtils.getString2(R.string.txt_delete_address));
        dialogViewBuilder.setNegativeButton(AppUtils.getString2(R.string.txt_cancel), null);
        dialogViewBuilder.setPositiveButton(AppUtils.getString2(R.string.txt_confirm), clickListener);
        dialogViewBuilder.setGravity(Gravity.CENTER);
        Dialog dialog = dialogViewBuilder.create(2, 2);
        // Not cancelable, so neither the back key nor an outside tap dismisses it, and the user
        // must press cancel or confirm.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Package-private, so other classes in the package can call it. It reads addressBean, which
     * only edit mode sets.
     */
    final void deleteAddress() {
        String uri = ServerConfig.delMemberAddressUrl;
        // The address id goes into the same inherited param map that submitAddress fills.
        param.put("addressId", addressBean.getId());
        jsonParam = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, uri, jsonParam, false, false, new DeleteAddressCallback(this));
    }

    private void submitAddress(String userName, String userPhone, String userPostcode, String userTag) {
        String uri = ServerConfig.saveMemberAddressUrl;
        // The id key holds an empty string for a new address and the stored id when editing. Every
        // other key comes from the form or the location fields.
        if (isNewAddress) {
            param.put("id", "");
        } else {
            param.put("id", addressBean.getId());
        }
        param.put("regionId", regionId);
        param.put("name", userName);
        param.put("mobile", userPhone);
        param.put("province", province);
        param.put("city", city);
        param.put("district", district);
        param.put("detailAddress", detailAddress);
        param.put("zipCode", userPostcode);
        param.put("addressTag", userTag);
        jsonParam = new Gson().toJson(param);
        NetworkApi.postJsonWithDialog((Activity) context, uri, jsonParam, false, false, new SaveAddressCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address chooser seeded with a region: the address's own region when
            // editing, or the region stored in UserPrefs for a new address.
            case R.id.rlAddress: {
                Intent intent = new Intent(context, AddressChoseDetailActivity.class);
                if (!isNewAddress) {
                    // Stays empty when no entry in the application's region-house list has this
                    // id.
                    String regionName = "";
                    List<MyRegionHouseResponse.ResultBean.ListBean> list = STApplication.getInstance().getRegionHouseList();
                    for (MyRegionHouseResponse.ResultBean.ListBean bean : list) {
                        if (bean.getId().equals(regionId)) {
                            regionName = bean.getName();
                            break;
                        }
                    }
                    intent.putExtra("regionId", regionId);
                    intent.putExtra("regionName", regionName);
                } else {
                    intent.putExtra("regionId", UserPrefs.getRegionId());
                    intent.putExtra("regionName", UserPrefs.getRegionName());
                }
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
            }
            // Checks run in this order: name, phone empty, phone format, address. The first
            // failure shows a toast, and break skips the submit. Name is compared to the empty
            // string without trimming, so a name of only spaces passes. Postcode and tag are not
            // checked at all.
            case R.id.btnConfirm: {
                String userName = etName.getText().toString();
                String userPhone = etPhone.getText().toString();
                String userPostcode = etPostcode.getText().toString();
                String userTag = etTag.getText().toString();
                if (userName.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_name_not_empty));
                    break;
                }
                if (userPhone.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_phone_number_not_empty));
                    break;
                } else if (!UiUtils.isPhoneNumber(userPhone)) {
                    showToast(AppUtils.getString2(R.string.txt_phone_number_error));
                    break;
                }

                // Still empty for a new address until the chooser has returned a result.
                if (detailAddress.equals("")) {
                    showToast(AppUtils.getString2(R.string.txt_receiving_address_cannot_be_empty));
                    break;
                }

                submitAddress(userName, userPhone, userPostcode, userTag);
                break;
            }
            case R.id.functionBtn: {
                // Opens the delete confirmation rather than deleting at once.
                showDeleteDialog();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and resultCode is not checked, so any non-null data from
        // the chooser overwrites the location fields.
        if (requestCode == 1 && data != null) {
            // position defaults to 0 and indexes the application's region-house list, so the
            // chooser must return an index into that same list.
            int position = data.getIntExtra("position", 0);
            MyRegionHouseResponse.ResultBean.ListBean bean = STApplication.getInstance().getRegionHouseList().get(position);
            String houseCode = data.getStringExtra("houseCode");
            // All location fields are replaced together from the chosen region, so they stay
            // consistent with regionId.
            regionId = bean.getId();
            province = bean.getProvince();
            city = bean.getCity();
            district = bean.getDistrict();
            // For a municipality, the address format gets city, district, region name and house
            // code. Otherwise province comes first, followed by the same four values.
            if (UiUtils.isMunicipality(bean.getProvince())) {
                detailAddress = String.format(AppUtils.getString2(R.string.ask_special_address), bean.getCity(),
                        bean.getDistrict(), bean.getName(), houseCode);
                tvAddress.setText(detailAddress);
            } else {
                detailAddress = String.format(AppUtils.getString2(R.string.ask_normal_address), bean.getProvince(),
                        bean.getCity(), bean.getDistrict(), bean.getName(), houseCode);
                tvAddress.setText(detailAddress);
            }
        }
    }
}
