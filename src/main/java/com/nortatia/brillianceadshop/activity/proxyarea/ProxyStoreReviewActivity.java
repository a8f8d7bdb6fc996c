/*
 * Shows one shop's registration details for an agent to review, taken from the "bund" extra of the
 * launching intent, and lets the agent pass or reject it. initData reads the tag, region list and
 * ReviewItemModel, switches between the waiting and already-reviewed layouts, then setValue fills
 * the text and picture grid. Rejecting opens OpinionActivity for a result, while passing shows
 * ReviewTipDialog. The review call itself runs from EventBus events: a RegisterMsg opens
 * PayDialog, and a MessagePassword tagged "pass" sends the hashed second password through
 * passReview. checkState, data and datas are shared by these paths, and both successful outcomes
 * post CheckResultMsg and finish.
 */
package com.nortatia.brillianceadshop.activity.proxyarea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.commoditymanage.PreviewActivity;
import com.nortatia.brillianceadshop.adapter.proxyadapter.ProxyReviewPicturesAdapter;
import com.nortatia.brillianceadshop.api.service.ProxyService;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.model.PicModel;
import com.nortatia.brillianceadshop.model.ReviewPictureModel;
import com.nortatia.brillianceadshop.model.msg.BatchSetMsg;
import com.nortatia.brillianceadshop.model.msg.CheckResultMsg;
import com.nortatia.brillianceadshop.model.msg.MessagePassword;
import com.nortatia.brillianceadshop.model.msg.RegisterMsg;
import com.nortatia.brillianceadshop.model.proxymodel.ReviewItemModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.PayDialog;
import com.nortatia.brillianceadshop.view.dialog.proxydialog.GiveIntegralDialog;
import com.nortatia.brillianceadshop.view.labelview.NoScrollGridView;
import com.nortatia.brillianceadshop.view.proxydialog.ReviewTipDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.StrUtil;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//代理商店铺审核
public class ProxyStoreReviewActivity extends BaseAct {

    //待审核
    private static final String NOT_REVIEW = "wait";

    //已审核
    private static final String REVIEWED = "already";

