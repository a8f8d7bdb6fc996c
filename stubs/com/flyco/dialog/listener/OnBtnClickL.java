/*
 * Stand-in for FlycoDialog (com.flyco.dialog.listener.OnBtnClickL); not the real library.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
