/*
 * Lets a user create a new delivery address or edit an existing one, then reports the outcome to
 * the screen that opened it. The launching intent picks the mode (intoType ADD or EDIT) and the
 * caller (gotoType Wholesale or Mine). In EDIT mode the passed address fills the form, and its
 * values are kept in the o-prefixed fields as a baseline. Confirm validates the form and calls
 * addUserAddr or updateUserAddr, either of which may chain into setDefaultAddr before the screen
 * finishes with RESULT_OK. The same baseline comparison decides whether leaving asks for
 * confirmation, and a region list fetched at startup feeds the picker dialog.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.SelectCityDialogFragment;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * 添加/编辑收货地址
 */
public class AddAddressActivity extends BaseAct {

    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.text_region)
    TextView textRegion;
    @Bind(R.id.edit_address)
    EditText editAddress;
    @Bind(R.id.switchButton_open)
    SwitchButton sBtn;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private int regionId = -1; // 选择的地区ID
    /**
     * Default flag chosen with the switch. It is -1 until the switch is clicked, then 1 when
     * checked and 0 when not. Only the value 1 leads to setDefaultAddr after saving, so an
     * untouched switch never changes the default.
     */
    private int cDefault = -1;
    private String region;
    private String intoType; // 进入类型，修改（EDIT）或者新建（ADD）
    private AddressBean mAddressInfo; // 修改地址传递的已有的地址对象
    /**
     * Baseline copied from mAddressInfo by initView in EDIT mode. updateUserAddr and onBack
     * compare the current form against these values to detect edits, and neither comparison is
     * reached in ADD mode, where they stay unset.
     */
    private String oName;
    private long oPhone;
    private int oRegionId;
    private String oAddress;
    private int oDefault;
    /**
     * Names the caller. Wholesale expects the saved AddressBean back under the extra "data", while
     * Mine only receives RESULT_OK.
     */
    private String gotoType;
    /**
     * Region list from getAllRegions. It is null until that request succeeds, and showBottomDialog
     * will not open the picker without it.
     */
    private List<CityBean> retList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // intoType and gotoType are compared by calling equals on the extra itself, so the
        // launching intent has to supply both.
        ActionBarWhite.showBack(this, v -> onBack());
        ActionBarWhite.setTitle(this, "新建收货地址");
        Intent intent = getIntent();
        if (intent != null) {
            intoType = intent.getStringExtra("intoType");
            if (intoType.equals("EDIT")) {
                mAddressInfo = (AddressBean) intent.getSerializableExtra("addressInfo");
                initView();
                ActionBarWhite.setTitle(this, "修改收货地址");
            }
            // Both recognized gotoType values relabel the confirm button with the same save text;
            // any other value keeps the layout's label.
            gotoType = intent.getStringExtra("gotoType");
            if (gotoType.equals("Wholesale")) {

                btnConfirm.setText("保存");
            } else if (gotoType.equals("Mine")) {

                btnConfirm.setText("保存");
            }
        }


        // The watchers are attached after initView has prefilled the form, so the existing name
        // and address set through setText do not pass through them.
        editName.addTextChangedListener(new DecimalInputTextWatcher(editName, 10));
        editAddress.addTextChangedListener(new DecimalInputTextWatcher(editAddress, 40));

        // The region list is requested once at startup with id 0 and only cached, so it is ready
        // when the region row is tapped.
        getAllRegions(0);

    }

    private void initView() {
        // Nothing is prefilled when the intent carried no address. An empty name, address or
        // region and a phone of 0 also leave their fields blank.
        if (mAddressInfo == null) {
            return;
        }
        oName = mAddressInfo.getName();
        if (!TextUtils.isEmpty(oName)) {
            editName.setText(oName);
        }
        oPhone = mAddressInfo.getPhone();
        if (oPhone != 0) {
            // Concatenating with an empty string turns the long into its digits, e.g. a stored
            // phone of 123 shows as "123". This matches the String.valueOf form that later
            // comparisons use.
            editPhone.setText(oPhone + "");
        }
        // Only oRegionId is set from the stored address; regionId stays -1 until the user picks a
        // region, so -1 means the stored region is unchanged.
        oRegionId = mAddressInfo.getRegionId();
        region = mAddressInfo.getAddressDetail1();
        if (!TextUtils.isEmpty(region)) {
            textRegion.setText(region);
        }
        oAddress = mAddressInfo.getAddressDetail2();
        if (!TextUtils.isEmpty(oAddress)) {
            editAddress.setText(oAddress);
        }
        oDefault = mAddressInfo.getDefaults();
        // Locking a stored default keeps cDefault at -1, so no later path calls setDefaultAddr for
        // an address that is already the default.
        if (oDefault == 1) {
            sBtn.setChecked(true);
            // 如果当前收货地址是默认地址，则不能设为非默认地址
            sBtn.setEnabled(false);
        } else {
            sBtn.setChecked(false);
        }
    }

    /**
     * 获取所有地区或指定地区下子地区列表
     */
    private void getAllRegions(long regId) {
        // The isFinishing checks drop responses that arrive after the screen has started closing,
        // so no views or results are touched then.
        new UserService().getRegion(regId, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> result) {
                if (isFinishing()) {
                    return;
                }
                LogUtils.i("XXX", "result : " + result);
                retList = result;
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, message);
            }
        });
    }

    /**
     * 添加收货地址
     */
    private void addUserAddr() {

        // The checks run in form order and stop at the first empty field with a toast, so only one
        // message shows per tap. The phone is only checked for being empty here.
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写收件人的真实姓名");
            return;
        }

        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入11位的手机号码");
            return;
        }
        // In ADD mode, region is only set by region(), which assigns regionId at the same time, so
        // passing this check means regionId holds the picked id.
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        String address = editAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        UserService service = new UserService();
        // The address is created first; default handling and closing happen in getNext only after
        // the server has accepted it.
        service.addUserAddr(UserManager.getuserId(), name, phone, regionId, address, new RxSubscriber<AddressBean>(this) {
            @Override
            public void getNext(final AddressBean result) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("收货地址保存成功");
                // 如果返回成功，再判断SBtn是否启用，先将当前地址设置为默认地址（如果SBtn启用）
                if (result != null) {
                    // The default flag is applied with a second request after the address has been
                    // created. setDefaultAddr then finishes with RESULT_OK, passing the address
                    // back to the Wholesale caller.
                    if (cDefault == 1) { // 当前地址设置为默认地址
                        // mAddressInfo must point at the new address here, because setDefaultAddr
                        // returns mAddressInfo to a Wholesale caller.
                        mAddressInfo = result;
                        setDefaultAddr(result.getAddressId());
                    } else {
                        // With no default change the screen closes right away. A gotoType other
                        // than Wholesale or Mine leaves it open.
                        if (gotoType.equals("Wholesale")) {
                            Intent intent = new Intent();
                            intent.putExtra("data", result);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (gotoType.equals("Mine")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } else {
                    // A null body still counts as saved: RESULT_OK is set without data, even for a
                    // Wholesale caller.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, message);
            }
        });
    }

    /**
     * 修改收货地址
     */
    private void updateUserAddr() {
        String name = editName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请填写收件人的真实姓名");
            return;
        }
        final String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入11位的手机号码");
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showToast("请选择地区");
            return;
        }
        final String address = editAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        final int addressId = mAddressInfo.getAddressId();
        // 信息没有变化
        if (oName.equals(name) && String.valueOf(oPhone).equals(phone) && oAddress.equals(address)) {
            if (regionId != -1 && oRegionId != regionId) {
                // 地区发生变化，继续提交修改
            } else if (oDefault != cDefault && cDefault == 1) { // 当前地址设置为默认地址
                setDefaultAddr(addressId);
                return;
            } else {
                // For Wholesale the unchanged address is passed back as is; Mine closes without
                // setting a result.
                if (gotoType.equals("Wholesale")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mAddressInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (gotoType.equals("Mine")) {
                    finish();
                }

                return;
            }
        }
        // 信息发生了变化或者地区发生变化
        UserService service = new UserService();
        // regionId is -1 when no region was picked, so the stored region id is sent instead. After
        // this assignment regionId also equals the baseline for onBack's comparison.
        if (regionId == -1) {
            regionId = mAddressInfo.getRegionId();
        }
        service.updateUserAddr(UserManager.getuserId(), addressId, name, phone, regionId, address, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                ToastUtils.showToast("收货地址修改成功");
                // 如果返回成功，再判断SBtn是否变亮，先将当前地址设置为默认地址（如果SBtn变亮）
                {
                    // Only a Wholesale caller has mAddressInfo refreshed with the submitted
                    // values, because only it receives the object back. Long.valueOf turns the
                    // phone text back into the stored long form.
                    if (gotoType.equals("Wholesale")) {
                        mAddressInfo.setAddressDetail1(region);
                        mAddressInfo.setAddressDetail2(address);
                        mAddressInfo.setName(name);
                        mAddressInfo.setPhone(Long.valueOf(phone));
                        mAddressInfo.setAddressId(addressId);
                    }
                    // The default is set only after the update has succeeded. setDefaultAddr then
                    // does the closing, so this branch does not finish itself.
                    if (oDefault != cDefault && cDefault == 1) { // 当前地址设置为默认地址
                        setDefaultAddr(mAddressInfo.getAddressId());
                    } else {
                        if (gotoType.equals("Wholesale")) {
                            Intent intent = new Intent();
                            intent.putExtra("data", mAddressInfo);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (gotoType.equals("Mine")) {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, message);
            }
        });

    }


    @OnClick({R.id.view_region, R.id.switchButton_open, R.id.btn_confirm, R.id.rl_white_back})
    public void onViewClicked(View view) {
        // All four ids wired in the view binder arrive here, and the back area shares onBack with
        // the system back key.
        switch (view.getId()) {
            case R.id.rl_white_back:
                onBack();
                break;
            case R.id.view_region:
                showBottomDialog();
                break;
            case R.id.switchButton_open:
                // The switch state is read at click time and kept only in cDefault; nothing is
                // sent until confirm.
                if (sBtn.isChecked()) {
                    cDefault = 1;
                } else {
                    cDefault = 0;
                }
                break;
            case R.id.btn_confirm:
                // An intoType other than EDIT or ADD makes confirm do nothing.
                if (intoType.equals("EDIT")) {
                    updateUserAddr();
                } else if (intoType.equals("ADD")) {
                    addUserAddr();
                }
                break;
        }
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddr(int addressId) {
        UserService service = new UserService();
        // On success this closes the screen whichever path called it. For Wholesale it returns
        // mAddressInfo, which each caller sets to the address being saved beforehand. On failure
        // the screen stays open with the form as it is.
        service.setDefaultAddr(UserManager.getuserId(), addressId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                if (isFinishing()) {
                    return;
                }
                if (gotoType.equals("Wholesale")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mAddressInfo);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(AddAddressActivity.this, message);
            }
        });
    }

    /**
     * Each entry overwrites regionId and region, so with several entries the last one in the map's
     * iteration order wins; e.g. a map holding only key 12 sets regionId to 12. Null or empty
     * input keeps the previous choice.
     */
    public void region(Map<Integer, String> city) {
        if (city == null || city.size() <= 0) {
            return;
        }
        for (Map.Entry<Integer, String> entry : city.entrySet()) {
            regionId = entry.getKey();
            region = entry.getValue();
        }
        if (!TextUtils.isEmpty(region)) {
            textRegion.setText(region);
        }
    }

    /**
     * 显示底部选择框
     */
    private void showBottomDialog() {
        // The picker is built from the list cached at startup, so a failed or still pending region
        // request shows a toast instead.
        if (retList != null && retList.size() > 0) {
            FragmentManager fm = getSupportFragmentManager();
            SelectCityDialogFragment.newInstance(retList, "address").show(fm, "fragment_bottom_dialog");
        } else {
            ToastUtils.showToast("城市列表获取失败");
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-changes check as the action bar arrow.
        onBack();
    }

    /**
     * 点击返回(actionBar左边的返回或者手机上返回基本类似)
     */
    private void onBack() {
        // EDIT compares against the baseline in the same way updateUserAddr does, but without the
        // default switch, so toggling only the switch closes without asking.
        if (intoType.equals("EDIT")) {
            final String name = editName.getText().toString();
            final String phone = editPhone.getText().toString();
            final String address = editAddress.getText().toString();
            // 信息没有变化
            if (oName.equals(name) && String.valueOf(oPhone).equals(phone) && oAddress.equals(address)) {
                if (regionId != -1 && oRegionId != regionId) { // 地区发生变化
                    confirmDialog();
                } else {
                    finish();
                }
            } else {
                confirmDialog();
            }
        } else if (intoType.equals("ADD")) {
            String name = editName.getText().toString();
            String phone = editPhone.getText().toString();
            String address = editAddress.getText().toString();
            // ADD closes silently only when all four inputs are empty; any filled field or a
            // picked region asks first.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(address) && TextUtils.isEmpty(region)) {
                finish();
            } else {
                confirmDialog();
            }
        } else {
            // Any other intoType closes directly.
            finish();
        }
    }

    /**
     * 提示不保存操作会放弃修改收货地址
     */
    private void confirmDialog() {
        final String content = "您修改了信息还未保存，确定要放弃修改收货地址吗？";
        // The first listener only dismisses the dialog and keeps the form; the second finishes the
        // activity and then dismisses.
        final NormalDialog dialog = new NormalDialog(this, null, null, content);
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                finish();
                dialog.dismiss();
            }
        });
    }
}
