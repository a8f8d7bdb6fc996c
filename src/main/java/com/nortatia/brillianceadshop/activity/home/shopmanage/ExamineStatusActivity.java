/*
 * Shows the review status of the shop's submitted information, taken from a DisCheckModel passed
 * as the serializable extra EXAMINE_STATUS. Status 2 shows the failure icon, the reason text if
 * one exists and a redo button. Any other status shows a pending message and hides the reason and
 * button. Redo reopens BasicInfoActivity with the same model, marked editable, under the same
 * extra key.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;

/**
 * Description: 店铺审核状态
 */
public class ExamineStatusActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_status;
    }

    @Bind(R.id.image_status)
    ImageView imageStatus;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.text_reason)
    TextView textReason;
    @Bind(R.id.btn_redo)
    Button btnRedo;

    private DisCheckModel mData;

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "基本信息");
        // This key is also the one onViewClicked uses when handing the model to BasicInfoActivity.
        mData = (DisCheckModel) getIntent().getSerializableExtra("EXAMINE_STATUS");
        initView();
    }

    private void initView() {
        // Without the extra the views keep whatever the layout defines.
        if (mData == null) {
            return;
        }
        // Only status 2 counts as a failure; every other value is shown as submitted and under
        // review.
        if (mData.getStatus() == 2) {//审核失败
            imageStatus.setImageResource(R.drawable.icon_review_fail);
            textStatus.setText("您的店铺信息审核失败！");
            // The reason is shown only when checkDetail has text; otherwise textReason keeps its
            // layout visibility.
            if (!TextUtils.isEmpty(mData.checkDetail)){
                textReason.setVisibility(View.VISIBLE);
                textReason.setText(mData.checkDetail);
            }
            btnRedo.setVisibility(View.VISIBLE);
        } else {
            imageStatus.setImageResource(R.drawable.icon_success_ok);
            textStatus.setText("您的店铺信息提交成功，平台正在\n审核中，请耐心等待！");
            textReason.setVisibility(View.GONE);
            btnRedo.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_redo)
    public void onViewClicked() {
        Intent intent = new Intent(ExamineStatusActivity.this, BasicInfoActivity.class);
        // isNoEdit is cleared before putExtra, so the copy BasicInfoActivity receives already
        // allows editing.
        mData.isNoEdit = false;
        intent.putExtra("EXAMINE_STATUS", mData);
        startActivity(intent);
    }
}
