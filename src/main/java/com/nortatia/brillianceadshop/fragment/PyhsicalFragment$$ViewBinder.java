package com.nortatia.brillianceadshop.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortatia.brillianceadshop.R;

/**
 * Binds the list, the refresh layout and the empty view, and routes clicks on the empty view to
 * onClick.
 */
public class PyhsicalFragment$$ViewBinder<T extends PyhsicalFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'mSl'");
    target.mSl = finder.castView(view, R.id.swipeLayout, "field 'mSl'");
    view = finder.findRequiredView(source, R.id.rv_list_pyh, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_list_pyh, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.view_empty, "field 'viewEmpty' and method 'onClick'");
    target.viewEmpty = view;
    // The debouncing listener drops taps that follow one another quickly, so one retry does not
    // start several refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listener set on viewEmpty is not removed here; only the field references are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.mSl = null;
    target.mRv = null;
    target.viewEmpty = null;
  }
}
