/*
 * Shows product pictures described by CommodityPictureBean, where the type decides how each entry
 * is drawn. Types 1 and 2 load a drawable resource and hide both the delete button and the mask.
 * Type 3 loads a remote address with the delete button shown. Any other type also loads an address
 * and shows the delete button, with the mask view laid over it. Nothing is removed here: the
 * delete button reports the position and type to OnClickDelete, and setList swaps in a new list
 * and redraws.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.CommodityPictureBean;

import java.util.List;

public class CommodityPictureAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommodityPictureBean> mList;
    private OnClickDelete mOnClickDelete;

    public CommodityPictureAdapter(Context context, List<CommodityPictureBean> list, OnClickDelete onClickDelete) {
        mContext = context;
        mList = list;
        mOnClickDelete = onClickDelete;
    }

    /**
     * Replaces the list reference and redraws every row. The new list must not be null, since
     * getCount reads its size.
     */
    public void setList(List<CommodityPictureBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_commodity_picture, null);
            holder.image = view.findViewById(R.id.image);
            holder.imageDelete = view.findViewById(R.id.image_delete);
            holder.viewMask = view.findViewById(R.id.view_mask);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        int type = mList.get(position).getType();
        if (type == 1 || type == 2) {
            holder.viewMask.setVisibility(View.GONE);
            holder.imageDelete.setVisibility(View.GONE);

            // The resource id is turned into an Integer, which Glide loads as a drawable resource
            // rather than as a path or address.
            Glide.with(mContext).load(Integer.valueOf(mList.get(position).getResId())).into(holder.image);

        } else {
            // Every type other than 1 and 2 shows the delete button; only the mask differs between
            // type 3 and the rest.
            holder.imageDelete.setVisibility(View.VISIBLE);
            if (type == 3) {
                holder.viewMask.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(mList.get(position).getUrl())
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .into(holder.image);
            } else {
                holder.viewMask.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(mList.get(position).getUrl())
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_default)
                        .into(holder.image);

            }
        }

        // A new listener is attached on each bind, so the position it reports belongs to the row
        // this recycled view now shows. The type is read again from the list when the tap happens.
        holder.imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickDelete != null) {
                    // With no callback given to the constructor, tapping delete does nothing.
                    mOnClickDelete.delete(position, mList.get(position).getType());
                }
            }
        });
        return view;
    }

    class ViewHolder {
        ImageView image;//图片
        ImageView imageDelete;//删除
        View viewMask;
    }

    /**
     * Called from the delete button with the row position and that entry's type, for example 3 for
     * a remote picture.
     */
    public interface OnClickDelete {
        void delete(int position, int type);
    }
}
