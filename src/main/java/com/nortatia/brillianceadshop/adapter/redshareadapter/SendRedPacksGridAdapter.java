/*
 * Backs a grid of preset red-packet amounts using the classic adapter-view ViewHolder pattern.
 * Each cell shows its amount through MathUtils.formatDoubleToInt. It switches text colour and
 * rounded background between orange when the bean is selected and grey when it is not. Selection
 * is not tracked in the adapter itself: callers change the flags in the list and call setList,
 * which swaps the list and triggers a redraw.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.redsharebean.SendRedPacksGridBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.List;

public class SendRedPacksGridAdapter extends BaseAdapter {

    /**
     * Source for every count, item and cell bind. setList replaces it wholesale.
     */
    private List<SendRedPacksGridBean> textList;
    private Context context;

    public SendRedPacksGridAdapter(Context context, List<SendRedPacksGridBean> textList) {
        this.textList = textList;
        this.context = context;
    }

    /**
     * Stores the given list reference and notifies, so the grid rebinds every visible cell from
     * the new data.
     */
    public void setList(List<SendRedPacksGridBean> list) {
        this.textList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return textList.size();
    }

    @Override
    public Object getItem(int position) {
        return textList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a cell inflates it and caches its TextView in a holder stored as the
        // view's tag. Recycled views fetch that holder back and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_send_red_packs_grid, null);
            holder.textMoney = convertView.findViewById(R.id.item_send_red_pack_money_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SendRedPacksGridBean bean = textList.get(position);
        holder.textMoney.setText(MathUtils.formatDoubleToInt(bean.getMoney()));
        // Colour and background are both set in each branch, so a recycled cell never keeps the
        // previous cell's selected look.
        if (bean.isSelect()) {
            holder.textMoney.setTextColor(context.getResources().getColor(R.color.textview_FD8932));
            holder.textMoney.setBackground(context.getResources().getDrawable(R.drawable.white_drawabl_orange_corner5));
        } else {
            holder.textMoney.setTextColor(context.getResources().getColor(R.color.textview_333333));
            holder.textMoney.setBackground(context.getResources().getDrawable(R.drawable.white_drawabl_gray_corner5));
        }

        return convertView;
    }

    /**
     * Per-cell cache holding the single amount TextView, attached through the view tag.
     */
    class ViewHolder {
        TextView textMoney;
    }
}
