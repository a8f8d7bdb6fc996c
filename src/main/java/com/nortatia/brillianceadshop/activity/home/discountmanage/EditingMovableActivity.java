/*
 * Lets the shop edit the tiers of one type of full-spend giveaway, held in mList and shown through
 * an EditintAdapter that is rebuilt after every change to the list. initData reads the launch
 * extras. It then either seeds one blank tier or calls loadRules, which fetches all of the shop's
 * rules and keeps only those of mFullType. The add and delete actions change mList and call
 * rebuild. save checks every tier, sorts a copy and submits it as JSON together with the type to
 * open, then finishes with the tier count.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.EditintAdapter;
import com.nortatia.brillianceadshop.api.UserApi;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.FullGiveForm;
import com.nortatia.brillianceadshop.model.GetFullGiveForm;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


/**
 * 创建或编辑消费满送活动（ConsumptionMinusFragment 以 3549 启动）。
 * <p>Int 参数："FullType" 1 红包满送 / 2 礼品券满送；"TYPE" 1 创建 / 0 编辑；"OpenFullType" 当前开启的满送类型。</p>
 * 每档为"订单满 X 元，赠送 Y"（EditintAdapter 按店铺折扣限制赠送数额），保存时整类规则提交给 UserApi.commitFullGive；
 * 创建某一类会开启它（另一类随之关闭），编辑时保持原来开启的类型。保存成功以 RESULT_OK 返回 "data"=档数。
 */
public class EditingMovableActivity extends BaseAct {

    /**
     * Defaults to 1 when the extra is missing; newForm stamps it on every blank tier, and
     * loadRules uses it to filter the server's rules.
     */
    private int mFullType;
    /**
     * Defaults to 1; only the value 0 makes initData load existing rules, and any other value is
     * treated as create.
     */
    private int mType;
    /**
     * 当前开启的满送类型，-1 表示没有
     */
    private int mOpenFullType;

    private RecyclerView mRv;
    private EditintAdapter mAdapter;
    /**
     * Shared by the adapter, loadRules and save; every setup path ends with at least one tier in
     * it, and deletion refuses to go below one.
     */
    private final List<FullGiveForm> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_editing_movable;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mFullType = intent.getIntExtra("FullType", 1);
        mType = intent.getIntExtra("TYPE", 1);
        mOpenFullType = intent.getIntExtra("OpenFullType", -1);

