/*
 * Shows a popup list whose entries come from a string-array resource. initWindow inflates the list
 * layout, fills a ListFilterCommonAdapter with those strings and wraps the view in a wrap-content
 * PopupWindow that it stores in the inherited window field. Picking an entry passes its position
 * to the listener set with setListener, when one is set, and then dismisses the popup. A click on
 * the content view itself also dismisses the popup.
 */
package com.my.base.commonui.window;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.my.base.commonui.R;
import com.my.base.commonui.adapter.ListFilterCommonAdapter;
import com.my.base.commonui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ListFilterWindow extends BasePopupWindow {
    private ListView listView;
    private int textArrayResId;//int 对应 string-array资源
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick(int position);
    }


    public ListFilterWindow(BaseActivity activity, int textArrayResId) {
        super(activity);
        this.textArrayResId = textArrayResId;
    }

    /**
     * 设置点击监听
     *
     * @param listener
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_filter, null);
        listView = view.findViewById(R.id.listView);
        // The array is copied into an ArrayList because Arrays.asList returns a fixed-size list
        // backed by the array.
        ListFilterCommonAdapter adapter = new ListFilterCommonAdapter(activity,
                new ArrayList<>(
                        Arrays.asList(
                                activity.getResources().getStringArray(textArrayResId)
                        )));

        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                if (listener != null) {
                    listener.onClick(position);
                }
                // window is assigned further down in this method, before any click can arrive, so
                // it is set when this runs.
                window.dismiss();
            }
        });

        listView.setAdapter(adapter);
        window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
        window.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null) {
                    window.dismiss();
                }
            }
        });
        return window;
    }
}
