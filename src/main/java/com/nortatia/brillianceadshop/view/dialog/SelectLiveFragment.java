package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.nortatia.brillianceadshop.view.CodeViews;

/**
 * 店铺直播 sheet of the distribution home. The app has no live screens (the live player is a host
 * service here), so it tells the user the feature is not open yet.
 */
public class SelectLiveFragment extends DialogFragment {

    public static SelectLiveFragment newInstance() {
        return new SelectLiveFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet only shows a notice. "我知道了" dismisses it and does nothing else.
        return CodeViews.sheet(getActivity(), CodeViews.messageBox(getActivity(), "店铺直播", "直播功能暂未开放，敬请期待",
                null, null, "我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }), true);
    }
}
