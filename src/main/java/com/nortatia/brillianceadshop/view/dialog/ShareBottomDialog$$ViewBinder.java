/*
 * Attaches the three share rows in ShareBottomDialog's layout to its fields when
 * ButterKnife.bind(this, inflate) runs, and clears them again on unbind. Each lookup is required,
 * so a layout missing any of these ids fails at bind time, with the quoted field name in the error
 * message.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class ShareBottomDialog$$ViewBinder<T extends ShareBottomDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
        target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
        view = finder.findRequiredView(source, R.id.ll_share_wechat_friend, "field 'llShareWechatFriend'");
        target.llShareWechatFriend = finder.castView(view, R.id.ll_share_wechat_friend, "field 'llShareWechatFriend'");
        view = finder.findRequiredView(source, R.id.ll_share_qr_code, "field 'llShareQrCode'");
        target.llShareQrCode = finder.castView(view, R.id.ll_share_qr_code, "field 'llShareQrCode'");
    }

    /**
     * Nulls the same three fields that bind sets, so the dialog no longer holds its views.
     */
    @Override public void unbind(T target) {
        target.llWechat = null;
        target.llShareWechatFriend = null;
        target.llShareQrCode = null;
    }
}
