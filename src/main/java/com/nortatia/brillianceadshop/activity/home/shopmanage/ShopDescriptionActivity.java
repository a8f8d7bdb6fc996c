/*
 * Edits one piece of shop text whose title, field key and initial content come from intent extras.
 * Saving rejects empty or unchanged text. When type_key is "notSubmitted", the text goes straight
 * back to the caller. Otherwise it is sent to the server as a one-entry map keyed by type_key and
 * returned only after the update succeeds. Both paths return the text under "data" with result
 * code RSCODE, reusing the launching intent.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopDescriptionActivity extends BaseAct {

    @Bind(R.id.tv_shop_Description)
    EditText tv_shop_Description;

    /**
     * Both start empty and are replaced only by non-empty extras; content is the baseline the save
     * listener compares against.
     */
    private String type_key = "";
    private String content = "";

    public static final int RSCODE = 17;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_description;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        if (!TextUtils.isEmptys(getIntent().getStringExtra("title"))) {
            ActionBarWhite.setTitle(this, getIntent().getStringExtra("title"));
        }
        if (!TextUtils.isEmptys(getIntent().getStringExtra("type_key"))) {
            type_key = getIntent().getStringExtra("type_key");
        }
        // The listener reads content when tapped, so content being set further down still takes
        // effect.
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmptys(tv_shop_Description.getText())) {
                    ToastUtils.showToast("内容不能为空");
                } else if (tv_shop_Description.getText().toString().equals(content)) {
                    ToastUtils.showToast("修改内容与之前一致");
                } else {
                    // Returns the text without any network request.
                    if (type_key.equals("notSubmitted")) {
                        Intent intent = getIntent();
                        intent.putExtra("data", tv_shop_Description.getText().toString());
                        setResult(RSCODE, intent);
                        finish();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        params.put(type_key, tv_shop_Description.getText().toString());
                        commoitData(params);
                    }
                }
            }
        });
        if (!TextUtils.isEmptys(getIntent().getStringExtra("content"))) {
            tv_shop_Description.setText(getIntent().getStringExtra("content"));
            content = getIntent().getStringExtra("content");
        }
    }

    /**
     * Calls toString on the shop id, chosen identity and user id, so a null from UserManager
     * throws before the request is made.
     */
    void commoitData(Map<String, String> map) {
        new UserService().doUpdateShopMsg(
                UserManager.getshopId().toString(),
                UserManager.getChooseIdentity().toString(),
                UserManager.getuserId().toString(),
                map,
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        // Ignores a response that arrives after the screen is closing.
                        if (isFinishing()) return;

                        Intent intent = getIntent();
                        intent.putExtra("data", tv_shop_Description.getText().toString());
                        setResult(RSCODE, intent);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (isFinishing()) return;

                        // Errors go to UserLoginManager and the screen stays open, so the user can
                        // try saving again.
                        UserLoginManager.getInstance().errorMessageHandle(ShopDescriptionActivity.this, message);
                    }
                });
    }
}
