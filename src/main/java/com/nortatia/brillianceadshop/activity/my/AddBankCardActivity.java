/*
 * Screen for binding a bank card to the current user and shop. initData fills the fixed bank menu,
 * asks the server for the user's real-name data to show the name and id number, and attaches input
 * watchers to the card-number and branch fields. Picking a bank from the dialog sets bankId. Every
 * text change or pick reruns updateView, which enables confirm only when bank, card number and
 * branch are all non-empty. Confirm sends the form through BankService and reveals
 * viewBindingSuccess on success; server errors are passed to UserLoginManager.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.AuthenticationModel;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;

public class AddBankCardActivity extends BaseAct implements DecimalInputTextWatcher.AfterText {


    //开户名
    @Bind(R.id.text_name)
    TextView textName;
    //身份证号
    @Bind(R.id.text_number)
    TextView textNumber;
    //银行选择
    @Bind(R.id.text_bank)
    TextView textBank;
    //银行卡号
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;
    //开户行
    @Bind(R.id.edit_account_open)
    EditText editAccountOpen;

    //完成
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Hidden view that addUserBank makes visible once the server accepts the card.
     */
    @Bind(R.id.view_binding_success)
    View viewBindingSuccess;

    //银行列表
    private ArrayList<DialogMenuItem> bankList = new ArrayList<>();
    /**
     * Server id of the chosen bank; it stays 0 until a bank is picked in the dialog.
     */
    private int bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bancard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "绑定银行卡");
        bankList.add(new DialogMenuItem("中国银行", R.mipmap.icon_china_bank));
        bankList.add(new DialogMenuItem("中国工商银行", R.mipmap.icon_icbcs_bank));
        bankList.add(new DialogMenuItem("中国农业银行", R.mipmap.icon_abc_bank));
        bankList.add(new DialogMenuItem("中国建设银行", R.mipmap.icon_construction_bank));
        // Runs asynchronously, so the name and id number appear only when the reply arrives.
        checkUserAuths();
        // This activity is the watchers' AfterText callback, so edits to either field reach
        // after() and then updateView().
        editBankNumber.addTextChangedListener(new DecimalInputTextWatcher(editBankNumber, this, 20));
        editAccountOpen.addTextChangedListener(new DecimalInputTextWatcher(editAccountOpen, this, 30));
    }

    /**
     * 实名认证信息
     */
    private void checkUserAuths() {
        long shopId = UserManager.getshopId();
        long uId = UserManager.getuserId();
        new UserService().checkUserAuths(uId, shopId, new RxSubscriber<AuthenticationModel>(this) {
            @Override
            public void getNext(AuthenticationModel authenticationModel) {
                // Skips UI updates when the reply arrives after the activity has begun finishing.
                if (isFinishing()) return;
                setData(authenticationModel);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(AddBankCardActivity.this, msg);
            }
        });
    }

    private void setData(AuthenticationModel data) {
        String realName = data.getRealName();
        textName.setText(realName);
        String idNo = data.getIdNo();
        textNumber.setText(idNo);
    }

    @OnClick({R.id.btn_bank_list, R.id.btn_confirm, R.id.text_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the screen without submitting anything.
            case R.id.btn_bank_list://结束
                finish();
                break;
            case R.id.text_bank://选择银行
                selectBankDialog();
                break;
            case R.id.btn_confirm://完成
                addUserBank();
                break;
        }
    }

    private void selectBankDialog() {
        final NormalListDialog dialog = new NormalListDialog(this, bankList);
        dialog.title("请选择").layoutAnimation(null).show(R.style.myDialogAnim);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The label is set first so that updateView, run below, sees a non-empty bank.
                textBank.setText(bankList.get(position).getmOperName());
                // Worked example: picking the second entry (position 1) sets bankId to 22. A
                // position outside 0 to 3 leaves the previous bankId unchanged.
                if (position == 0) {
                    bankId = 18;
                } else if (position == 1) {
                    bankId = 22;
                } else if (position == 2) {
                    bankId = 21;
                } else if (position == 3) {
                    bankId = 19;
                }
                updateView();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks the fields in order and returns at the first empty one. For example, a chosen bank
     * with a blank branch leaves confirm disabled.
     */
    private void updateView() {
        String textBankStr = textBank.getText().toString();
        if (TextUtils.isEmpty(textBankStr)) {
            btnConfirm.setEnabled(false);
            return;
        }
        String editBankNumberStr = editBankNumber.getText().toString();
        if (TextUtils.isEmpty(editBankNumberStr)) {
            btnConfirm.setEnabled(false);
            return;
        }
        String editAccountOpenStr = editAccountOpen.getText().toString();
        if (TextUtils.isEmpty(editAccountOpenStr)) {
            btnConfirm.setEnabled(false);
            return;
        }
        btnConfirm.setEnabled(true);
    }

    /**
     * 提交绑定银行卡
     */
    private void addUserBank() {
        long shopId = UserManager.getshopId();
        long uId = UserManager.getuserId();
        String editBankNumberStr = editBankNumber.getText().toString();
        String editAccountOpenStr = editAccountOpen.getText().toString();
        // The argument order here is shopId before uId, the reverse of the order in the
        // checkUserAuths call.
        new BankService().doAddUserBank(shopId, uId, editBankNumberStr, bankId, editAccountOpenStr, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                // Only success reveals this view; the form fields keep what was entered.
                viewBindingSuccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(AddBankCardActivity.this, msg);
            }
        });
    }

    @Override
    public void after(String string) {
        updateView();
    }
}
