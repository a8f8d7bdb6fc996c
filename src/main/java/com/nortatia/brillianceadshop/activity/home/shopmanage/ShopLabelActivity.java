/*
 * Shows the shop's labels handed in by the caller. initData reads the list from the "label" extra.
 * initLabel turns each entry's fans-card name into one chip in the LabelsView, or shows the
 * empty-state text when the list is null or empty.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.donkingliang.labels.LabelsView;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ShopLabelBean;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class ShopLabelActivity extends BaseAct {
    @Bind(R.id.labels)
    LabelsView labelsView;
    @Bind(R.id.text_no_label)
    TextView textNoLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_label;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺标签");
        // ShopManageActivity puts this serialized list under the same key. If the extra is absent
        // the cast yields null, and initLabel takes the empty branch.
        List<ShopLabelBean> labels = (List<ShopLabelBean>) getIntent().getSerializableExtra("label");
        initLabel(labels);
    }

    private void initLabel(List<ShopLabelBean> labels) {
        if (labels != null && labels.size() > 0) {
            textNoLabel.setVisibility(View.GONE);
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                labelList.add(labels.get(i).getFansCardName());
            }
            labelsView.setLabels(labelList);
        } else {
            textNoLabel.setVisibility(View.VISIBLE);
        }
    }
}
