/*
 * Reads an optional invoice bean from its arguments, builds a form inside a message box in code
 * and prefills it from the bean. The radio group's listener shows the title and tax-number fields
 * only for a company invoice. confirm() checks in order: title and tax number (company only), then
 * that a phone is present and numeric. It stops at the first failure with a toast, otherwise it
 * writes the fields into the bean and posts it.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.model.msg.ComplementInvoicingMsg;
import com.nortatia.brillianceadshop.view.CodeViews;

import org.greenrobot.eventbus.EventBus;

/**
 * 发票信息: company (fpType 0: title and tax number) or personal (fpType 1) invoice, with phone and
 * email. "确定" posts ComplementInvoicingMsg with the filled bean (the given bean, or a new one),
 * "不开发票" posts it with no bean. Fields start from the given bean.
 */
public class ComplementInvoicingDialog extends DialogFragment {

    /**
     * The bean from the arguments, or null; when present, confirm writes into this object instead
     * of making a new one.
     */
    private InvoiceOrderBean bean;
    private RadioButton rbCompany;
    private EditText editName;
    private EditText editTaxno;
    private EditText editPhone;
    private EditText editEmail;

    /**
     * The bean travels as a Serializable in the arguments; null is allowed and gives an empty
     * form.
     */
    public static ComplementInvoicingDialog newInstance(InvoiceOrderBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        ComplementInvoicingDialog dialog = new ComplementInvoicingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private EditText field(String hint, int inputType) {
        EditText edit = new EditText(getActivity());
        edit.setHint(hint);
        edit.setSingleLine(true);
        edit.setInputType(inputType);
        edit.setTextSize(14);
        return edit;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            bean = (InvoiceOrderBean) getArguments().getSerializable("bean");
        }
        LinearLayout root = CodeViews.messageBox(getActivity(), "发票信息", null, "不开发票", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ComplementInvoicingMsg());
                dismiss();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(getActivity());
        group.setOrientation(RadioGroup.HORIZONTAL);
        rbCompany = new RadioButton(getActivity());
        rbCompany.setText("企业");
        // RadioGroup tracks its checked button by view id, so each button needs its own generated
        // id for the checkedId comparison to work.
        rbCompany.setId(View.generateViewId());
        final RadioButton rbPersonal = new RadioButton(getActivity());
        rbPersonal.setText("个人");
        rbPersonal.setId(View.generateViewId());
        group.addView(rbCompany);
        group.addView(rbPersonal);
        form.addView(group);
        editName = field("发票抬头", InputType.TYPE_CLASS_TEXT);
        editTaxno = field("纳税人识别号", InputType.TYPE_CLASS_TEXT);
        editPhone = field("手机号", InputType.TYPE_CLASS_PHONE);
        editEmail = field("电子邮箱", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        form.addView(editName);
        form.addView(editTaxno);
        form.addView(editPhone);
        form.addView(editEmail);
        // Set before the initial check below, so checking the personal button for a personal bean
        // hides the company fields right away.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup g, int checkedId) {
                boolean company = checkedId == rbCompany.getId();
                editName.setVisibility(company ? View.VISIBLE : View.GONE);
                editTaxno.setVisibility(company ? View.VISIBLE : View.GONE);
            }
        });
        // No bean, or any fpType other than 1, starts on company.
        if (bean != null && bean.getFpType() == 1) {
            rbPersonal.setChecked(true);
        } else {
            rbCompany.setChecked(true);
        }
        if (bean != null) {
            editName.setText(bean.getBuyerName());
            editTaxno.setText(bean.getBuyerTaxno());
            // The phone is stored as a number; zero or less counts as no phone and leaves the
            // field empty.
            if (bean.getPhone() > 0) {
                editPhone.setText(String.valueOf(bean.getPhone()));
            }
            editEmail.setText(bean.getEmail());
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = CodeViews.dp(getActivity(), 10);
        // Index 1 puts the form as the second child of the message box.
        root.addView(form, 1, lp);
        return CodeViews.sheet(getActivity(), root, true);
    }

    private void confirm() {
        boolean company = rbCompany.isChecked();
        String name = editName.getText().toString().trim();
        String taxno = editTaxno.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        if (company && TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入发票抬头");
            return;
        }
        if (company && TextUtils.isEmpty(taxno)) {
            ToastUtils.showToast("请输入纳税人识别号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // Parsing to long accepts only an optional sign and digits, so letters, inner spaces or
        // more than 19 digits end here with a toast.
        long phoneNum;
        try {
            phoneNum = Long.parseLong(phone);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        InvoiceOrderBean result = bean != null ? bean : new InvoiceOrderBean();
        // A personal invoice clears any title and tax number carried over or typed, so only
        // company invoices keep them.
        result.setFpType(company ? 0 : 1);
        result.setBuyerName(company ? name : "");
        result.setBuyerTaxno(company ? taxno : "");
        result.setPhone(phoneNum);
        result.setEmail(email);
        // Posted only after every check has passed; on any failure the dialog stays open so the
        // field can be corrected.
        ComplementInvoicingMsg msg = new ComplementInvoicingMsg();
        msg.setBean(result);
        EventBus.getDefault().post(msg);
        dismiss();
    }
}
