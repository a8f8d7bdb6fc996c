/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.NormalListDialog); not the real library.
 * A title over a list of DialogMenuItem rows (icon and text), built in code; a row click goes to the
 * OnOperItemClickL.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

import java.util.ArrayList;

public class NormalListDialog extends BaseDialog<NormalListDialog> {

    private final ArrayList<DialogMenuItem> mContents;
    private String mTitle = "提示";
    private LayoutAnimationController mLac;
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;
    private ListView mLv;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> baseItems) {
        super(context);
        mContents = baseItems == null ? new ArrayList<DialogMenuItem>() : baseItems;
        widthScale(0.8f);
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController lac) {
        mLac = lac;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(dp2px(18), dp2px(10), 0, dp2px(10));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setTextColor(Color.WHITE);
        mTvTitle.setBackgroundColor(Color.parseColor("#303030"));
        container.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLv = new ListView(mContext);
        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setVerticalScrollBarEnabled(false);
        container.addView(mLv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mLv.setAdapter(new ListDialogAdapter());
        mLv.setLayoutAnimation(mLac);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
    }

    private class ListDialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mContents.size();
        }

        @Override
        public Object getItem(int position) {
            return mContents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
            DialogMenuItem item = mContents.get(position);
            row.setText(item.getmOperName());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(Color.parseColor("#303030"));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp2px(18), dp2px(12), dp2px(18), dp2px(12));
            row.setCompoundDrawablePadding(dp2px(10));
            row.setCompoundDrawablesWithIntrinsicBounds(item.getmResId(), 0, 0, 0);
            return row;
        }
    }
}
