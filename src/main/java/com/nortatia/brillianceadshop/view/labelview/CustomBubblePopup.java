/*
 * A bubble popup offering two choices, each handed to a callback supplied at construction.
 * onCreateBubbleView inflates the layout and keeps the two text views. setUiBeforShow then
 * attaches listeners that call changeShop or startActs and dismiss the popup. Both callbacks are
 * called without null checks.
 */
package com.nortatia.brillianceadshop.view.labelview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.nortatia.brillianceadshop.R;

public class CustomBubblePopup extends BaseBubblePopup<CustomBubblePopup> {
    private TextView tv_choose_shop, tv_choose_identity;
    StartAct startAct;
    ChangeShop changeShop;


    public CustomBubblePopup(Context context, StartAct startAct, ChangeShop changeShop) {
        super(context);
        this.startAct = startAct;
        this.changeShop = changeShop;
    }

    @Override
    public View onCreateBubbleView() {
        View inflate = View.inflate(mContext, R.layout.popup_bubble_image, null);
        // The views are kept in fields because setUiBeforShow needs them; it must not run before
        // the bubble view is created.
        tv_choose_shop = inflate.findViewById(R.id.tv_choose_shop);
        tv_choose_identity = inflate.findViewById(R.id.tv_choose_identity);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        tv_choose_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the popup is still showing.
                changeShop.changeShop();
                dismiss();
            }
        });
        tv_choose_identity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct.startActs();
                dismiss();
            }
        });
    }

    /**
     * Invoked by the identity option.
     */
    public interface StartAct {
        void startActs();
    }

    /**
     * Invoked by the shop option.
     */
    public interface ChangeShop {
        void changeShop();
    }
}
