/*
 * Builds its whole layout in code: a bar of equal-width tabs, a divider, and a list whose adapter
 * always shows the current tab's list. All state lives in three lists indexed by tab (tabs, lists,
 * picked) plus tabIndex. setTabAmount sizes these lists, setCities fills the first level, pick
 * records a choice and clears deeper tabs, and refresh opens the next tab. setCities must run
 * before anything shows, and refresh must run while tabIndex is still on the tab just picked.
 */
package com.nortatia.brillianceadshop.view.addressselector;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.model.msg.ProxyAreaPriceMsg;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Region picker: a row of level tabs (province, city, area; setTabAmount says how many) over the
 * list of the current level. Picking a region names its tab, tells the OnItemClickListener (the
 * host then loads the children and calls refresh(region) to open the next tab) and posts
 * ProxyAreaPriceMsg with the region's level (1 province, 2 city, 3 area). confirm() gives the
 * deepest picked region: its id and its full name.
 */
public class AddressSelector extends LinearLayout {

    private final LinearLayout tabBar;
    private final ListView listView;
    private final CityAdapter adapter = new CityAdapter();
    private final List<Tab> tabs = new ArrayList<>();
    /** Region list shown on each tab; null until the tab has been opened. */
    private final List<List<CityBean>> lists = new ArrayList<>();
    /** Region picked on each tab, or null. */
    private final List<CityBean> picked = new ArrayList<>();
    private int tabAmount = 3;
    /**
     * Index of the tab whose list is shown; it stays between 0 and tabAmount - 1.
     */
    private int tabIndex;
    private boolean must;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        // The tab bar is 44dp high; the 1px view added below it is the divider.
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(context, 44)));
        View line = new View(context);
        line.setBackgroundColor(CodeViews.LINE);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        listView = new ListView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Inside a scrolling parent (no height limit) the list shows all its rows.
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is
                    // the largest size it can carry; AT_MOST with that size lets the list measure
                    // every row.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        listView.setAdapter(adapter);
        // Weight 1 gives the list whatever height is left under the tab bar when the selector
        // itself has a fixed height.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        // Builds the three default tabs; until setCities runs, every list is null and only the
        // empty first tab shows.
        setTabAmount(3);
    }

    public void setTabAmount(int amount) {
        // Zero or a negative amount still gives one tab. Rebuilding drops all lists and picks, so
        // setCities has to follow.
        tabAmount = Math.max(1, amount);
        tabs.clear();
        lists.clear();
        picked.clear();
        tabBar.removeAllViews();
        for (int i = 0; i < tabAmount; i++) {
            final Tab tab = new Tab(i, CodeViews.text(getContext(), "请选择", 14, CodeViews.TEXT_333));
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab.index);
                }
            });
            tabBar.addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
            // lists and picked grow alongside tabs, so all three keep the same size and indexing.
            lists.add(null);
            picked.add(null);
        }
        tabIndex = 0;
        updateTabs();
    }

    /** The first level's regions; the picker starts over on the first tab. */
    public void setCities(List<CityBean> cities) {
        for (int i = 0; i < tabAmount; i++) {
            lists.set(i, null);
            picked.set(i, null);
            tabs.get(i).view.setText("请选择");
        }
        // The caller's list is stored as given, not copied; a null list shows as an empty first
        // tab.
        lists.set(0, cities == null ? new ArrayList<CityBean>() : cities);
        tabIndex = 0;
        show();
    }

    /** When true a tab can be opened only once the tab before it has a pick. */
    public void setMust(boolean must) {
        this.must = must;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Opens the next tab with the children of city (picked on the current tab); nothing happens
     * when the current tab is the last one or city has no children.
     */
    public void refresh(CityBean city) {
        // In any of these cases, tabs and lists stay as they are. The next tab is tabIndex + 1, so
        // this must run while the picked tab is still current, as it is inside the item-click
        // listener.
        if (city == null || city.getChildList() == null || city.getChildList().isEmpty() || tabIndex + 1 >= tabAmount) {
            return;
        }
        tabIndex++;
        lists.set(tabIndex, city.getChildList());
        // Example with three tabs: a province picked on tab 0 moves tabIndex to 1 and puts its
        // cities in lists[1]. Picks on tabs 1 and 2 are cleared and lists[2] is dropped, so tab 2
        // stays hidden until a city is picked and refreshed.
        for (int i = tabIndex; i < tabAmount; i++) {
            picked.set(i, null);
            tabs.get(i).view.setText("请选择");
        }
        for (int i = tabIndex + 1; i < tabAmount; i++) {
            lists.set(i, null);
        }
        show();
    }

    /**
     * The deepest picked region: one entry, its id and its full name (e.g. "广东省深圳市南山区");
     * empty when nothing is picked.
     */
    public Map<Integer, String> confirm() {
        Map<Integer, String> map = new LinkedHashMap<>();
        StringBuilder name = new StringBuilder();
        CityBean last = null;
        // pick clears every tab after the one picked, so picks run without gaps from tab 0 and the
        // first null ends the path. E.g. [广东省, 深圳市, null] gives {id of 深圳市: "广东省深圳市"}; a null
        // region name adds nothing.
        for (CityBean city : picked) {
            if (city == null) {
                break;
            }
            name.append(city.getRegionName() == null ? "" : city.getRegionName());
            last = city;
        }
        if (last != null) {
            map.put(last.getRegionId(), name.toString());
        }
        return map;
    }

    private void pick(int position) {
        List<CityBean> list = lists.get(tabIndex);
        // Clicks outside the current list, or on a tab with no list, are ignored.
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        CityBean city = list.get(position);
        picked.set(tabIndex, city);
        tabs.get(tabIndex).view.setText(city.getRegionName());
        // Deeper picks no longer belong under this region, so their lists are dropped and
        // updateTabs hides those tabs.
        for (int i = tabIndex + 1; i < tabAmount; i++) {
            picked.set(i, null);
            lists.set(i, null);
            tabs.get(i).view.setText("请选择");
        }
        updateTabs();
        adapter.notifyDataSetChanged();
        // Saved before the listener runs, because a listener that calls refresh moves tabIndex
        // forward. The posted level is this tab counted from 1 (e.g. a city on tab 1 posts 2).
        int pickedTab = tabIndex;
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, position, pickedTab);
        }
        EventBus.getDefault().post(new ProxyAreaPriceMsg(pickedTab + 1));
    }

    private void selectTab(int index) {
        // A tab with no list has not been opened yet and cannot be chosen.
        if (lists.get(index) == null) {
            return;
        }
        if (must && index > 0 && picked.get(index - 1) == null) {
            return;
        }
        // Going back to an earlier tab keeps the later picks; they are cleared only when a new
        // region is picked there.
        boolean same = index == tabIndex;
        tabIndex = index;
        show();
        if (onTabSelectedListener != null) {
            if (same) {
                onTabSelectedListener.onTabReselected(this, tabs.get(index));
            } else {
                onTabSelectedListener.onTabSelected(this, tabs.get(index));
            }
        }
    }

    private void show() {
        updateTabs();
        adapter.notifyDataSetChanged();
        // Each list switch starts scrolled to the first row.
        listView.setSelection(0);
    }

    private void updateTabs() {
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.index == tabIndex ? CodeViews.ORANGE : CodeViews.TEXT_333);
            // Tab 0 always shows. Unopened tabs are INVISIBLE rather than GONE, so they keep their
            // share of the width and the opened tabs don't widen.
            tab.view.setVisibility(lists.get(tab.index) != null || tab.index == 0 ? VISIBLE : INVISIBLE);
        }
    }

    private class CityAdapter extends BaseAdapter {
        private List<CityBean> current() {
            // Reads the shared state on every call, so notifyDataSetChanged after any change to
            // tabIndex or lists is all the list needs; a missing list counts as empty.
            List<CityBean> list = tabIndex < lists.size() ? lists.get(tabIndex) : null;
            return list == null ? new ArrayList<CityBean>() : list;
        }

        @Override
        public int getCount() {
            return current().size();
        }

        @Override
        public Object getItem(int position) {
            return current().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // Rows are plain TextViews built in code, so any TextView can be reused and only new
            // rows need styling.
            if (convertView instanceof TextView) {
                tv = (TextView) convertView;
            } else {
                tv = CodeViews.text(getContext(), "", 14, CodeViews.TEXT_333);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(CodeViews.dp(getContext(), 15), 0, CodeViews.dp(getContext(), 15), 0);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CodeViews.dp(getContext(), 44)));
            }
            CityBean city = current().get(position);
            // Compared by reference: only the very object stored by pick is marked, not an equal
            // one from another list.
            boolean isPicked = city == picked.get(tabIndex);
            tv.setText(isPicked ? city.getRegionName() + "  ✓" : city.getRegionName());
            tv.setTextColor(isPicked ? CodeViews.ORANGE : CodeViews.TEXT_333);
            return tv;
        }
    }

    /** One level tab; index 0 is the first level. */
    public static class Tab {
        private final int index;
        private final TextView view;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        /**
         * Lets tab listeners tell which level was chosen.
         */
        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }
}
