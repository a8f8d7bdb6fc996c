package com.nortatia.brillianceadshop.activity.home.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

/**
 * 消息
 **/
public class ShopMessageActivity extends BaseAct {

    @Bind(R.id.order_msg_img)
    ImageView orderMsgImg;
    @Bind(R.id.order_text_tip_count)
    TextView orderTextTipCount;
    @Bind(R.id.order_msg_state)
    TextView orderMsgState;
    @Bind(R.id.order_msg_time)
    TextView orderMsgTime;
    @Bind(R.id.order_msg_rel)
    RelativeLayout orderMsgRel;
    @Bind(R.id.anno_img)
    ImageView annoImg;
    @Bind(R.id.anno_text_tip_count)
    TextView annoTextTipCount;
    @Bind(R.id.anno_state)
    TextView annoState;
    @Bind(R.id.anno_time)
    TextView annoTime;
    @Bind(R.id.anno_rel)
    RelativeLayout annoRel;
    @Bind(R.id.finance_msg_img)
    ImageView financeMsgImg;
    @Bind(R.id.finance_text_tip_count)
    TextView financeTextTipCount;
    @Bind(R.id.finance_msg_state)
    TextView financeMsgState;
    @Bind(R.id.finance_msg_time)
    TextView financeMsgTime;
    @Bind(R.id.finance_msg_rel)
    RelativeLayout financeMsgRel;
    @Bind(R.id.sys_msg_img)
    ImageView sysMsgImg;
    @Bind(R.id.sys_msg_rel)
    RelativeLayout sysMsgRel;
    @Bind(R.id.sys_text_tip_count)
    TextView sysTextTipCount;
    @Bind(R.id.sys_msg_time)
    TextView sysMsgTime;
    @Bind(R.id.sys_msg_state)
    TextView sysMsgState;
    @Bind(R.id.fs_msg_time)
    TextView fsMsgTime;
    @Bind(R.id.fs_msg_state)
    TextView fsMsgState;
    @Bind(R.id.fs_text_tip_count)
    TextView fsTextTipCount;
    @Bind(R.id.fs_msg_rel)
    RelativeLayout fsMsgRel;
    String noteType = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "消息");
    }

    private void getMsgNum(final String noteType) {
        new MsgService().doMsgNum(noteType, "" + UserManager.getChooseIdentity(), new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (s.equals("0")) {
                    financeTextTipCount.setVisibility(View.INVISIBLE);
                    orderTextTipCount.setVisibility(View.INVISIBLE);
                    fsTextTipCount.setVisibility(View.INVISIBLE);
                } else {
                    switch (noteType) {
                        case "1":
                            financeTextTipCount.setVisibility(View.VISIBLE);
                            financeTextTipCount.setText(s);
                            break;
                        case "2":
                            orderTextTipCount.setVisibility(View.VISIBLE);
                            orderTextTipCount.setText(s);
                            break;
                        case "3":
                            fsTextTipCount.setVisibility(View.VISIBLE);
                            fsTextTipCount.setText(s);
                            break;
                    }
                }
            }

            @Override
            public void getError(String msg) {
                UserLoginManager.getInstance().errorMessageHandle(ShopMessageActivity.this, msg);
            }
        });
    }

    @OnClick({R.id.backIv_white, R.id.anno_rel, R.id.order_msg_rel, R.id.sys_msg_rel, R.id.fs_msg_rel, R.id.finance_msg_rel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backIv_white:
                finish();
                break;
            case R.id.anno_rel:
                startActivity(new Intent(this, AnnouncementActivity.class));
                break;
            case R.id.order_msg_rel:
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.sys_msg_rel:
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.fs_msg_rel:
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.finance_msg_rel:
                ToastUtils.showToast("暂未开放");
                break;
        }
    }
}
