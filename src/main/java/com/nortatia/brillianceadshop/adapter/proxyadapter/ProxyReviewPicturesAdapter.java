/*
 * Shows each review picture model as a vertical cell: a center-cropped image loaded by Glide from
 * the model's URL, with a small grey caption below it. Cells are built in code the first time and
 * then recycled through a ViewHolder kept in the view's tag, so binding only reloads the image and
 * resets the caption. The list is the caller's own reference; a null list becomes an empty one,
 * giving zero cells.
 */
package com.nortatia.brillianceadshop.adapter.proxyadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.ReviewPictureModel;
import com.nortatia.brillianceadshop.view.CodeViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a shop application (ID card, licence, logo, shop photo): each cell shows the picture
 * and its caption (getShopName holds the caption).
 */
public class ProxyReviewPicturesAdapter extends BaseAdapter {

    private Context context;
    private List<ReviewPictureModel> mList;

    public ProxyReviewPicturesAdapter(Context context, List<ReviewPictureModel> list) {
        this.context = context;
        this.mList = list == null ? new ArrayList<ReviewPictureModel>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available. The new cell stores its holder
        // as its tag, and the else branch depends on that when it reads the holder back.
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.image = new ImageView(context);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image fills the cell's width at a fixed height of 80 dp. Center-crop fills that
            // box and trims whatever overflows, so the picture is not stretched.
            cell.addView(holder.image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 80)));
            holder.name = CodeViews.text(context, "", 12, CodeViews.TEXT_666);
            holder.name.setGravity(Gravity.CENTER);
            holder.name.setPadding(0, CodeViews.dp(context, 4), 0, CodeViews.dp(context, 4));
            cell.addView(holder.name);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReviewPictureModel model = mList.get(position);
        // The image is requested again on every bind, so a recycled cell loads the current model's
        // URL. The default drawable shows while loading and also when the load fails.
        Glide.with(context).load(model.getUrl())
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(holder.image);
        holder.name.setText(model.getShopName());
        return convertView;
    }

    /**
     * Keeps the cell's two child views so that binding can set them without searching the view
     * tree.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;
    }
}
