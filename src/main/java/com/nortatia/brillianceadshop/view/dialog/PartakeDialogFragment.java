/*
 * Lets the user enter one phase of the draw and routes the outcome to the result screen.
 * onCreateDialog reads the arguments and builds the count picker, plus pay-type radios when there
 * are several types; confirming opens a PayDialog tagged "partake" + from. The fragment stays
 * registered on EventBus for its whole life, so the password arrives in Event, which sends the
 * entry and on success chains into result() to fetch its numbers. Both paths end in showResult,
 * which starts JoinResultActivity and dismisses the sheet; count, payType and orderNum are the
 * state these steps share.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.activity.home.millionunited.JoinResultActivity;
import com.nortatia.brillianceadshop.api.service.WzyxActiveService;
import com.nortatia.brillianceadshop.bean.MillionPeopleUnitedBean;
import com.nortatia.brillianceadshop.bean.ParticipateResultBean;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.view.CodeViews;
import com.nortatia.brillianceadshop.view.NumberView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与合币联盟 of one phase: how many times (NumberView: from the phase's minimum up to what it still allows the user) and, when
 * the phase takes several ways to pay, which one; then the pay password (PayDialog tag
 * "partake" + from). The entry is sent (allweek/participate), its numbers fetched
 * (allweek/participateResult) and shown on JoinResultActivity (type 0, or 1 with the failure
 * text). from is "main" (the activity page) or "other" (my entries).
 */
public class PartakeDialogFragment extends DialogFragment {

    private String from;
    private MillionPeopleUnitedBean.PhaseBean bean;
    private int userType;
    /**
     * Pay way sent with the entry: the first listed type, replaced by the radio the user taps, or
     * 0 when the phase lists none.
     */
    private int payType;
    /** Entries chosen with the number view. */
    private int count;
    /**
     * Set by Event for each password and read again by result(), so the query matches the entry
     * just sent.
     */
    private String orderNum;

