/*
 * Lists fans in a scrolling list inside a confirm box and turns the marked ones into a list of
 * user ids. The dialog, its adapter and the item listener all work on the one list passed in,
 * which is stored without copying. A toggle on a bean is therefore seen both by the adapter when
 * it rebinds and by the confirm loop.
 */
package com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.redshareadapter.FansListAdapter;
import com.nortatia.brillianceadshop.model.FansModel;
import com.nortatia.brillianceadshop.model.msg.FansIdsEvent;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Pick the fans who may take the red pack: tapping a fan toggles its mark; "确定" posts
 * FansIdsEvent with the user ids of the marked fans and closes. The marks live on the beans, so
 * reopening the dialog with the same list shows the earlier choice.
 */
public class FansListDialog extends BaseDialog<FansListDialog> {

    private List<FansModel.FansVosBean> fans;

    public FansListDialog(Activity activity, List<FansModel.FansVosBean> fans) {
        super(activity);
        // A null list becomes an empty one, so the dialog shows no rows and confirm posts an empty
        // id list.
        this.fans = fans == null ? new ArrayList<FansModel.FansVosBean>() : fans;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        LinearLayout root = CodeViews.messageBox(mContext, "指定粉丝", null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids keep the list's order; with nothing marked, an empty list is still posted.
                List<Integer> ids = new ArrayList<>();
                for (FansModel.FansVosBean bean : fans) {
                    if (bean.isSelect()) {
                        ids.add(bean.getUserIdX());
                    }
                }
                FansIdsEvent event = new FansIdsEvent();
                event.setFansIdList(ids);
                EventBus.getDefault().post(event);
                dismiss();
            }
        });
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final FansListAdapter adapter = new FansListAdapter(R.layout.item_dialog_fans_list, fans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // position indexes the same list the adapter was given, so it finds the tapped
                // bean.
                FansModel.FansVosBean bean = fans.get(position);
                bean.setSelect(!bean.isSelect());
                // Only the tapped row is rebound to show its new mark.
                adapter.notifyItemChanged(position);
            }
        });
        // The list gets a fixed height of half the screen and scrolls within it: on a screen 1920
        // pixels tall it is 960 pixels, whatever the number of fans.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.5f));
        lp.topMargin = CodeViews.dp(mContext, 10);
        // The list is inserted just before the box's last child.
        root.addView(recyclerView, root.getChildCount() - 1, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
