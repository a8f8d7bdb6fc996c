/*
 * Bottom dialog for entering a price for one SKU. setUiBeforShow fills the labels from the bean:
 * spec values parsed from JSON, retail price, experience price and stock. It also recolors the ttt
 * label as the input goes from empty to non-empty. When the keyboard's Done action fires with
 * non-empty text, onEditorAction hides the keyboard, posts the text on the EventBus with the
 * position as the event code, and closes. onCreateView must bind the fields before setUiBeforShow
 * uses them.
 */
package com.nortatia.brillianceadshop.view.dialog.ptdialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.my.base.commonui.eventbus.Event;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PtActionPriceDialog extends BottomBaseDialog<PtActionPriceDialog> implements TextView.OnEditorActionListener {
    @Bind(R.id.ttt)
    TextView ttt;
    @Bind(R.id.et_pt_action_price)
    EditText etPtActionPrice;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_guige_price)
    TextView tvGuigePrice;
    @Bind(R.id.tv_guige_kc)
    TextView tvGuigeKc;
    @Bind(R.id.tv_guige_typrice)
    TextView tvGuigeTyprice;
    /**
     * Copied into the posted event's code alongside the entered text.
     */
    private int position = 0;
    /**
     * Read in setUiBeforShow without a null check, so it must be non-null by then.
     */
    private SpecTypeBean.SkuMsgVosBean bean;


    public PtActionPriceDialog(Context context, int position, SpecTypeBean.SkuMsgVosBean bean) {
        super(context);
        this.position = position;
        this.bean = bean;
        // Asks for the soft keyboard to be shown when this dialog's window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_ptprice, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        etPtActionPrice.setOnEditorActionListener(this);
        String singlePrice = bean.getSinglePrice();//零售价
        int stockCount = bean.getStockCount();//库存
        String experiencePrice = bean.getExperiencePrice();//体验价
        // Spec values are joined with no separator, in the map's iteration order. For example,
        // {"color":"red","size":"L"} gives "redL".
        StringBuilder stringBuilder = new StringBuilder();
        try {

            String skuAttributeValue = bean.getSkuAttributeValue();
            // A null string or non-object JSON makes the parse, cast or loop throw. That is caught
            // below with a toast and log, and the spec label then shows whatever was appended
            // before the failure, possibly nothing.
            Map<String, String> map = (Map<String, String>) JSONObject.parse(skuAttributeValue);
            for (String value : map.values()) {
                stringBuilder.append(value);
            }
        } catch (Exception e) {
            ToastUtils.showToast("发生错误 :代码0013");
            Log.i("0013 规格值解析异常", "规格值解析异常");
        }
        tvGuige.setText("规格：" + stringBuilder);
        tvGuigePrice.setText("零售价：" + singlePrice);
        tvGuigeTyprice.setText("体验价：" + experiencePrice);
        tvGuigeKc.setText("库存：" + stockCount);

        etPtActionPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads the field rather than s; both hold the same text at this point.
                String p = etPtActionPrice.getText().toString();
                // A non-empty entry colors the label color_FF8932, and clearing it restores
                // color_b3b3b3.
                if (!TextUtils.isEmpty(p)) {
                    ttt.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF8932));
                }else{
                    ttt.setTextColor(ContextCompat.getColor(mContext,R.color.color_b3b3b3));}
            }
        });

    }


    /**
     * 隐藏输入法
     */
    protected void hideInput() {

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window's decor has not been created yet. In that case
        // the keyboard is left alone.
        View v = getWindow().peekDecorView();//通过 dialog 的 DecorView 取得窗口令牌
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }


    }


    /**
     * 显示输入法
     */
    private void showInputMethod(EditText editTextMessage) {
        editTextMessage.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editTextMessage, 1);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed. With empty text the keyboard is hidden but nothing is posted and
        // the dialog stays open.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideInput();
            String text = etPtActionPrice.getText().toString();
            if(!TextUtils.isEmpty(text)){
                Event<String> event1 = new Event<>();
                event1.setCode(position);
                event1.setData(text);
                EventBus.getDefault().post(event1);
                dismiss();
            }
            return true;
        }
        // Other actions return false so the framework applies its default handling.
        return false;
    }

}
