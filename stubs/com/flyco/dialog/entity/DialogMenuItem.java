/*
 * Stand-in for FlycoDialog (com.flyco.dialog.entity.DialogMenuItem); not the real library.
 * One row of a NormalListDialog: its text and icon.
 */
package com.flyco.dialog.entity;

public class DialogMenuItem {

    private final String mOperName;
    private final int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }

    public String getmOperName() {
        return mOperName;
    }

    public int getmResId() {
        return mResId;
    }
}
