/*
 * Hosts a change-password form whose type argument selects the login-password layout (type 1) or
 * the payment-password layout (any other value). onCreate reads the type and the stored phone
 * number. onCreateView inflates and binds the layout once and attaches a length-limited input
 * watcher to each of the three password fields. btnConfirm validates the entries, then
 * changePassword sends hashed passwords with the shop and user ids. On success it closes the
 * hosting activity, and on failure it hands the message to the shared login error handler.
 */
package com.nortatia.brillianceadshop.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

public class ChangePasswordFragment extends Fragment implements DecimalInputTextWatcher.AfterText {
    @Bind(R.id.text_phone_number)
    TextView textPhoneNumber;
    @Bind(R.id.edit_new_password)
    EditText editNewPassword;
    @Bind(R.id.edit_password)
    EditText editPassword;
    private String phone;
    private View rootView;
    private int mType;
    /**
     * The type is stored in the arguments bundle under "type", which onCreate reads back.
     */
    public static ChangePasswordFragment newInstance(int type) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType  = getArguments().getInt("type");
        phone =String.valueOf(UserManager.getPhone());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int maxLength;
        // rootView is cached, so inflation, binding and watcher setup happen only on the first
        // call. maxLength caps each field at 15 characters for login passwords and 6 for payment
        // passwords, matching the upper limits that btnConfirm checks.
        if (rootView == null) {
            if (mType == 1){

                maxLength = 15 ;
                rootView = inflater.inflate(R.layout.item_change_password_login, container, false);
            }else {

                maxLength = 6 ;
                rootView = inflater.inflate(R.layout.item_change_password_pay, container, false);
            }

            // Binding has to come after inflation and before the view fields below are used, since
            // they stay unset until then.
            ButterKnife.bind(this, rootView);
            if (!TextUtils.isEmpty(phone)){
                textPhoneNumber.setText(phone);
            }
            oldPwd.addTextChangedListener(new DecimalInputTextWatcher(oldPwd,false,this, maxLength));
            editNewPassword.addTextChangedListener(new DecimalInputTextWatcher(editNewPassword,false,this, maxLength));
            editPassword.addTextChangedListener(new DecimalInputTextWatcher(editPassword,false,this, maxLength));
        }
        return rootView;

    }

    //确认密码修改
    private void changePassword() {
        // The old and new passwords are MD5-hashed as UTF-8 before sending. The confirmation field
        // is not sent, because btnConfirm has already checked that it matches.
        String oldPwd1 =  StrUtil.MD5Encode(oldPwd.getText().toString(),"utf-8");
        String newPWd1=StrUtil.MD5Encode(editNewPassword.getText().toString(),"utf-8");
        // The type is sent as a byte: type 1 becomes the string "1" and parses to byte 1.
        new LoginService().resetPwdByPass(
                UserManager.getshopId(),
                UserManager.getuserId(),
                oldPwd1,
                newPWd1,
                Byte.parseByte(""+mType),new RxSubscriber<String>(getActivity())   {
            @Override
            public void getNext(String result){
                // The response can arrive after the screen has closed, so the activity is used
                // only while it exists and is not finishing.
                if (ChangePasswordFragment.this.getActivity() != null
                        && !ChangePasswordFragment.this.getActivity().isFinishing()) {
                    ToastUtils.showToast("修改成功");
                    ChangePasswordFragment.this.getActivity().finish();
                }
            }
            @Override
            public void getError(String  message){
                if (ChangePasswordFragment.this.getActivity() == null
                        || ChangePasswordFragment.this.getActivity().isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ChangePasswordFragment.this.getActivity(), message);
            }


        });
    }

    /**
     * Stops with a toast at the first failure. The old, new and confirmation fields must each be
     * non-empty. The new password must be 4–15 characters for type 1 and exactly 6 otherwise, so a
     * 5-character payment password is rejected. It must also equal the confirmation.
     */
    public void btnConfirm() {
        String oldPwd1 = oldPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd1)){
            ToastUtils.showToast("请输入旧密码");
            return;
        }
        String newPWd1=editNewPassword.getText().toString();
        if(TextUtils.isEmpty(newPWd1)){
            ToastUtils.showToast("请输入新密码");
            return;
        }
        String confirmNewPwd1=editPassword.getText().toString();
        if(TextUtils.isEmpty(confirmNewPwd1)){
            ToastUtils.showToast("请重复输入新密码");
            return;
        }
        if(mType == 1){
            if(newPWd1.length()<4 || newPWd1.length()>15){
                ToastUtils.showToast("请输入4-15位数的新密码");
                return;
            }

            if (!newPWd1.equals(confirmNewPwd1)) {
                ToastUtils.showToast("两次输入的密码不一致");
                return;
            }
        }else {
            if(newPWd1.length()!=6){
                ToastUtils.showToast("请输入6位数的新密码");
                return;
            }

            if (!newPWd1.equals(confirmNewPwd1)) {
                ToastUtils.showToast("两次输入的密码不一致");
                return;
            }
        }

        changePassword();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching rootView from its parent lets the cached view be attached again the next time
        // onCreateView returns it.
        if (rootView != null) {
            ButterKnife.unbind(this);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }


    @Bind(R.id.edit_old_password)
    EditText oldPwd;
    @Override
    public void after(String value) {
        if (mType==1){

        }
    }
}
