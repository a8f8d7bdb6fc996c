/*
 * Generic one-field edit screen: the caller supplies a title, a key and the current text through
 * the intent, and the user edits that text. The save action either hands the new text straight
 * back or first sends it to the shop-update service under that key. Both paths return the text
 * under data with result code RSCODE. The delete icon is shown only while the field has text, a
 * state kept by the initial content, the text watcher and the clear action.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:商铺修改
 */
public class ChangeActivity extends BaseAct {
    /**
     * Result code 17 is set on both save paths in place of the standard OK code.
     */
    public static final int RSCODE = 17;
    @Bind(R.id.tv_changes)
    EditText tv_changes;
    @Bind(R.id.img_delete)
    ImageView img_delete;
    /***********************************type_key分类******************************
     shopName        商铺名称
     notSubmitted    修改内容未提交不请求接口
     ****************************************************************************/
    private String type_key = "";
    /**
     * Text the screen opened with; save refuses to submit while the field still equals it.
     */
    private String content = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        if (!TextUtils.isEmptys(getIntent().getStringExtra("title"))) {
            ActionBarWhite.setTitle(this, getIntent().getStringExtra("title"));
        }
        if (!TextUtils.isEmptys(getIntent().getStringExtra("type_key"))) {
            // Only the shop-name key gets the 20-character limit and the emoji filter; setFilters
            // replaces any filters the field already had.
            if (getIntent().getStringExtra("type_key").equals("shopName")) {
                tv_changes.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(20),
                        inputFilter});
            }
            type_key = getIntent().getStringExtra("type_key");

        }
        if (!TextUtils.isEmptys(getIntent().getStringExtra("content"))) {
            content = getIntent().getStringExtra("content");
            tv_changes.setText(content);
            // Places the cursor after the prefilled text so that typing appends to it.
            tv_changes.setSelection(tv_changes.getText().length());
            img_delete.setVisibility(View.VISIBLE);
        }

        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, empty text first and then unchanged text, so an empty
                // field never reaches the comparison or a request.
                if (TextUtils.isEmptys(tv_changes.getText())) {
                    ToastUtils.showToast("内容不能为空");
                } else if (tv_changes.getText().toString().equals(content)) {
                    ToastUtils.showToast("修改内容与之前一致");
                } else {
                    if (type_key.equals("notSubmitted")) {
                        // Reuses the launching intent, so the caller gets back its own extras plus
                        // data.
                        Intent mintnt = getIntent();
                        mintnt.putExtra("data", tv_changes.getText().toString());
                        setResult(RSCODE, mintnt);
                        finish();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put(type_key, tv_changes.getText().toString());
                        commoitData(map);
                    }
                }
            }
        });

        tv_changes.addTextChangedListener(new DecimalInputTextWatcher
                (tv_changes, new DecimalInputTextWatcher.AfterText() {
                    @Override
                    public void after(String text) {
                        // Keeps the delete icon in step with every edit, hiding it when the text
                        // becomes empty.
                        if (TextUtils.isEmpty(text)) {
                            img_delete.setVisibility(View.GONE);
                        } else {
                            img_delete.setVisibility(View.VISIBLE);
                        }
                    }
                }, 20));
    }

    @OnClick(R.id.img_delete)
    void onClicks() {
        // Clearing the text also fires the watcher above; hiding the icon here as well means the
        // result does not depend on that.
        tv_changes.setText("");
        img_delete.setVisibility(View.GONE);
    }

    /**
     * 接口请求
     *
     * @param map
     */
    void commoitData(Map<String, String> map) {
        // The shop id, chosen identity and user id come from UserManager and are each turned into
        // a string before the call.
        new UserService().doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(),
                UserManager.getuserId().toString(), map, new RxSubscriber<String>(this) {
                    @Override
                    public void getError(String msg) {
                        if (isFinishing()) return;
                        UserLoginManager.getInstance().errorMessageHandle(ChangeActivity.this, msg);
                    }

                    @Override
                    public void getNext(String s) {
                        // A response that arrives after the screen has started closing is ignored.
                        if (isFinishing()) return;
                        ToastUtils.showToast("修改成功");
                        Intent mintnt = getIntent();
                        // Reads the field at response time, which is the text that was sent unless
                        // it was edited while the request ran.
                        mintnt.putExtra("data", tv_changes.getText().toString());
                        setResult(RSCODE, mintnt);
                        finish();
                    }
                });
    }

    /*************************************
     * 描述：禁止输入表情
     */
    private InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            // If any character of the inserted chunk matches, returning an empty string rejects
            // the whole chunk, not just the matching characters, while returning null keeps the
            // input as typed; pasting text with one matching character, for example, inserts
            // nothing.
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

}
