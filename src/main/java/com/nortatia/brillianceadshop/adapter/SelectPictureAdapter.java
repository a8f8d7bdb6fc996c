/*
 * A BaseAdapter over PictureModel entries for a picture picker. Selected pictures show their sort
 * value in place of the select icon. Unselected ones show the icon, and a mask covers them when
 * isNull is false. The flag applies to the whole list and changes only through the constructor or
 * setList, which also swaps the list and redraws every row.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.PictureModel;
import com.my.base.commonui.utils.LogUtils;

import java.util.List;

public class SelectPictureAdapter extends BaseAdapter {

    /**
     * Read for unselected pictures on each row: true leaves them unmasked and false masks them.
     */
    private boolean isNull = true;
    private Context mContext;

    private List<PictureModel> mImgs;

    public SelectPictureAdapter(Context context, List<PictureModel> imgs, boolean isNull) {
        this.isNull = isNull;
        mContext = context;
        mImgs = imgs;
    }

    /**
     * The list and the flag are replaced together, and then notifyDataSetChanged redraws every row
     * so the masks and sort numbers match the new state.
     */
    public void setList(List<PictureModel> imgs, boolean isNull) {
        this.isNull = isNull;
        this.mImgs = imgs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mImgs must not be null, because the count is simply its size.
        return mImgs.size();
    }

    @Override
    public Object getItem(int position) {
        return mImgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once, and its child views are cached in a ViewHolder stored as the
        // tag. Recycled views get their holder back through getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_picture, null);
            holder.image = convertView.findViewById(R.id.image);
            holder.imageSelect = convertView.findViewById(R.id.image_select);
            holder.textSelectSort = convertView.findViewById(R.id.text_select_sort);
            holder.viewMask =  convertView.findViewById(R.id.view_mask);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PictureModel model = mImgs.get(position);

        // Each branch sets the select icon, the sort text and the mask, so a recycled view never
        // keeps state from its previous picture.
        if (model.isSelect()) {
            holder.imageSelect.setVisibility(View.GONE);
            holder.textSelectSort.setVisibility(View.VISIBLE);
            holder.textSelectSort.setText(String.valueOf(model.getSort()));

            //蒙版隐藏
            holder.viewMask.setVisibility(View.GONE);

        }else{
            holder.imageSelect.setVisibility(View.VISIBLE);
            holder.textSelectSort.setVisibility(View.GONE);
            //不能再选时，未选中的图片显示蒙版
            if(!isNull){
                //蒙版显示
                holder.viewMask.setVisibility(View.VISIBLE);
            }else{
                //蒙版隐藏
                holder.viewMask.setVisibility(View.GONE);
            }

        }

        LogUtils.i("XXX","path : "+ model.getPath());

        // The image is loaded on every bind, including recycled views, with the default drawable
        // while loading and on error.
        Glide.with(mContext).load(model.getPath()).placeholder(R.drawable.image_default).error(R.drawable.image_default).into(holder.image);

        return convertView;
    }

    /**
     * Holds the child views that are found once for each inflated row.
     */
    class ViewHolder {
        ImageView image,imageSelect;
        //选择排序
        TextView textSelectSort;
        View viewMask;
    }
}