    public static PartakeDialogFragment newInstance(String from, MillionPeopleUnitedBean.PhaseBean bean, int userType) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putSerializable("bean", bean);
        args.putInt("userType", userType);
        PartakeDialogFragment fragment = new PartakeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; Event receives passwords only while this
        // registration stands.
        EventBus.getDefault().register(this);
    }

    /** The most entries the user may still make in this phase (at least 1). */
    private int upperLimit() {
        // lastCount wins when positive, otherwise macCount is used; e.g. lastCount 3 gives 3,
        // lastCount 0 with macCount 5 gives 5, and both 0 give 1.
        return Math.max(1, bean.getLastCount() > 0 ? bean.getLastCount() : bean.getMacCount());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            from = args.getString("from");
            bean = (MillionPeopleUnitedBean.PhaseBean) args.getSerializable("bean");
            userType = args.getInt("userType");
        }
        // A missing argument still leaves a non-null bean, so this method and the event handler
        // can call its getters.
        if (bean == null) {
            bean = new MillionPeopleUnitedBean.PhaseBean();
        }
        LinearLayout root = CodeViews.messageBox(getActivity(), "第" + bean.getPhase() + "期", "每次参与需" + bean.getPriceStr(),
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }, "确认参与", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field seeded below, so this guard trips only if the number
                        // view reports an amount of 0 or less.
                        if (count() <= 0) {
                            ToastUtils.showToast("请输入参与次数");
                            return;
                        }
                        // The tag must match the check in Event; with from "main" it is
                        // "partakemain", and a fragment opened with a different from ignores that
                        // password.
                        new PayDialog(getActivity(), "partake" + from).show();
                    }
                });
        LinearLayout body = new LinearLayout(getActivity());
        body.setOrientation(LinearLayout.VERTICAL);

        NumberView numberView = new NumberView(getActivity());
        numberView.setUpperLimit(upperLimit());
        numberView.setLeastCount(Math.max(1, bean.getMiniBuyNum()));
        // The starting amount never goes below 1 or above the limit; e.g. miniBuyNum 0 with a
        // limit of 5 starts at 1, and miniBuyNum 10 with a limit of 5 starts at 5.
        numberView.setAmount(Math.min(Math.max(1, bean.getMiniBuyNum()), upperLimit()));
        numberView.setOnAmountChangeListener(new NumberView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                count = amount;
            }
        });
        // setAmount ran before the listener was attached, so count is seeded here with the same
        // value; without this line count would stay 0 and confirming would only show the toast.
        count = Math.min(Math.max(1, bean.getMiniBuyNum()), upperLimit());
        LinearLayout countRow = new LinearLayout(getActivity());
        countRow.setGravity(Gravity.CENTER);
        countRow.addView(CodeViews.text(getActivity(), "参与次数  ", 14, CodeViews.TEXT_666));
        countRow.addView(numberView);
        body.addView(countRow);

        // A null list counts as empty, giving payType 0 and no radios; with exactly one type, that
        // type is used without asking.
        List<Integer> pays = bean.getPayTypes() == null ? new ArrayList<Integer>() : bean.getPayTypes();
        payType = pays.isEmpty() ? 0 : pays.get(0);
        if (pays.size() > 1) {
            // Several entries are alternatives: the user picks one.
            RadioGroup group = new RadioGroup(getActivity());
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (final Integer type : pays) {
                RadioButton rb = new RadioButton(getActivity());
                // Each button gets its own id, which RadioGroup uses to keep only one of them
                // checked.
                rb.setId(View.generateViewId());
                rb.setText(type == 1 ? "红包" : type == 2 ? "礼品券" : type == 3 ? "代金券" : String.valueOf(type));
                rb.setChecked(type == payType);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = type;
                    }
                });
                group.addView(rb);
            }
            body.addView(group);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CodeViews.dp(getActivity(), 12);
        root.addView(body, root.getChildCount() - 1, lp);
        return CodeViews.sheet(getActivity(), root, true);
    }

    private int count() {
        return count;
    }

    /**
     * Returns 0 for null, empty or non-numeric text instead of throwing, e.g. "12a" gives 0; toInt
     * below behaves the same way.
     */
    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessagePassword msg) {
        // Password events meant for other dialogs, or for a fragment opened with another from, are
        // ignored.
        if (!("partake" + from).equals(msg.getString())) {
            return;
        }
        // Clamps the count to the limit again; e.g. count 7 with lastCount 5 sends 5.
        final int num = Math.min(count(), upperLimit());
        // The entry's own number, which the result query asks for again.
        orderNum = UserManager.getuserId() + "" + System.currentTimeMillis();
        // The password goes out only as its MD5 digest; ids that fail to parse are sent as 0.
        new WzyxActiveService().participate(payType, userType, StrUtil.MD5Encode(msg.getPassword(), "utf-8"), num,
                toInt(bean.getPackageId()), toLong(bean.getPhaseId()), toLong(bean.getTruePhase()), toLong(bean.getFalsePhase()),
                orderNum, new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String s) {
                        // The reply can arrive after the host activity has gone, in which case
                        // nothing is shown.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        result();
                    }

                    @Override
                    public void getError(String error) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A rejected entry opens the failure layout (type 1) with the server's
                        // message and no data.
                        showResult(1, null, messageOf(error));
                    }
                });
    }

    /** The server's text ("msg") of a failure reply; any other error text as it is. */
    private static String messageOf(String error) {
        try {
            // A JSON error body yields its msg field; text that is not JSON, or JSON without a
            // msg, comes back unchanged.
            String msg = com.alibaba.fastjson.JSON.parseObject(error).getString("msg");
            return android.text.TextUtils.isEmpty(msg) ? error : msg;
        } catch (Exception e) {
            return error;
        }
    }

    private void result() {
        // Queries with the same orderNum that Event generated for the entry.
        new WzyxActiveService().participateResult(userType, toInt(bean.getPackageId()), toLong(bean.getPhaseId()), orderNum,
                new RxSubscriber<ParticipateResultBean>(getActivity()) {
                    @Override
                    public void getNext(ParticipateResultBean data) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        showResult(0, data, null);
                    }

                    @Override
                    public void getError(String error) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A failed query still opens type 0, with no data and the raw error text
                        // as msg.
                        showResult(0, null, error);
                    }
                });
    }

    private void showResult(int type, ParticipateResultBean data, String msg) {
        Intent intent = new Intent(getActivity(), JoinResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("zero", zeroCount(bean.getNeedNum()));
        intent.putExtra("msg", msg);
        intent.putExtra("data", data);
        intent.putExtra("tdxp", type == 0 ? bean.getGiveTdxp() : 0d);
        startActivity(intent);
        // dismissAllowingStateLoss is used because this runs from a network callback, possibly
        // after the host saved its state, when a plain dismiss() would throw.
        dismissAllowingStateLoss();
    }

    /** Leading zeros of a lucky number, by the digit count of the phase's size (as MillionMyJoinBean). */
    private static int zeroCount(int needNum) {
        // e.g. needNum 10000 has 5 digits and gives 3, 999 gives 1, and numbers of 1, 2 or 6+
        // digits give 0.
        int len = String.valueOf(needNum).length();
        return len == 5 ? 3 : len == 4 ? 2 : len == 3 ? 1 : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
