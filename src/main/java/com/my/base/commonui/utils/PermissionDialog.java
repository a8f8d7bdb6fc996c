/*
 * Shows a dialog without a title that holds a message and two buttons, cancel and set. newInstance
 * stores the message in the fragment arguments, and initView copies it into the content view. A
 * click on either button calls the matching method of the listener registered through
 * setOnPermissionResultListener, if there is one, and then dismisses the dialog.
 */
package com.my.base.commonui.utils;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.my.base.commonui.R;

/**
 * 权限说明dialog
 * <p>
 */

public class PermissionDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    OnPermissionResultListener mListener;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so data is
     * passed through newInstance's arguments instead.
     */
    public PermissionDialog() {

    }

    public static PermissionDialog newInstance(String content) {
        Bundle args = new Bundle();
        PermissionDialog fragment = new PermissionDialog();
        args.putString("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.fragment_permission, container);
        initView();
        return view;
    }

    private void initView() {
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSet = view.findViewById(R.id.tv_set);
        // Arguments are null when the fragment was built with the plain constructor; the content
        // text then stays as the layout defines it.
        if (getArguments() != null){
            tvContent.setText(getArguments().getString("content"));
        }
        tvCancel.setOnClickListener(this);
        tvSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.cancel();
            }
            getDialog().dismiss();
        } else if (id == R.id.tv_set) {
            if (mListener != null) {
                mListener.set();
            }
            getDialog().dismiss();
        }
    }

    public interface OnPermissionResultListener {
        void cancel();
        void set();
    }

    public void setOnPermissionResultListener(OnPermissionResultListener mListener) {
        this.mListener = mListener;
    }
}
