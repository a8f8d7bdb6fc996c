/*
 * Grid adapter for choosing a subscription package: each cell shows the price, the month count and
 * an optional gift-voucher line, and the cell whose index matches the stored selection is
 * highlighted. Each cell is inflated once, and its child views are cached in a ViewHolder kept as
 * the view tag, so recycled cells are rebound rather than re-inflated. The selection changes only
 * through setSelection, and the grid redraws only after the caller notifies the adapter.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.OpenPackageModel;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通套餐
 */
public class OpenPackagesGridAdapter extends BaseAdapter {

    private List<OpenPackageModel> datas = new ArrayList<>();

    private Context context;

    /**
     * Index of the highlighted cell; it starts at 0, so the first package is selected before any
     * tap.
     */
    private int positionTemp = 0;

    /**
     * The passed list replaces the empty default list; if it is null, getCount reports 0 and
     * getView is never asked for a position.
     */
    public OpenPackagesGridAdapter(Context context, List<OpenPackageModel> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_open_packages, null);
            holder.llItme = convertView.findViewById(R.id.ll_item);
            holder.tj = convertView.findViewById(R.id.img_tj);
            holder.tvCb = convertView.findViewById(R.id.tv_cb);
            holder.tvMonth = convertView.findViewById(R.id.tv_month);
            holder.tvMoneyNum = convertView.findViewById(R.id.tv_money_num);
            holder.textDiscount = convertView.findViewById(R.id.text_discount);
            holder.textDiscountTip = convertView.findViewById(R.id.text_discount_tip);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first cell shows the img_tj image, and the others hide it explicitly because a
        // recycled view may come from position 0.
        if (position == 0) {
            holder.tj.setVisibility(View.VISIBLE);
        } else {
            holder.tj.setVisibility(View.GONE);
        }
        // Each child's selected flag is set true for the chosen position and false otherwise, so a
        // recycled cell drops an earlier highlight.
        holder.tvCb.setSelected(positionTemp == position);
        holder.tvMoneyNum.setSelected(positionTemp == position);
        holder.tvMonth.setSelected(positionTemp == position);
        holder.llItme.setSelected(positionTemp == position);
        holder.textDiscount.setSelected(positionTemp == position);

        holder.textDiscount.setSelected(positionTemp == position);
        holder.textDiscountTip.setSelected(positionTemp == position);
        holder.tvMoneyNum.setText(context.getString(R.string.rmb) + MathUtils.formatDoubleToInt(datas.get(position).getMoney()));
        holder.tvMonth.setText(datas.get(position).getMonths() + "个月");

        //可以优惠代金券数
        if (datas.get(position).getDiscountTicketFee() <= 0) {
            holder.textDiscount.setVisibility(View.GONE);
        } else {
            holder.textDiscount.setVisibility(View.VISIBLE);
            // The fee acts as a multiplier on the package price: a discountTicketFee of 0.5 with a
            // money value of 600 gives 300, which is passed through formatDoubleToInt. A zero or
            // negative fee hides the line instead.
            double discount = datas.get(position).getDiscountTicketFee() * datas.get(position).getMoney();
            holder.textDiscount.setText("开通即可获赠" + MathUtils.formatDoubleToInt(discount) + "代金券");
        }

        return convertView;
    }

    /**
     * Stores the index only; the caller must call notifyDataSetChanged for the highlight to move.
     */
    public void setSelection(int position) {
        this.positionTemp = position;
    }

    class ViewHolder {
        ImageView tj;
        LinearLayout llItme;
        ImageView tvCb;
        TextView tvMonth, tvMoneyNum;

        //可以优惠代金券数
        TextView textDiscount, textDiscountTip;
    }
}
