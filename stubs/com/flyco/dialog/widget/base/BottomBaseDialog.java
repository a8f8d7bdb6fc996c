/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.base.BottomBaseDialog); not the real library.
 * A BaseDialog whose content spans the screen width at the bottom.
 */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
        widthScale(1);
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
