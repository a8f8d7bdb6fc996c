/*
 * Shows the result screen after an operating-agency application or renewal. The "tag" extra picks
 * the title and message, and the serializable "data" extra lists up to three free rewards. Each
 * reward type has its own row, and the two divider views appear only between rows that are both
 * visible. Leaving by the button or by Back reports RESULT_OK to the caller.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

import java.util.List;

public class ApplySuccessActivity extends BaseAct {
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.text_djq)
    TextView textDjq;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view_placeholder)
    View viewPlaceholder;
    @Bind(R.id.text_tdxp)
    TextView textTdxp;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view_jifen)
    View viewJifen;
    @Bind(R.id.text_jifen)
    TextView textJifen;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.view_obtain)
    View viewObtain;

    /**
     * Number of reward entries actually read. initView sets it to the list size, capped at 3.
     */
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_success;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Unchecked cast: the extra is expected to be a serialized list of FreeContent. A null or
        // empty list hides the whole reward block through viewObtain.
        List<AgencyConfigBean.FreeContent> frees = (List<AgencyConfigBean.FreeContent>) intent.getSerializableExtra("data");
        String tag = intent.getStringExtra("tag");
        // Only the exact tag "renew" selects the renewal title and message. A null, empty or any
        // other tag falls back to the application wording.
        if (!TextUtils.isEmpty(tag) && tag.equals("renew")) {
            ActionBarWhite.setTitle(this, "续费成功");
            textTip.setText("恭喜运营代理续费成功");
        } else {
            ActionBarWhite.setTitle(this, "申请成功");
            textTip.setText("恭喜运营代理申请成功");
        }
        if (frees != null && frees.size() > 0) {
            viewObtain.setVisibility(View.VISIBLE);

            boolean isTdxp = false;
            boolean isDjq = false;
            boolean isJifen = false;

            if (frees.size() > 3) {
                index = 3;
            } else {
                index = frees.size();
            }

            // Type 0 fills the row behind view1, type 1 the row behind view2, and any other type
            // the row behind view3. A row shows only when its count is above zero, and a later
            // entry of the same type overwrites the earlier text.
            for (int i = 0; i < index; i++) {
                if (frees.get(i).getType() == 0) {
                    if (frees.get(i).getCount() > 0.00) {
                        view1.setVisibility(View.VISIBLE);
                        textTdxp.setText(MathUtils.formatDoubleToInt(frees.get(i).getCount()));
                        isTdxp = true;
                    }
                } else if (frees.get(i).getType() == 1) {
                    if (frees.get(i).getCount() > 0.00) {
                        view2.setVisibility(View.VISIBLE);
                        textDjq.setText(MathUtils.formatDoubleToInt(frees.get(i).getCount()));
                        isDjq = true;
                    }
                } else {
                    if (frees.get(i).getCount() > 0.00) {
                        view3.setVisibility(View.VISIBLE);
                        textJifen.setText(MathUtils.formatDoubleToInt(frees.get(i).getCount()));
                        isJifen = true;
                    }
                }
            }

            if (!isTdxp) {
                view1.setVisibility(View.GONE);
            }
            if (!isDjq) {
                view2.setVisibility(View.GONE);
            }
            if (!isJifen) {
                view3.setVisibility(View.GONE);
            }

            // viewPlaceholder appears when the view2 row is shown together with either other row.
            // viewJifen appears when the view1 and view3 rows are both shown. For example,
            // positive counts for types 0 and 2 show only viewJifen, and a single visible row
            // hides both dividers. When view2 is shown with one other row, viewJifen keeps its
            // layout visibility.
            if (isDjq && isTdxp && isJifen) {
                viewPlaceholder.setVisibility(View.VISIBLE);
                viewJifen.setVisibility(View.VISIBLE);
            } else if (isDjq && isTdxp || isDjq && isJifen) {
                viewPlaceholder.setVisibility(View.VISIBLE);
            } else if (isTdxp && isJifen) {
                viewJifen.setVisibility(View.VISIBLE);
            } else {
                viewJifen.setVisibility(View.GONE);
                viewPlaceholder.setVisibility(View.GONE);
            }

        } else {
            viewObtain.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
