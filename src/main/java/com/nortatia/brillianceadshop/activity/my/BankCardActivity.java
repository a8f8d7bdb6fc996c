/*
 * Lists the user's withdrawal bank cards and lets the user unbind one. On each resume it either
 * loads the list from BankService and switches between the list and empty views, or, when the
 * real-name status is 0, shows a non-cancelable dialog whose outcome arrives as a string event in
 * handlerMsg. Tapping an item child stores its position in index, asks for confirmation and then
 * opens a PayDialog. The password comes back as a MessagePassword event; Event() hashes it and
 * calls deleteBank for the card at index, which reloads the list on success. The activity
 * registers with EventBus in initData and unregisters in onDestroy.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.BankCardAdapter;
import com.nortatia.brillianceadshop.api.service.BankService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.BankCardManageBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.NonRealNameAuthenticationDialog;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankCardActivity extends BaseAct {

    @Bind(R.id.rv_bankcard_list)
    RecyclerView mRv;

    @Bind(R.id.view_bank_card_list)
    View viewList;
    @Bind(R.id.view_empty)
    View viewEmpty;

    private List<BankCardManageBean> bankCardList = new ArrayList<>();

    private BankCardAdapter bankCardAdapter;
    @Bind(R.id.view_pop_parent)
    View viewPopParent;

    /**
     * Position of the card chosen for unbinding. -1 means none, and Event ignores password events
     * while it is -1.
     */
    private int index = -1;
    private int realNameAuthenticationStatus;//实名认证状态，0为未实名

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration must come before any post from the dialogs so that handlerMsg and Event
        // receive it; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "提现银行卡");
        ActionBarWhite.setRightText(this, "新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankCardActivity.class);
            }
        });
        // Read only once here. If no user info is cached, the status stays 0 and onResume shows
        // the authentication dialog.
        if (MyApplication.userInfoModels != null) {
            realNameAuthenticationStatus = MyApplication.userInfoModels.getAuthentication();
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(R.layout.item_bankcard, bankCardList);
        bankCardAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRv.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the dialogs open so the later password event knows which card to
                // delete.
                index = position;
                unbundledDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from AddBankCardActivity reloads the list.
        if (realNameAuthenticationStatus != 0) {
            viewPopParent.setVisibility(View.GONE);
            addData();
        } else {
            // A new dialog is created on each resume while the user is unverified. Neither an
            // outside touch nor back cancels it, so only the events in handlerMsg close it.
            dialog = new NonRealNameAuthenticationDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private NonRealNameAuthenticationDialog dialog;

    /**
     * 解绑确认对话框
     */
    private void unbundledDialog() {
        final String leftText = "暂不解绑";
        final String rightText = "立即解绑";
        final String content = "是否解绑当前银行卡？";
        final NormalDialog dialog = new NormalDialog(this, leftText, rightText, content);

        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // The "bankCard" tag is the same string that Event() checks on the MessagePassword
                // it receives.
                PayDialog payDialog = new PayDialog(BankCardActivity.this, "bankCard");
                payDialog.show();
            }
        });
    }

    /**
     * 银行卡列表
     */
    private void addData() {
        long shopId = UserManager.getshopId();
        long userId = UserManager.getuserId();
        new BankService().doGetBankList(shopId, userId, new RxSubscriber<List<BankCardManageBean>>(this) {
            @Override
            public void getNext(List<BankCardManageBean> bankCardManageBeen) {
                if (isFinishing()) return;
                // The field is replaced by the server list, which may be null.
                bankCardList = bankCardManageBeen;
                if (bankCardList != null && bankCardList.size() > 0) {
                    bankCardAdapter.setNewData(bankCardList);
                    viewEmpty.setVisibility(View.GONE);
                    viewList.setVisibility(View.VISIBLE);
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    viewList.setVisibility(View.GONE);
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(BankCardActivity.this, msg);
            }
        });
    }

    /**
     * 删除银行卡
     *
     * @param shopId   店铺id
     * @param uId      用户id
     * @param bankId   银行卡id
     * @param paypwdMD 支付密码
     */
    private void deleteBank(long shopId, long uId, long bankId, String paypwdMD) {
        new BankService().doDeleteBank(shopId, uId, bankId, paypwdMD, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) return;
                // Reset so that a later password event cannot delete by a stale position before
                // another item is tapped.
                index = -1;
                addData();
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(BankCardActivity.this, msg);
            }
        });
    }

    /**
     * 实名认证
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(String msg) {
        // Both messages close the authentication dialog and finish this screen; only the first
        // also opens RealNameAuthenticationActivity.
        if (msg.equals("NonRealNameAuthenticationDialog")) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
            finish();
        } else if (msg.equals("NonRealNameAuthenticationDialogBack")) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            finish();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("bankCard")) {
            if (index == -1) return;
            // Guards against a position that no longer exists after the list was reloaded with
            // fewer cards.
            if (index >= bankCardAdapter.getItemCount()) return;
            long shopId = UserManager.getshopId();
            long userId = UserManager.getuserId();
            long bandId = bankCardAdapter.getData().get(index).getUserBankId();
            // The password is sent as its MD5 hash over UTF-8 bytes rather than as typed.
            deleteBank(shopId, userId, bandId, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
