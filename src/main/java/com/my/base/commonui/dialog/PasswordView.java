package com.my.base.commonui.dialog;

/**
 * Package-private contract for a grid password input. Change listeners use the type nested in
 * GridPasswordView, so implementers and callers share that callback.
 */
interface PasswordView {
    /**
     * 设置输入框的值
     *
     * @param textContent String
     */
    void setPassword(String textContent);

    /**
     * 返回输入的值
     *
     * @return String
     */
    String getPassWord();

    /**
     * 清空密码
     */
    void clearPassword();

    /**
     * 切换展示密码和隐藏密码
     */
    void togglePasswordVisibility();

    /**
     * 设置密码显示隐藏
     *
     * @param visibility boolean
     */
    void setPasswordVisibility(boolean visibility);

    /**
     * 密码输入变化
     *
     * @param onPasswordChangedListener GridPasswordView.OnPasswordChangedListener
     */
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener
                                              onPasswordChangedListener);

    /**
     * @param passwordType PasswordType
     */
    void setPasswordType(PasswordType passwordType);
}