    @Bind(R.id.tv_review_result)
    TextView tvReviewResult;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_info)
    TextView tvShopInfo;
    @Bind(R.id.tv_discount_num)
    TextView tvDiscountNum;
    @Bind(R.id.tv_discount_btn)
    TextView tvDiscountBtn;
    @Bind(R.id.tv_shop_cate)
    TextView tvShopCate;
    @Bind(R.id.tv_shop_tag)
    TextView tvShopTag;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.review_grid)
    NoScrollGridView reviewGrid;
    @Bind(R.id.bottom_btns)
    LinearLayout bottomBtns;
    @Bind(R.id.ll_review_opinion)
    LinearLayout llReviewOpinion;
    @Bind(R.id.ll_opinion)
    LinearLayout ll_opinion;
    @Bind(R.id.tv_opinion)
    TextView tvOpinion;
    @Bind(R.id.tv_reviewer)
    TextView tvReviewer;
    @Bind(R.id.tv_review_time)
    TextView tvReviewTime;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.bottom_kong)
    View bottom_kong;

    //1通过，2不通过
    private int checkState;
    //标记
    private String tag;
    /**
     * Region list from the intent, forwarded unchanged to OpinionActivity and to passReview; both
     * review buttons do nothing while it is null.
     */
    private List<RegionStatBean> datas;
    /**
     * The shop under review; the reject button and handlerMsg change it in place, so later sends
     * carry the updated status and discount.
     */
    private ReviewItemModel data;

    /**
     * Backs the grid adapter; setValue only appends, so each call adds its pictures after any
     * already present.
     */
    private List<ReviewPictureModel> list = new ArrayList<>();
    private ProxyReviewPicturesAdapter gridAdapter;

    /**
     * Reused on each grid tap and cleared first, so the preview always receives exactly the tapped
     * picture.
     */
    private List<PicModel> mImages = new ArrayList<>();
    private PicModel picModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_proxy_store_review;
    }

    /**
     * Registering here pairs with unregister in onDestroy, keeping the activity on the bus for its
     * whole life so dialog and discount events reach it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    /**
     * Expects a "bund" bundle holding "tag", "datas" and "data"; only the tags "wait" and
     * "already" change visibility, and setValue runs whenever the intent exists.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "店铺审核");
        ActionBarWhite.showBack(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bund = intent.getBundleExtra("bund");
            //标记
            tag = bund.getString("tag");
            //地区参数
            datas = (List<RegionStatBean>) bund.getSerializable("datas");
            //提交的数据
            data = (ReviewItemModel) bund.getSerializable("data");

            // Waiting shows the pass/reject buttons and spacer and hides the opinion block and
            // result label; already-reviewed does the reverse; the discount button is visible in
            // both.
            switch (tag) {
                //待审核
                case NOT_REVIEW:
                    bottomBtns.setVisibility(View.VISIBLE);
                    bottom_kong.setVisibility(View.VISIBLE);
                    llReviewOpinion.setVisibility(View.GONE);
                    tvReviewResult.setVisibility(View.GONE);
                    tvDiscountBtn.setVisibility(View.VISIBLE);
                    break;
                //已审核
                case REVIEWED: {
                    bottomBtns.setVisibility(View.GONE);
                    bottom_kong.setVisibility(View.GONE);
                    llReviewOpinion.setVisibility(View.VISIBLE);
                    tvReviewResult.setVisibility(View.VISIBLE);
                    tvDiscountBtn.setVisibility(View.VISIBLE);
                    break;
                }
            }

            setValue(data);
        }
    }

    /**
     * Copies each non-empty field of data into its view, leaving the layout's default where a
     * value is missing, then builds the picture grid.
     */
    private void setValue(ReviewItemModel data) {
        int checkStatus = data.getCheckStatus();
        if (!TextUtils.isEmptys(checkStatus)) {
            // Status 1 enables the result label and sets the pass text; status 2 only disables it,
            // keeping the layout's text; other values leave it unchanged.
            switch (checkStatus) {
                case 1: {
                    tvReviewResult.setEnabled(true);
                    tvReviewResult.setText("审核通过");
                    break;
                }
                case 2: {
                    tvReviewResult.setEnabled(false);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(data.getShopName())) {
            tvShopName.setText(data.getShopName());
        }
        if (!TextUtils.isEmptys(data.getShopDiscount())) {
            // The formatted discount gets a percent sign appended, so a formatted value of 15
            // reads "15%".
            tvDiscountNum.setText(MathUtils.formatDoubleToInt(data.getShopDiscount()) + "%");
        }
        if (!TextUtils.isEmpty(data.getCommodityCategoriesName())) {
            tvShopCate.setText(data.getCommodityCategoriesName());
        }
        List<ReviewItemModel.TygPhysicalLabelsBean> physicalLabels = data.getTygPhysicalLabels();
        if (!TextUtils.isEmptys(physicalLabels) && physicalLabels.size() > 0) {
            // Each label name is followed by a space, so labels A and B give "A B " with a
            // trailing space.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < physicalLabels.size(); i++) {
                builder.append(physicalLabels.get(i).getLabelName() + " ");
            }
            tvShopTag.setText(builder.toString());
        }
        if (!TextUtils.isEmpty(data.getAddressDetail2())) {
            tvShopAddress.setText(data.getAddressDetail2());
        }
        // The opinion row appears only when a check detail exists.
        if (!TextUtils.isEmpty(data.getCheckDetail())) {
            ll_opinion.setVisibility(View.VISIBLE);
            tvOpinion.setText(data.getCheckDetail());
        } else {
            ll_opinion.setVisibility(View.GONE);
        }
        String realName = data.getAgencyName();
        String phone = data.getPhone();
        // When checkPersonType is 0 the agency name and phone are replaced by fixed platform
        // values, so both the info line and the reviewer line show those instead.
        int checkPersonType = data.getCheckPersonType();
        //平台审核时显示平台信息
        if (checkPersonType == 0) {
            realName = "示例商城";
            phone = "10000000000";
        }
        // The info line needs both name and phone; the reviewer line below needs only the name.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(phone)) {
            tvShopInfo.setText(realName + " " + phone);
        }
        if (!TextUtils.isEmpty(realName)) {
            tvReviewer.setText(realName);
        }
        // A check time of 0 or less counts as unset; otherwise it is formatted with date and
        // seconds.
        if (!TextUtils.isEmptys(data.getCheckTime()) && data.getCheckTime() > 0) {
            tvReviewTime.setText(DateUtils.formatDateTime(data.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        String idZ = data.getIdZ();
        String idF = data.getIdF();
        String shopLogo = data.getShopLogo();
        String businessLicense = data.getBusinessLicense();
        String shopPicture = data.getShopPicture();
        // Pictures are appended in the order idZ, idF, businessLicense, shopLogo, shopPicture,
        // skipping empty URLs, so grid positions shift when one is missing.
        if (!TextUtils.isEmpty(idZ)) {
            ReviewPictureModel idZModel = new ReviewPictureModel();
            idZModel.setShopName("身份证正面");
            idZModel.setUrl(idZ);
            list.add(idZModel);
        }
        if (!TextUtils.isEmpty(idF)) {
            ReviewPictureModel idFModel = new ReviewPictureModel();
            idFModel.setShopName("身份证反面");
            idFModel.setUrl(idF);
            list.add(idFModel);
        }
        if (!TextUtils.isEmpty(businessLicense)) {
            ReviewPictureModel businessLicenseModel = new ReviewPictureModel();
            businessLicenseModel.setShopName("店铺营业执照");
            businessLicenseModel.setUrl(businessLicense);
            list.add(businessLicenseModel);
        }
        if (!TextUtils.isEmpty(shopLogo)) {
            ReviewPictureModel shopLogoModel = new ReviewPictureModel();
            shopLogoModel.setShopName("店铺门头照");
            shopLogoModel.setUrl(shopLogo);
            list.add(shopLogoModel);
        }
        if (!TextUtils.isEmpty(shopPicture)) {
            ReviewPictureModel shopPictureModel = new ReviewPictureModel();
            shopPictureModel.setShopName("店铺内景照");
            shopPictureModel.setUrl(shopPicture);
            list.add(shopPictureModel);
        }
        // The adapter is built after list is filled, and the click handler indexes the same list
        // by position, so positions match the grid cells.
        gridAdapter = new ProxyReviewPicturesAdapter(this, list);
        reviewGrid.setAdapter(gridAdapter);
        reviewGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mImages.clear();
                picModel = new PicModel();
                Intent intent = new Intent(ProxyStoreReviewActivity.this, PreviewActivity.class);
                // Sends a one-element list with the tapped picture's URL and label, tagged
                // "proxy_review", to PreviewActivity.
                if (list != null && list.size() > 0) {
                    picModel.setUrl(list.get(position).getUrl());
                    picModel.setPicName(list.get(position).getShopName());
                    mImages.add(picModel);
                    intent.putExtra("data", (Serializable) mImages);
                    intent.putExtra("tag", "proxy_review");
                    startActivity(intent);
                }

            }
        });
        // Returns the scroll position to the top once all content is set.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Handles the three buttons wired in the binder; it continues only when Utils.isFastClick()
     * returns true, on top of the binder's own debouncing.
     */
    @OnClick({R.id.tv_discount_btn, R.id.tv_disable_pass_review, R.id.tv_pass_review})
    public void onViewClicked(View view) {
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_discount_btn: {
                //给力返点
                GiveIntegralDialog dialog = new GiveIntegralDialog(this, 3);
                dialog.show();

                break;
            }
            case R.id.tv_disable_pass_review: {
                //不通过审核
                Intent intent = new Intent(this, OpinionActivity.class);
                Bundle bundle = new Bundle();
                // checkState is set to 2 even when the guard below stops the launch.
                checkState = 2;

                if (data != null && datas != null) {
                    // Status 2 is written into data before serializing, so OpinionActivity
                    // receives the rejected state; its result returns through onActivityResult
                    // under the same request code.
                    data.setCheckStatus(2);
                    bundle.putSerializable("data", data);
                    bundle.putSerializable("datas", (Serializable) (datas));
                    intent.putExtra("bund", bundle);
                    startActivityForResult(intent, 2730);
                }
                break;
            }
            case R.id.tv_pass_review: {
                //通过审核
                if (data != null && datas != null) {
                    // checkState 1 is what passReview later sends as the check status; the actual
                    // call waits for the password event.
                    checkState = 1;
                    ReviewTipDialog tipDialog = new ReviewTipDialog(this, "确定以下店铺通过审核吗？", data.getShopName());
                    tipDialog.show();
                }
                break;
            }
        }
    }

    /**
     * 审核接口
     *
     * @param datas 代理地址
     * @param data  提交的数据
     * @param shopId 店铺id
     * @param secondPassword 二级密码
     */
    private void passReview(List<RegionStatBean> datas, ReviewItemModel data, long shopId, String secondPassword) {
        // Sends the region id, the current discount, checkState, an empty string, the region list,
        // the hashed password and the shop id; success shows a toast, posts CheckResultMsg and
        // closes, while errors go to UserLoginManager.
        new ProxyService().passReview(data.getRegionId(), String.valueOf(data.getShopDiscount()), String.valueOf(checkState), "", datas, secondPassword, shopId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String result) {
                // Both callbacks return early once the activity is finishing, so no toast, event
                // or finish follows a closing screen.
                if (isFinishing())
                    return;
                ToastUtils.showToast("已通过审核！");
                EventBus.getDefault().post(new CheckResultMsg());
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(ProxyStoreReviewActivity.this, message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(RegisterMsg msg) {
        // Every RegisterMsg opens a PayDialog tagged "pass", the same tag Event matches before
        // calling passReview.
        PayDialog payDialog = new PayDialog(this, "pass");
        payDialog.show();
    }

    //获取二级密码
    @Subscribe
    public void Event(MessagePassword messagePassword) {
        // Only a MessagePassword whose string is "pass" triggers the review, with the password
        // MD5-hashed as UTF-8; without a threadMode this runs on the posting thread.
        if (messagePassword.getString().equals("pass")) {
            passReview(datas, data, data.getShopId(), StrUtil.MD5Encode(messagePassword.getPassword(), "utf-8"));
        }
    }

    /**
     * 返点比例
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMsg(BatchSetMsg msg) {
        // A null message is ignored, leaving label and data unchanged.
        if (msg == null)
            return;
        int discount = msg.getDiscount();
        tvDiscountNum.setText(discount + "%");
        // Keeps data in step with the label so passReview sends it; a discount of 20 shows "20%"
        // and 20 becomes the stored discount.
        data.setShopDiscount(discount);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used to launch OpinionActivity; only RESULT_OK posts
        // CheckResultMsg and closes, any other result leaves this screen open.
        if (requestCode == 2730 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new CheckResultMsg());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy ends event delivery to this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
