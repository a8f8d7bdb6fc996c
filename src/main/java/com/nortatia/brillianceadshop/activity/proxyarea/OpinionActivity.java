/*
 * Screen where a review opinion is written, helped by five quick phrases, and then submitted with
 * a payment password. The phrase views append their text to builder and copy it into the edit box,
 * while a TextWatcher keeps builder equal to the box and updates the character count. Commit
 * stores the text in content and shows a confirm dialog. Two EventBus subscribers carry the flow
 * on: handlerEvent opens a PayDialog tagged "commitOpinion" when a CheckResultMsg arrives, and
 * Event submits once a MessagePassword with that tag arrives. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.ProxyService;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.msg.CheckResultMsg;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.proxydialog.ReviewTipDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpinionActivity extends BaseAct {
    @Bind(R.id.edit_opinion)
    EditText editOpinion;
    @Bind(R.id.word_num)
    TextView wordNum;
    @Bind(R.id.tv_opinion_one)
    TextView tvOpinionOne;
    @Bind(R.id.tv_opinion_two)
    TextView tvOpinionTwo;
    @Bind(R.id.tv_opinion_three)
    TextView tvOpinionThree;
    @Bind(R.id.tv_opinion_four)
    TextView tvOpinionFour;
    @Bind(R.id.tv_opinion_five)
    TextView tvOpinionFive;

    /**
     * Mirrors the edit box text; phrase clicks append to it and setContent pushes it back into the
     * box.
     */
    private StringBuilder builder = new StringBuilder();
    /**
     * Both come from the "bund" bundle extra. Commit shows the confirm dialog only when both are
     * non-null, and submit reads data's region, discount, status and shop values.
     */
    private ReviewItemModel data;
    private List<RegionStatBean> datas;
    /**
     * Text captured at commit time; Event passes it to submit later, after the password dialog.
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration neither handlerEvent nor Event receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "审核意见");

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bund = intent.getBundleExtra("bund");
            if (bund != null) {
                data = (ReviewItemModel) bund.getSerializable("data");
                datas = (List<RegionStatBean>) bund.getSerializable("datas");
            }
        }

        editOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editOpinion.getText())) {
                    int textNum = editOpinion.getText().length();
                    // Resetting and re-appending makes builder match the box after any typing or
                    // deleting. Example: with "A " in the box, typing "ok" leaves builder as "A
                    // ok", so the next phrase is appended after the typed text.
                    builder.setLength(0);
                    builder.append(editable);
                    wordNum.setText(String.valueOf(textNum));
                    // After setContent replaces the text, the cursor moves to the end so further
                    // typing appends.
                    editOpinion.setSelection(textNum);
                } else {
                    wordNum.setText("0");
                    // An empty box also empties builder, so a later phrase click starts a fresh
                    // string.
                    builder.delete(0, builder.toString().length());
                }
            }
        });
    }

    @OnClick({R.id.tv_opinion_one, R.id.tv_opinion_two, R.id.tv_opinion_three, R.id.tv_opinion_four, R.id.tv_opinion_five, R.id.tv_commit})
    public void onViewClicked(View view) {
        if (builder == null) {
            builder = new StringBuilder();
        }
        switch (view.getId()) {
            case R.id.tv_opinion_one:
                // A phrase is skipped when its text already occurs anywhere in builder, typed text
                // included, so clicking it twice adds it once. Each added phrase ends with a
                // space.
                if (!builder.toString().contains(tvOpinionOne.getText().toString())) {
                    builder.append(tvOpinionOne.getText().toString() + " ");
                    setContent();
                }
                break;
            case R.id.tv_opinion_two:
                if (!builder.toString().contains(tvOpinionTwo.getText().toString())) {
                    builder.append(tvOpinionTwo.getText().toString() + " ");
                    setContent();
                }
                break;
            case R.id.tv_opinion_three:
                if (!builder.toString().contains(tvOpinionThree.getText().toString())) {
                    builder.append(tvOpinionThree.getText().toString() + " ");
                    setContent();
                }
                break;
            case R.id.tv_opinion_four:
                if (!builder.toString().contains(tvOpinionFour.getText().toString())) {
                    builder.append(tvOpinionFour.getText().toString() + " ");
                    setContent();
                }
                break;
            case R.id.tv_opinion_five:
                if (!builder.toString().contains(tvOpinionFive.getText().toString())) {
                    builder.append(tvOpinionFive.getText().toString() + " ");
                    setContent();
                }
                break;
            case R.id.tv_commit:
                // The click is dropped whenever Utils.isFastClick() returns false, on top of the
                // binder's debouncing.
                if (!Utils.isFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(editOpinion.getText().toString())) {
                    ToastUtils.showToast("请输入您的意见");
                    return;
                }
                content = editOpinion.getText().toString();
                // If either bundle value is missing, nothing follows the capture and no message is
                // shown.
                if (data != null && datas != null) {
                    ReviewTipDialog dialog = new ReviewTipDialog(OpinionActivity.this, "确定提交吗？", "");
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the posting thread. Only the
     * "commitOpinion" tag given to this screen's PayDialog triggers submit. The password is
     * MD5-hashed as UTF-8 before it is sent.
     */
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        if (messagePassword.getString().equals("commitOpinion")) {
            submit(content, datas, StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    private void setContent() {
        editOpinion.setText(builder.toString());
    }

    /**
     * Calls ProxyService.passReview, turning discount and status into strings and sending datas as
     * the regions. On success it returns RESULT_OK to the caller and closes. On error it hands the
     * message to UserLoginManager. Both callbacks do nothing once the activity is finishing.
     */
    private void submit(String content, List<RegionStatBean> regions, String password) {
        new ProxyService().passReview(data.getRegionId(), String.valueOf(data.getShopDiscount()),
                String.valueOf(data.getCheckStatus()), content, regions, password, data.getShopId(), new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        setResult(RESULT_OK);
                        ToastUtils.showToast("提交成功！");
                        finish();
                    }

                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(OpinionActivity.this, msg);
                    }
                });
    }

    /**
     * Runs on the main thread because it builds and shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(CheckResultMsg msg) {
        if (isFinishing()) {
            return;
        }
        PayDialog dialog = new PayDialog(OpinionActivity.this, "commitOpinion");
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
