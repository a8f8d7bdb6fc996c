/*
 * Shows a sheet in one of two modes chosen by the mode argument. Mode 1 builds a fixed confirm box
 * from the first city and prices[0] and returns early. Mode 0 embeds a three-tab AddressSelector:
 * each tap records the tab as level and rewrites the price line; for tabs below 2 it also loads
 * that region's children from the server and refreshes the selector. Confirming reads the
 * selector's current choice, so both level and the selector state must be set before a
 * ProxyAreaMsg is posted.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.model.msg.ProxyAreaMsg;
import com.nortatia.brillianceadshop.model.msg.RenewMsg;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.CodeViews;
import com.nortatia.brillianceadshop.view.addressselector.AddressSelector;
import com.nortatia.brillianceadshop.view.addressselector.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Agency region sheet. Mode 0 (apply): pick a province, a city or an area (children loaded from
 * the server); the price shown is prices[level] (0 province, 1 city, 2 area) and "确认申请" posts
 * ProxyAreaMsg(regionId, level). Mode 1 (renew): the one region given, at prices[0]; "确认续费"
 * posts RenewMsg(regionId).
 */
public class ProxySelectCityDialogFragment extends DialogFragment {

    private List<CityBean> cities;
    private double[] prices;
    private int mode;
    private AddressSelector selector;
    private TextView textPrice;
    /**
     * -1 until the first tap in the selector; the confirm button refuses to post while it is below
     * 0.
     */
    private int level = -1;

    public static ProxySelectCityDialogFragment newInstance(List<CityBean> cities, double[] prices, int mode) {
        Bundle args = new Bundle();
        args.putSerializable("cities", (Serializable) cities);
        args.putDoubleArray("prices", prices);
        args.putInt("mode", mode);
        ProxySelectCityDialogFragment fragment = new ProxySelectCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private double price(int index) {
        // A null array or an index outside it gives 0 instead of throwing; e.g. prices {5000,
        // 2000, 800} with tab 1 gives 2000.
        return prices != null && index >= 0 && index < prices.length ? prices[index] : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cities = (List<CityBean>) getArguments().getSerializable("cities");
            prices = getArguments().getDoubleArray("prices");
            mode = getArguments().getInt("mode");
        }
        if (mode == 1) {
            // With no cities, the renewal posts region id 0.
            final int regionId = cities != null && !cities.isEmpty() ? cities.get(0).getRegionId() : 0;
            return CodeViews.sheet(getActivity(), CodeViews.messageBox(getActivity(), "续费代理",
                    "续费一年：" + getString(com.nortatia.brillianceadshop.R.string.rmb) + MathUtils.formatDoubleToInt(price(0)),
                    "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    }, "确认续费", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new RenewMsg(regionId));
                            dismiss();
                        }
                    }), true);
        }
        LinearLayout root = CodeViews.messageBox(getActivity(), "选择代理区域", "请选择代理区域", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确认申请", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<Integer, String> map = selector.confirm();
                // An untouched selector and an empty confirm() result both stop here with a toast.
                if (level < 0 || map.isEmpty()) {
                    ToastUtils.showToast("请选择代理区域");
                    return;
                }
                // Only the first key the map's iterator yields is posted as the region.
                int regionId = map.keySet().iterator().next();
                EventBus.getDefault().post(new ProxyAreaMsg(regionId, level));
                dismiss();
            }
        });
        // The message box's second child is taken as the price line and rewritten on every tap.
        textPrice = (TextView) root.getChildAt(1);
        selector = new AddressSelector(getActivity());
        selector.setTabAmount(3);
        selector.setCities(cities);
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector s, final CityBean city, int position, int tab) {
                level = tab;
                Map<Integer, String> map = selector.confirm();
                // An empty selection shows just the price, with no name before it.
                String name = map.isEmpty() ? "" : map.values().iterator().next();
                textPrice.setText(name + "  " + getString(com.nortatia.brillianceadshop.R.string.rmb) + MathUtils.formatDoubleToInt(price(tab)) + "/年");
                // Tab 2 is the last level, so no children are requested for it.
                if (tab >= 2) {
                    return;
                }
                new UserService().getRegion(city.getRegionId(), new RxSubscriber<List<CityBean>>(getActivity()) {
                    @Override
                    public void getNext(List<CityBean> children) {
                        // An empty or missing child list leaves the selector as it is; a failed
                        // request likewise changes nothing.
                        if (getActivity() == null || getActivity().isFinishing() || children == null || children.isEmpty()) {
                            return;
                        }
                        city.setChildList(children);
                        selector.refresh(city);
                    }

                    @Override
                    public void getError(String error) {
                    }
                });
            }
        });
        // The selector gets 45% of the screen height and goes in at index 2, right after the price
        // line.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().heightPixels * 0.45f));
        lp.topMargin = CodeViews.dp(getActivity(), 10);
        root.addView(selector, 2, lp);
        return CodeViews.sheet(getActivity(), root, true);
    }
}
