/*
 * start copies the rule list into the intent, and initData groups it into Tier objects keyed by
 * minPayMoney, inserting each new tier at its sorted position. TierAdapter renders one row per
 * tier, with the tier's gifts joined by line breaks through giftText. mPayMoney is read once and
 * decides whether the rows show a progress label at all and, if they do, whether a tier is met or
 * how much is still missing.
 */
package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.FullGiveBean;
import com.nortatia.brillianceadshop.utils.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台满赠档位：同一门槛（minPayMoney）的几条规则合成一档，门槛从低到高。
 * 传入满赠商品金额（-1 表示不显示金额）时，标出已达到的档位和离下一档还差的金额。
 */
public class FullGiftActivity extends BaseAct {

    private static final String EXTRA_LIST = "fullGiveList";
    private static final String EXTRA_MONEY = "payMoney";
    private static final String EXTRA_TAG = "tag";

    /**
     * @param list     平台满赠规则（已按门槛排好序的 MyApplication.fullGiveList）
     * @param payMoney 当前满赠商品金额，-1.0 表示没有金额
     * @param tag      来源（"wholesale"）
     */
    public static void start(Context context, List<FullGiveBean> list, double payMoney, String tag) {
        Intent intent = new Intent(context, FullGiftActivity.class);
        // A null list becomes an empty one, so the receiver always finds a list; copying into an
        // ArrayList gives putExtra a Serializable value.
        intent.putExtra(EXTRA_LIST, list == null ? new ArrayList<FullGiveBean>() : new ArrayList<>(list));
        intent.putExtra(EXTRA_MONEY, payMoney);
        intent.putExtra(EXTRA_TAG, tag);
        context.startActivity(intent);
    }

    /**
     * 一档：门槛和该门槛下的所有赠品
     */
    private static class Tier {
        /**
         * Compared with == while grouping, so only exactly equal doubles share a tier.
         */
        double minMoney;
        final List<FullGiveBean> gifts = new ArrayList<>();
    }

    private final List<Tier> mTiers = new ArrayList<>();
    private double mPayMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_gift;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "满赠活动");

        Intent intent = getIntent();
        // An unchecked cast; a null extra leaves mTiers empty and shows the empty view.
        List<FullGiveBean> list = (List<FullGiveBean>) intent.getSerializableExtra(EXTRA_LIST);
        // A missing extra falls back to -1, which means no amount.
        mPayMoney = intent.getDoubleExtra(EXTRA_MONEY, -1.0);

        if (list != null) {
            for (FullGiveBean bean : list) {
                Tier tier = null;
                // A linear scan of the existing tiers for one with the same threshold.
                for (Tier t : mTiers) {
                    if (t.minMoney == bean.getMinPayMoney()) {
                        tier = t;
                        break;
                    }
                }
                if (tier == null) {
                    tier = new Tier();
                    tier.minMoney = bean.getMinPayMoney();
                    int index = 0;
                    // An insertion sort that keeps mTiers ascending even for unsorted input: with
                    // tiers 100 and 300, a new 200 stops at index 1 and goes between them.
                    while (index < mTiers.size() && mTiers.get(index).minMoney < tier.minMoney) {
                        index++;
                    }
                    mTiers.add(index, tier);
                }
                // Within a tier, gifts keep the order of the input list.
                tier.gifts.add(bean);
            }
        }

        TextView textTip = findViewById(R.id.text_tip);
        // Only a non-negative amount sets the tip; otherwise the tip view keeps the text the
        // layout gives it.
        if (mPayMoney >= 0) {
            textTip.setText("当前满赠商品金额" + MathUtils.formatDouble(mPayMoney) + "元，达到下列档位即可获得对应赠品");
        }
        findViewById(R.id.text_empty).setVisibility(mTiers.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = findViewById(R.id.list_full_gift);
        listView.setAdapter(new TierAdapter());
    }

    /**
     * 赠品名称：按赠送类型给出单位
     */
    private static String giftText(FullGiveBean bean) {
        String number = MathUtils.formatDoubleToInt(bean.getGivingNumber());
        String text;
        // Type 1 gets the red-packet wording, type 2 the gift-coupon wording and any other type
        // just the number; cutOff 1 then appends the full-amount note.
        switch (bean.getGivingType()) {
            case 1:
                text = "赠" + number + "元红包";
                break;
            case 2:
                text = "赠" + number + "礼品券";
                break;
            default:
                text = "赠" + number;
                break;
        }
        if (bean.getCutOff() == 1) {
            text += "（全额赠送）";
        }
        return text;
    }

    private class TierAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTiers.size();
        }

        @Override
        public Object getItem(int position) {
            return mTiers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, and text and visibility are set on every bind below, so a recycled
            // row keeps nothing from its previous tier.
            if (convertView == null) {
                convertView = LayoutInflater.from(FullGiftActivity.this).inflate(R.layout.item_full_gift, parent, false);
            }
            Tier tier = mTiers.get(position);
            TextView textMoney = convertView.findViewById(R.id.text_money);
            TextView textState = convertView.findViewById(R.id.text_state);
            TextView textGift = convertView.findViewById(R.id.text_gift);

            textMoney.setText("满" + MathUtils.formatDoubleToInt(tier.minMoney) + "元");
            StringBuilder gifts = new StringBuilder();
            for (FullGiveBean bean : tier.gifts) {
                if (gifts.length() > 0) {
                    gifts.append("\n");
                }
                gifts.append(giftText(bean));
            }
            textGift.setText(gifts.toString());

            if (mPayMoney < 0) {
                textState.setVisibility(View.GONE);
            } else {
                textState.setVisibility(View.VISIBLE);
                // Example: an amount of 150 shows 已满足 on the 100 tier and a shortfall of 50 on the
                // 200 tier.
                if (mPayMoney >= tier.minMoney) {
                    textState.setText("已满足");
                } else {
                    textState.setText("还差" + MathUtils.formatDouble(tier.minMoney - mPayMoney) + "元");
                }
            }
            return convertView;
        }
    }
}
