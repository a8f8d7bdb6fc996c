/*
 * Blocking dialog that shows two agreement links and a decline/accept pair. It must be answered,
 * because back and outside touches cannot cancel it. The links open a web page through
 * ActivityJumpUtils. Declining calls AppLoginManager.setFirst(true) and finishes the host
 * activity. Accepting only forwards to the listener registered with setOnButtonClickListener.
 */
package com.nortatia.brillianceadshop.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.my.base.commonui.config.AppLoginManager;

public class ShowDialog extends BaseDialog<ShowDialog> {


    @Bind(R.id.tv_userxieyi)
    TextView tvUserxieyi;
    @Bind(R.id.tv_yinsixieyi)
    TextView tvYinsixieyi;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    Context context;
    Activity activity;

    /**
     * The context must be an Activity: it is cast here, and any other Context fails with
     * ClassCastException.
     */
    public ShowDialog(Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;


    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.show_dialog, null);
        ButterKnife.bind(this, inflate);


        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }

    private OnDialogButtonClickListener buttonClickListner;


    @OnClick({R.id.tv_userxieyi, R.id.tv_yinsixieyi, R.id.tv_no, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_userxieyi:
                ActivityJumpUtils.gotoWebActivity(context, "用户协议", "http://www.shop-docs.example/weixin/xieyi.html");

                break;
            case R.id.tv_yinsixieyi:
                ActivityJumpUtils.gotoWebActivity(context, "隐私政策", "http://www.shop-docs.example/weixin/yinsizhengce.html");

                break;
            case R.id.tv_no:
                // Dismissing before finishing the activity keeps the dialog window from outliving
                // the activity that owns it.
                AppLoginManager.setFirst(true);
                dismiss();
                activity.finish();
                break;
            case R.id.tv_ok:
                // Accept does not dismiss the dialog, and does nothing when no listener is set, so
                // closing the dialog is left to the listener.
                if (buttonClickListner != null) {
                    buttonClickListner.okButtonClick();
                }
                break;
        }
    }

    public void setOnButtonClickListener(OnDialogButtonClickListener buttonClickListner) {
        this.buttonClickListner = buttonClickListner;
    }

    public interface OnDialogButtonClickListener {

        void okButtonClick();

    }


}
