/*
 * Binds one shipping address per row: the name, the phone, the two address parts joined together,
 * and a selected or unselected icon for the default address. The default, edit and delete controls
 * report to the adapter's child click listener.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressManageAdapter(@LayoutRes int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.text_name,name);
        }

        // Concatenating with "" turns whatever getPhone returns into a String before the emptiness
        // check.
        String phone="" + item.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            helper.setText(R.id.text_phone_number,phone);
        }

        String address1 = item.getAddressDetail1();
        String address2 = item.getAddressDetail2();
        // Shows the address when either part is present; a null part is joined as an empty string.
        if(!TextUtils.isEmpty(address1) || !TextUtils.isEmpty(address2)){
            String address =(address1 == null ? "" : address1)+(address2 == null ? "" : address2);
            helper.setText(R.id.text_address,address);
        }

        ImageView imageDefaultAddress = helper.getView(R.id.image_default_address);
        // Only a defaults value of exactly 1 marks the default address. Any other value shows the
        // unselected icon.
        if (item.getDefaults() == 1){
            imageDefaultAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_orgen_select_ok));
        }else{
            imageDefaultAddress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_no_select));
        }

        // Registering these three ids sends their taps to the adapter's child click listener,
        // together with this row's position.
        helper.addOnClickListener(R.id.view_default);
        helper.addOnClickListener(R.id.text_edit);
        helper.addOnClickListener(R.id.text_delete);
    }
}
