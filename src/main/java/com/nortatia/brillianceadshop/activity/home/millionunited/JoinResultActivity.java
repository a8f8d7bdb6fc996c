/*
 * Shows the result of joining a draw, driven by extras on the launching intent: type, zero, msg,
 * tdxp and, for type 0, a serialized ParticipateResultBean. Type 0 shows the success scroll view
 * and fills a grid with the obtained numbers, padded so each row of five is full and with
 * alternating rows flagged. Any other type shows the failure panel with a title and message. The
 * bound view fields must be populated before initData runs. The two success buttons go through
 * onViewClicked, which opens another screen and finishes this one.
 */
package com.nortatia.brillianceadshop.activity.home.millionunited;

import com.my.base.commonui.config.UserManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.JoinResultAdapter;
import com.nortatia.brillianceadshop.bean.MillionWinningNumberBean;
import com.nortatia.brillianceadshop.bean.ParticipateResultBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JoinResultActivity extends BaseAct {
    @Bind(R.id.join_result_success_join_count)
    TextView joinResultSuccessJoinCount;
    @Bind(R.id.join_result_success_winning_number_count)
    TextView joinResultSuccessWinningNumberCount;
    @Bind(R.id.join_result_success_winning_number_grid)
    GridView joinResultSuccessWinningNumberGrid;
    @Bind(R.id.join_result_success_sv)
    ScrollView joinResultSuccessSv;
    private ParticipateResultBean data;
    @Bind(R.id.join_result_fail_title)
    TextView joinResultFailTitle;
    @Bind(R.id.join_result_fail_content)
    TextView joinResultFailContent;
    @Bind(R.id.join_result_fail_ll)
    LinearLayout joinResultFailLl;
    @Bind(R.id.view_tdxp)
    View viewTdxp;
    @Bind(R.id.text_tdxp)
    TextView textTdxp;
    private List<MillionWinningNumberBean> dataList = new ArrayList<>();
    /**
     * Taken from the "zero" extra (default 0) and copied into every grid entry, placeholders
     * included.
     */
    private int mZeroCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "参与结果");
        String msg = null;
        // Starts at 0, so with no intent at all the success branch is taken, but data stays null
        // and the grid is left empty.
        int type = 0;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra yields -1, which lands in the "unknown error" failure branch
            // below.
            type = intent.getIntExtra("type", -1);
            mZeroCount = intent.getIntExtra("zero", 0);
            msg = intent.getStringExtra("msg");
            if (type == 0) {
                data = (ParticipateResultBean) intent.getSerializableExtra("data");
            }
            // The TDXP row is shown only for a positive amount; a missing extra gives 0 and hides
            // it.
            double tdxp=intent.getDoubleExtra("tdxp",0);
            if(tdxp>0){
                viewTdxp.setVisibility(View.VISIBLE);
                textTdxp.setText("恭喜您获得TDXP "+MathUtils.formatDoubleToInt(tdxp));
            }else{
                viewTdxp.setVisibility(View.GONE);
            }
        }
        if (type == 0) {
            joinResultSuccessSv.setVisibility(View.VISIBLE);
            joinResultFailLl.setVisibility(View.GONE);
            // Without data or its number list, the success panel stays visible but none of its
            // text or grid is filled.
            if (data != null && data.getNums() != null) {
                String phase = data.getPhaseStr();
                // The join-count line is only written when a phase string is present and
                // non-empty.
                if (phase != null && !TextUtils.isEmpty(phase)) {
                    phase = "您成功参与了第" + phase + "期万众一星参与" + data.getNums().size() + "人次";
                    joinResultSuccessJoinCount.setText(phase);
                }
                // The count is read before padding, so it reflects the real numbers. For example,
                // 7 numbers say 7 here even though the grid later holds 10 entries.
                joinResultSuccessWinningNumberCount.setText("您获得了" + data.getNums().size() + "个兑奖号，祝您成为万众一星！");
                dataList.clear();
                List<ParticipateResultBean.NumsBean> nums = data.getNums();
                // pad with placeholder entries so every grid row of 5 is full
                if (nums.size() % 5 != 0) {
                    // Placeholders carry num -1 and are appended to the list returned by
                    // data.getNums(). For example, 7 entries get 3 added to reach 10, while 5 or
                    // 10 entries get none.
                    do {
                        ParticipateResultBean.NumsBean bean = new ParticipateResultBean.NumsBean();
                        bean.setZeroCount(mZeroCount);
                        bean.setNum(-1);
                        nums.add(bean);
                    } while (nums.size() % 5 != 0);
                }
                for (int i = 0; i < nums.size(); i++) {
                    MillionWinningNumberBean bean = new MillionWinningNumberBean();
                    bean.setZeroCount(mZeroCount);
                    // Placeholder entries are passed to the adapter as the string "-1" instead of
                    // a formatted number.
                    if (nums.get(i).getNum() == -1) {
                        bean.setWinningNumber("-1");
                    } else {
                        bean.setWinningNumber(nums.get(i).getNumStr());
                    }
                    // i / 5 is the grid row, so single is true for rows 0, 2, 4 and so on. Indexes
                    // 0–4 are true, 5–9 false and 10–14 true.
                    if ((i / 5) % 2 == 0) {
                        bean.setSingle(true);
                    } else {
                        bean.setSingle(false);
                    }
                    dataList.add(bean);
                }
                JoinResultAdapter adapter = new JoinResultAdapter(this, 0, dataList);
                joinResultSuccessWinningNumberGrid.setAdapter(adapter);
            }
        } else {
            joinResultSuccessSv.setVisibility(View.GONE);
            joinResultFailLl.setVisibility(View.VISIBLE);
            // Types 1 and 2 show the passed message, falling back to a fixed prompt when msg is
            // null or empty.
            if (type == 1 || type == 2) {
                joinResultFailTitle.setText("参与失败");
                if (msg != null && !TextUtils.isEmpty(msg)) {
                    joinResultFailContent.setText(msg);
                } else {
                    joinResultFailContent.setText("去活动区重新参与吧！");
                }
            } else {
                joinResultFailTitle.setText("参与失败，未知错误");
                joinResultFailContent.setText("去活动区重新参与吧！");
            }
        }
    }

    @OnClick({R.id.join_result_success_go_back_btn, R.id.join_result_success_to_my_join})
    public void onViewClicked(View view) {
        // Clicks are ignored whenever Utils.isFastClick() returns false.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.join_result_success_go_back_btn:
                // Both targets receive the user's chosen identity as an int "userType". Finishing
                // removes this result screen from the back stack.
                startActivity(new Intent(this,MillionPeopleUnitedActivity.class).putExtra("userType", (int) UserManager.getChooseIdentity()));
                finish();
                break;
            case R.id.join_result_success_to_my_join:
                startActivity(new Intent(this,MillionUnitMyJoinActivity.class).putExtra("userType", (int) UserManager.getChooseIdentity()));
                finish();
                break;
        }
    }
}