        String name = mFullType == 1 ? "红包" : "礼品券";
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, (mType == 1 ? "创建" : "编辑") + name + "满送");

        // 与 EditintAdapter 的上限一致：红包不超过订单金额 × 折扣取整 / 100，礼品券为其 5 倍
        int percent = (int) Math.floor(DiscountManagementActivity.discount) * (mFullType == 1 ? 1 : 5);
        TextView textTip = findViewById(R.id.text_tip);
        // Example: a discount of 8.5 floors to 8, which gives 8% for red packets and 40% for gift
        // coupons; the int cast applies to the floored value before the multiplication.
        textTip.setText("顾客消费满设定金额即赠送" + name + "，每档赠送数额不能超过订单金额的" + percent + "%");

        mRv = findViewById(R.id.rv_list);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.text_add_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler goes on only when Utils.isFastClick() returns true; otherwise the
                // tap is ignored.
                if (!Utils.isFastClick()) {
                    return;
                }
                mList.add(newForm());
                rebuild();
            }
        });
        findViewById(R.id.text_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                save();
            }
        });

        // Editing shows nothing until loadRules answers, because the list stays empty until then.
        if (mType == 0) {
            loadRules();
        } else {
            mList.add(newForm());
            rebuild();
        }
    }

    /**
     * A blank tier tagged with the current type, so that it is serialized with the right
     * fullGiveType; its amounts stay at the model defaults until the user enters them.
     */
    private FullGiveForm newForm() {
        FullGiveForm form = new FullGiveForm();
        form.setFullGiveType(mFullType);
        return form;
    }

    /**
     * 每次增删后换一个新适配器：EditintAdapter 在每次绑定时给输入框加监听，重新建行可避免旧监听改到别的档
     */
    private void rebuild() {
        // Each rebuild hands the same mList instance to a fresh adapter, so positions in click
        // callbacks always match the list.
        mAdapter = new EditintAdapter(R.layout.item_editing_movable, mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // At one tier the delete is refused, so the user can never empty the list from
                    // the screen.
                    if (mList.size() <= 1) {
                        ToastUtils.showToast("至少保留一档");
                        return;
                    }
                    // The position is valid for mList because the adapter was built from the
                    // current list contents, and it is rebuilt right after the removal.
                    mList.remove(position);
                    rebuild();
                }
            }
        });
        mRv.setAdapter(mAdapter);
    }

    private void loadRules() {
        // Requests every rule of the shop; the split by type happens on the client in getNext.
        new UserService().doGetFullGiveList(UserManager.getuserId(), UserManager.getshopId(), 0, new RxSubscriber<GetFullGiveForm>(this) {
            @Override
            public void getNext(GetFullGiveForm form) {
                // The response can arrive after the screen has started closing, and then no UI
                // work is done.
                if (isFinishing()) return;
                mList.clear();
                if (form != null && form.getFormList() != null) {
                    for (FullGiveForm rule : form.getFormList()) {
                        if (rule.getFullGiveType() == mFullType) {
                            mList.add(rule);
                        }
                    }
                    // The server's open type is used only when the launcher passed none (-1), so
                    // an explicit extra takes precedence.
                    if (mOpenFullType == -1 && form.getOpenFullgive() != null) {
                        mOpenFullType = form.getOpenFullgive();
                    }
                }
                // When no saved tier matches this type, one blank tier is added, so the edit
                // behaves like create.
                if (mList.isEmpty()) {
                    mList.add(newForm());
                }
                rebuild();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(EditingMovableActivity.this, message);
                // On failure a blank tier is added only if the list is still empty, so the screen
                // always has a row to edit.
                if (mList.isEmpty()) {
                    mList.add(newForm());
                    rebuild();
                }
            }
        });
    }

    private void save() {
        // Collects the thresholds to catch duplicates; with tiers at 100, 200 and 100, the check
        // stops at the third tier with the duplicate message.
        Set<Double> amounts = new HashSet<>();
        for (FullGiveForm form : mList) {
            // The checks run tier by tier in list order and stop at the first failure, so only one
            // message is shown.
            if (form.getFullMoney() <= 0) {
                ToastUtils.showToast("请输入订单金额");
                return;
            }
            if (form.getGiveTicketCount() <= 0) {
                ToastUtils.showToast("请输入赠送数额");
                return;
            }
            if (!amounts.add(form.getFullMoney())) {
                ToastUtils.showToast("各档的订单金额不能相同");
                return;
            }
        }
        // Sorting a copy leaves the on-screen order in mList untouched if the request fails; the
        // order comes from FullGiveForm's own compareTo.
        final List<FullGiveForm> rules = new ArrayList<>(mList);
        Collections.sort(rules);
        // 创建时开启本类；编辑时保持原来开启的类型
        Integer openFullgive = mType == 1 || mOpenFullType == -1 ? Integer.valueOf(mFullType) : Integer.valueOf(mOpenFullType);

        // Example for the open type: creating type 1 while type 2 is open sends 1; editing type 1
        // while type 2 is open sends 2; editing with no open type (-1) sends 1.
        new UserService().commitFullGive(UserManager.getuserId(), UserManager.getshopId(), openFullgive,
                new Gson().toJson(rules), mFullType, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) return;
                        ToastUtils.showToast("保存成功");
                        Intent data = new Intent();
                        // The caller receives the number of tiers that were saved, not the tiers
                        // themselves.
                        data.putExtra("data", rules.size());
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(EditingMovableActivity.this, message);
                    }
                });
    }
}
