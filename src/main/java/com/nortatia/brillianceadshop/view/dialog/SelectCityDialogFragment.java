/*
 * Passes the region list and a tag to the fragment through its arguments bundle. On dialog
 * creation it builds a titled box holding a three-tab AddressSelector and shows that box as a
 * sheet. A tap on the first two tabs fetches that region's children; the selector then either
 * shows them or, if none come back, ends the pick. Ending the pick reads the selector's confirmed
 * map, hands it to a known host and dismisses the sheet, so finish relies on onCreateDialog having
 * set selector.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.my.base.commonui.network.RxSubscriber;
import com.nortatia.brillianceadshop.activity.home.wholesale.OrderConfirmActivity;
import com.nortatia.brillianceadshop.activity.my.AddAddressActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.CodeViews;
import com.nortatia.brillianceadshop.view.addressselector.AddressSelector;
import com.nortatia.brillianceadshop.view.addressselector.OnItemClickListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet to pick a province, city and area, loading each level's children from the server
 * (UserService.getRegion). When an area (or a region without children) is picked, the host's
 * region(Map) gets {regionId: full name} and the sheet closes. Tag "address" is the address
 * editor, "order" the order confirmation.
 */
public class SelectCityDialogFragment extends DialogFragment {

    private List<CityBean> cities;
    private String tag;
    private AddressSelector selector;

    @SuppressWarnings("unchecked")
    public static SelectCityDialogFragment newInstance(List<CityBean> cities, String tag) {
        Bundle args = new Bundle();
        // The cast throws if the given List implementation is not Serializable. Keeping the values
        // in arguments lets onCreateDialog read them again after the fragment is recreated.
        args.putSerializable("cities", (Serializable) cities);
        args.putString("tag", tag);
        SelectCityDialogFragment fragment = new SelectCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cities = (List<CityBean>) getArguments().getSerializable("cities");
            tag = getArguments().getString("tag");
        }
        LinearLayout root = CodeViews.messageBox(getActivity(), "所在地区", null, null, null, null, null);
        selector = new AddressSelector(getActivity());
        selector.setTabAmount(3);
        selector.setCities(cities);
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector s, final CityBean city, int position, int tab) {
                // Tab 2 is the last of the three tabs set above. For example, tapping an area on
                // tab 2 closes the sheet with no request, while tapping a province on tab 0 loads
                // its children.
                if (tab >= 2) {
                    finish();
                    return;
                }
                new UserService().getRegion(city.getRegionId(), new RxSubscriber<List<CityBean>>(getActivity()) {
                    @Override
                    public void getNext(List<CityBean> children) {
                        // The reply can arrive after the host screen has closed; without this
                        // check, finish or refresh would touch a dead activity.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A region with no children counts as a final pick: an empty reply for a
                        // province closes the sheet with that province chosen.
                        if (children == null || children.isEmpty()) {
                            finish();
                            return;
                        }
                        // The children must be stored on the tapped bean before refresh, or the
                        // selector has nothing to show on the next tab.
                        city.setChildList(children);
                        selector.refresh(city);
                    }

                    @Override
                    public void getError(String error) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // The sheet stays open on the picked level, so the region can be tapped again.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), error);
                    }
                });
            }
        });
        // The selector takes half the screen height; for example, a 1920 px screen gives 960 px.
        root.addView(selector, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDisplayMetrics().heightPixels * 0.5f)));
        return CodeViews.sheet(getActivity(), root, true);
    }

    private void finish() {
        Map<Integer, String> map = selector.confirm();
        // Hosts other than these two receive nothing, but the sheet still closes.
        if (getActivity() instanceof AddAddressActivity) {
            ((AddAddressActivity) getActivity()).region(map);
        } else if (getActivity() instanceof OrderConfirmActivity) {
            ((OrderConfirmActivity) getActivity()).region(map);
        }
        // finish can run from a network callback after the host has saved its state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }
}
