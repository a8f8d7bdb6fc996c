/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.ActionSheetDialog); not the real library.
 * A sheet at the bottom of the screen: an optional title, the item texts and a "取消" button, built in
 * code. An item click goes to the OnOperItemClickL; "取消" closes the sheet.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {

    private final ArrayList<String> mContents = new ArrayList<>();
    private String mTitle = "提示";
    private boolean mIsTitleShow = true;
    private OnOperItemClickL mOnOperItemClickL;
    private TextView mTvTitle;
    private ListView mLv;
    private TextView mTvCancel;

    /**
     * animateView is ignored here. The library passes it to its bottom base dialog, which animates
     * that view behind the sheet as the sheet opens and closes.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        if (items != null) {
            mContents.addAll(Arrays.asList(items));
        }
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        int margin = dp2px(10);
        container.setPadding(margin, margin, margin, margin);

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ddffffff"), dp2px(5)));

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(dp2px(10), dp2px(10), dp2px(10), dp2px(10));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        sheet.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mLv = new ListView(mContext);
        mLv.setCacheColorHint(Color.TRANSPARENT);
        mLv.setVerticalScrollBarEnabled(false);
        sheet.addView(mLv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(sheet, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setText("取消");
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        mTvCancel.setTextColor(Color.parseColor("#44A2FF"));
        mTvCancel.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ddffffff"), dp2px(5)));
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelLp.topMargin = dp2px(7);
        container.addView(mTvCancel, cancelLp);
        return container;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mLv.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mContents) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setGravity(Gravity.CENTER);
                row.setTextColor(Color.parseColor("#44A2FF"));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
                return row;
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
    }
}
