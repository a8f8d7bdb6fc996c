/*
 * Pages through a list of pictures with one PicFrag per item and lets the caller delete the
 * current one. init builds the fragments, an adapter over them and a page listener. It runs only
 * while isInit is false, which deleteCurrent resets before rebuilding from the shortened list.
 * mCurPos tracks the shown index; it is updated on each page selection and reported to
 * OnChangeLis, which must be set before the user swipes.
 */
package com.nortatia.brillianceadshop.view.preview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.nortatia.brillianceadshop.model.PicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager的包装
 */

public class PicPreview extends ViewPager {

    private List<PicModel> mData;
    private int mCurPos;
    private OnChangeLis mOnChangeLis;
    private FragmentManager mFm;
    private String mTag;
    private boolean isInit;
    private List<Fragment> fList;

    public PicPreview(Context context) {
        super(context);
    }

    public PicPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(final FragmentManager fm, List<PicModel> data, int curPos,String tag) {
        // Null or empty data returns at once, leaving any earlier adapter in place; deleteCurrent
        // clears the adapter itself for an empty list.
        if (data == null || data.size() <= 0)return;
        if (isInit)return;
        // Clamps the start index: with 3 items, -2 becomes 0 and 5 becomes 2.
        if (curPos <= 0) curPos = 0;
        else if (curPos >= data.size()) curPos = data.size() - 1;
        if (fList == null)fList = new ArrayList<>();
        else fList.clear();
        for (int i = 0;i < data.size();i++){
            fList.add(PicFrag.getInstance(data.get(i),tag));
        }
        setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fList.get(position);
            }

            @Override
            public int getCount() {
                return fList.size();
            }

            @Override
            public long getItemId(int position) {
                // Item ids follow each fragment's identity rather than its position, so after a
                // delete the adapter looks up the remaining fragments under their own ids.
                return fList.get(position).hashCode();
            }
        });
        mFm = fm;
        mTag = tag;
        mData = data;
        mCurPos = curPos;
        setCurrentItem(mCurPos);
        isInit = true;
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurPos = position;
                mOnChangeLis.onChange(mCurPos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int getCurPos() {
        return mCurPos;
    }

    public void setOnChangeLis(OnChangeLis onChangeLis) {
        mOnChangeLis = onChangeLis;
    }

    /**
     * 删除当前图片
     */
    public int deleteCurrent(){
        // mData is the caller's list, so the caller sees this removal too. fList is trimmed at the
        // same index so the two lists stay aligned.
        mData.remove(mCurPos);
        fList.remove(mCurPos);
        // Steps back one page so the index stays valid. Deleting index 2 of 3 leaves index 1,
        // while deleting index 0 stays at 0, which now shows the next picture.
        if (mCurPos > 0) mCurPos--;
        isInit = false;
        if (mData.isEmpty()) setAdapter(null);
        // With an empty list, init returns at once and the pager is left without an adapter; the
        // returned index is then 0.
        init(mFm,mData,mCurPos,mTag);
        return mCurPos;
    }

    public interface OnChangeLis {
        void onChange(int position);
    }
}
