/*
 * Shows a dialog whose grid lists winning-number entries. The grid is filled by a
 * JoinResultAdapter built from the list and win count passed to the constructor. Both buttons only
 * close the dialog, and only when the fast-click check lets the click through.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.JoinResultAdapter;
import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;

public class WinningNumberDialog extends BaseDialog<WinningNumberDialog> implements View.OnClickListener {


    private ArrayList<MillionWinningNumberBean> list;


    private int winNum;

    /**
     * The list is stored as given and is read later in onCreateView, so changes made to it before
     * the view is built show up in the grid.
     */
    public WinningNumberDialog(Context context, int winNum, ArrayList<MillionWinningNumberBean> list) {
        super(context);
        this.list = list;
        this.winNum = winNum;
    }

    @Override
    public View onCreateView() {
        View dialog = getLayoutInflater().inflate(R.layout.dialog_winning_number, null);
        GridView gridview = ((GridView) dialog.findViewById(R.id.dialog_winning_number_gird));
        // The adapter receives the same winNum and list objects the constructor stored, so it
        // renders the caller's data directly.
        JoinResultAdapter joinResultAdapter = new JoinResultAdapter(mContext, winNum, list);
        gridview.setAdapter(joinResultAdapter);
        dialog.findViewById(R.id.dialog_winning_number_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.dialog_winning_number_confirm).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void setUiBeforShow() {

    }


    @Override
    public void onClick(View view) {
        // A click is ignored unless Utils.isFastClick() returns true. Both branches below then
        // dismiss, so cancel and confirm behave identically.
        if (!Utils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.dialog_winning_number_cancel: {
                dismiss();
                break;
            }
            case R.id.dialog_winning_number_confirm: {
                dismiss();
                break;
            }
        }
    }
}
