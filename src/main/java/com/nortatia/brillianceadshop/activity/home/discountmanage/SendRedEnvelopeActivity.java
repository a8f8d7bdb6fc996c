/*
 * Screen for sending red envelopes. The user enters an amount per envelope and a count, and the
 * screen keeps a total label and the submit button's enabled state in step with both fields. Each
 * of the two text watchers stores its field's latest text in edMoney or redCount, recolours the
 * amount row, shows or hides the tip view, and then calls checkFinalResult. checkFinalResult
 * enables submit only for a count from 1 to 999 and a non-zero amount that is a multiple of 0.5. A
 * submit tap, gated by Utils.isFastClick and CheckAccount, opens
 * RedEnvelopeSelectPayDialogFragment with the raw strings and the fans-id JSON built in initData.
 */
package com.nortatia.brillianceadshop.activity.home.discountmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.profit.RedPacksRulesActivity;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.view.dialog.RedEnvelopeSelectPayDialogFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;

/**
 * 发放红包
 */
public class SendRedEnvelopeActivity extends BaseAct {


    /**
     * Created in initData with 1 and this activity. Its isAvailable check must pass before the pay
     * dialog opens.
     */
    private CheckAccount checkAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_envelope;
    }

    /**
     * Last text of the amount field, written by that field's watcher and read by the count
     * watcher, checkFinalResult and the submit click. It stays null until the amount is first
     * edited.
     */
    private String edMoney;
    /**
     * Last text of the count field. It stays null until the count is first edited, and
     * checkFinalResult treats null as "nothing entered".
     */
    private String redCount;

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "发红包");
        // The right-hand action opens the red envelope history, but only when Utils.isFastClick
        // returns true.
        ActionBarWhite.setRightText(this, "红包记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(SendRedEnvelopeActivity.this, RedEnvelopeHistoryActivity.class));
            }
        });
        checkAccount = new CheckAccount(1, this);
        // Submit starts disabled because both inputs start empty. It is only turned on once a
        // watcher finds a valid amount and count.
        activitySendRedEnvelopeSubmit.setEnabled(false);
        // Copies the fan ids into a JSON array and keeps its text in fansIds, which doPay hands to
        // the dialog. An empty list yields "[]".
        JSONArray fansIdListStr = new JSONArray();
        for (int i = 0; i < fansIdList.size(); i++) {
            fansIdListStr.add(fansIdList.get(i));
        }
        fansIds = fansIdListStr.toString();

        // The after callback receives the new amount text. All parsing sits inside try, so text
        // that Double.parseDouble rejects only prints a stack trace and leaves the button as it
        // was.
        activitySendRedEnvelopeSingleMoney.addTextChangedListener(new DecimalInputTextWatcher(activitySendRedEnvelopeSingleMoney, 9, 1,
                new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String editable) {
                        try {
                            //单个红包
                            edMoney = editable;
                            if (editable == null || TextUtils.isEmpty(editable)) {
                                activitySendRedEnvelopeSubmit.setEnabled(false);
                                activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + "0.00");
                                return;
                            }
                            // Amounts under 0.50 are shown in red. Below 0.5 the remainder by 0.5
                            // is zero only for 0, so the tip is hidden for 0 but shown for
                            // something like 0.3.
                            if (Double.parseDouble(edMoney) < 0.50f) {
                                setTextColor();
                                if ((Double.parseDouble(edMoney) % (0.5)) == 0) {
                                    activitySendRedEnvelopeTrip.setVisibility(View.GONE);
                                } else {
                                    activitySendRedEnvelopeTrip.setVisibility(View.VISIBLE);
                                }
                            } else if ((Double.parseDouble(edMoney) % (0.5)) == 0) {
                                setTexNormal();
                                activitySendRedEnvelopeTrip.setVisibility(View.GONE);
                                if (redCount == null || TextUtils.isEmpty(redCount)) {
                                    activitySendRedEnvelopeSubmit.setEnabled(false);
                                    activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + "0.00");
                                } else {
                                    // A count outside 1..999 still gets a total below; only the
                                    // button is kept off.
                                    if (Integer.valueOf(redCount) >= 1 && Integer.valueOf(redCount) <= 999) {
                                        activitySendRedEnvelopeSubmit.setEnabled(true);

                                    } else {
                                        activitySendRedEnvelopeSubmit.setEnabled(false);
                                    }
                                    // For example, amount 2.5 and count 4 give 10.0, which is
                                    // shown after the rmb string via MathUtils.formatDouble.
                                    double totalMoney = 0.00f;
                                    try {
                                        totalMoney = Double.parseDouble(edMoney) * Integer.valueOf(redCount);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + MathUtils.formatDouble(totalMoney));
                                }
                            } else {
                                // The amount is at least 0.5 but not a multiple of it: the row
                                // turns red, the tip shows and submit is disabled.
                                setTextColor();
                                activitySendRedEnvelopeTrip.setVisibility(View.VISIBLE);
                                activitySendRedEnvelopeSubmit.setEnabled(false);
                            }
                            // This runs after every branch except the empty-text return. It sets
                            // the final enabled state and total, overriding whatever the branch
                            // above chose.
                            checkFinalResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        ));


        // Only afterTextChanged does any work. The other two callbacks are required by
        // TextWatcher.
        activitySendRedEnvelopeCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    redCount = activitySendRedEnvelopeCount.getText().toString();
                    if (TextUtils.isEmpty(redCount)) {
                        activitySendRedEnvelopeSubmit.setEnabled(false);
                        activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + "0.00");
                        return;
                    }
                    // Text outside the int range makes Integer.valueOf throw. The catch below
                    // handles it and leaves the button state unchanged.
                    Integer integer = Integer.valueOf(redCount);
                    if (integer < 1) {
                        // Clearing the field runs this watcher again with empty text, which takes
                        // the early return: submit is disabled and the total is reset to 0.00. So
                        // typing 0 shows the toast and leaves the field empty.
                        activitySendRedEnvelopeCount.setText("");
                        ToastUtils.showToast("红包个数不能少于1个");
                        activitySendRedEnvelopeSubmit.setEnabled(false);
                    } else if (integer > 999) {
                        ToastUtils.showToast("红包个数不能大于999个");
                        activitySendRedEnvelopeSubmit.setEnabled(false);
                    } else {
                        if (edMoney == null || TextUtils.isEmpty(edMoney)) {
                            activitySendRedEnvelopeSubmit.setEnabled(false);
                            activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + "0.00");
                        } else {
                            // Same multiple-of-0.5 rule as the amount watcher, so a count change
                            // can re-flag an amount that does not fit it.
                            if ((Double.parseDouble(edMoney) % (0.5)) != 0) {
                                setTextColor();
                                activitySendRedEnvelopeTrip.setVisibility(View.VISIBLE);
                                activitySendRedEnvelopeSubmit.setEnabled(false);

                            } else {
                                // This compares the text, so only the exact string 0.00 is treated
                                // as zero here. Other ways of writing zero, such as 0, are
                                // disabled by the numeric check in checkFinalResult.
                                if (!edMoney.equals("0.00")) {
                                    setTexNormal();
                                    activitySendRedEnvelopeTrip.setVisibility(View.GONE);
                                } else {
                                    activitySendRedEnvelopeSubmit.setEnabled(false);
                                }

                            }
                            double money = Double.parseDouble(edMoney) * Integer.valueOf(redCount);
                            activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + MathUtils.formatDouble(money));
                        }
                    }
                    // Sets the final submit state and total for every path that did not return
                    // early.
                    checkFinalResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Paints the amount label, unit and input red to mark an amount that is not a valid multiple
     * of 0.5 or is under 0.50.
     */
    private void setTextColor() {
        activitySendRedEnvelopeSingleMoneyTv.setTextColor(getResources().getColor(R.color.color_FF3323));
        activitySendRedEnvelopeSingleMoneyUnit.setTextColor(getResources().getColor(R.color.color_FF3323));
        activitySendRedEnvelopeSingleMoney.setTextColor(getResources().getColor(R.color.color_FF3323));
    }

    /**
     * Restores the three amount views to the normal text colour once the amount fits the rule.
     */
    private void setTexNormal() {
        activitySendRedEnvelopeSingleMoneyTv.setTextColor(getResources().getColor(R.color.textview_333333));
        activitySendRedEnvelopeSingleMoneyUnit.setTextColor(getResources().getColor(R.color.textview_333333));
        activitySendRedEnvelopeSingleMoney.setTextColor(getResources().getColor(R.color.textview_333333));
    }

    /**
     * Derives the submit state and total from the two stored strings. Null means that field was
     * never edited, so submit is disabled and 0.00 is shown. With both filled, submit is enabled
     * only for a count in 1..999 and a non-zero amount divisible by 0.5. For example, 1.5 and 10
     * enable it and show formatDouble(15.0).
     */
    private void checkFinalResult() {
        if (edMoney == null || redCount == null) {
            activitySendRedEnvelopeSubmit.setEnabled(false);
            activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + "0.00");
            return;
        }
        if (!TextUtils.isEmpty(edMoney) && !TextUtils.isEmpty(redCount)) {
            if (Integer.valueOf(redCount) < 1 || Integer.valueOf(redCount) > 999) {
                activitySendRedEnvelopeSubmit.setEnabled(false);
            } else if (Double.parseDouble(edMoney) == 0 || !((Double.parseDouble(edMoney) % (0.5))
                    == 0)) {
                activitySendRedEnvelopeSubmit.setEnabled(false);
            } else {
                activitySendRedEnvelopeSubmit.setEnabled(true);
            }
        }
        // This line is reached even when one string is empty. The NumberFormatException that
        // parsing then throws is caught by the calling watcher's try.
        double money = Double.parseDouble(edMoney) * Integer.valueOf(redCount);
        activitySendRedEnvelopeTotalMoney.setText(getString(R.string.rmb) + MathUtils.formatDouble(money));

    }


    /**
     * JSON text of fansIdList, set once in initData and passed to the pay dialog.
     */
    private String fansIds;
    /**
     * Read only in initData, so changes made after that do not reach fansIds.
     */
    private ArrayList<Long> fansIdList = new ArrayList<>();
    /**
     * shareType and goodId are passed unchanged to the pay dialog alongside the fans ids.
     */
    private byte shareType = 1;
    private long goodId = 0;

    @OnClick({R.id.activity_send_red_envelope_submit, R.id.activity_send_red_envelope_rule})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.activity_send_red_envelope_submit:
                // Sends the raw per-envelope amount and count strings rather than the total, and
                // only once CheckAccount reports the account available.
                if (!checkAccount.isAvailable()) return;
                doPay(edMoney, redCount);
                break;

            case R.id.activity_send_red_envelope_rule:
                startActivity(new Intent(this, RedPacksRulesActivity.class));
                break;
            default:
        }
    }

    /**
     * The view fields are package-private so the generated binder can assign them directly.
     */
    @Bind(R.id.activity_send_red_envelope_single_money)
    EditText activitySendRedEnvelopeSingleMoney;
    @Bind(R.id.activity_send_red_envelope_count)
    EditText activitySendRedEnvelopeCount;
    @Bind(R.id.activity_send_red_envelope_total_money)
    TextView activitySendRedEnvelopeTotalMoney;
    @Bind(R.id.activity_send_red_envelope_submit)
    TextView activitySendRedEnvelopeSubmit;
    @Bind(R.id.activity_send_red_envelope_rule)
    LinearLayout activitySendRedEnvelopeRule;
    @Bind(R.id.activity_send_red_envelope_trip)
    TextView activitySendRedEnvelopeTrip;
    @Bind(R.id.activity_send_red_envelope_single_money_tv)
    TextView activitySendRedEnvelopeSingleMoneyTv;
    @Bind(R.id.activity_send_red_envelope_single_money_unit)
    TextView activitySendRedEnvelopeSingleMoneyUnit;



    /*****支付选择框*****/
    private void doPay(String edMoney, String redCount) {
        FragmentManager fm = getSupportFragmentManager();

        // Passes the amount and count strings, the type string "redEnvelope", fansIds, shareType,
        // goodId and a null last argument. The dialog is shown under the tag
        // fragment_bottom_dialog.
        RedEnvelopeSelectPayDialogFragment dialogFragment
                = RedEnvelopeSelectPayDialogFragment.newInstance(edMoney, redCount, "redEnvelope", fansIds, shareType, goodId, null);
        dialogFragment.show(fm, "fragment_bottom_dialog");
    }

}
