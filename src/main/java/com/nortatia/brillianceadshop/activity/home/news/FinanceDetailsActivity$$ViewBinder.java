package com.nortatia.brillianceadshop.activity.home.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortatia.brillianceadshop.R;

public class FinanceDetailsActivity$$ViewBinder<T extends com.nortatia.brillianceadshop.activity.home.news.FinanceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finance_details_outNum_tv, "field 'financeDetailsOutNumTv'");
    target.financeDetailsOutNumTv = finder.castView(view, R.id.finance_details_outNum_tv, "field 'financeDetailsOutNumTv'");
    view = finder.findRequiredView(source, R.id.finance_details_inNum_tv, "field 'financeDetailsInNumTv'");
    target.financeDetailsInNumTv = finder.castView(view, R.id.finance_details_inNum_tv, "field 'financeDetailsInNumTv'");
    view = finder.findRequiredView(source, R.id.finance_details_record_recyclerView, "field 'financeDetailsRecordRecyclerView'");
    target.financeDetailsRecordRecyclerView = finder.castView(view, R.id.finance_details_record_recyclerView, "field 'financeDetailsRecordRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.financeDetailsOutNumTv = null;
    target.financeDetailsInNumTv = null;
    target.financeDetailsRecordRecyclerView = null;
    target.swipeLayout = null;
  }
}
