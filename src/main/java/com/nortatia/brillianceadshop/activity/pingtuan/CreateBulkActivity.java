/*
 * Screen for creating a group-buy activity, or for editing one when a PtActivityBean arrives in
 * the intent extra "data". The user fills in a name, start and end times and a round count, then
 * picks one of two mutually exclusive types: a per-round order count or a per-round goods count.
 * The user also chooses a product and sets a group price for each of its specs. Choosing a product
 * fetches its spec list into strings, which the adapter shows, and price edits arrive through
 * EventBus in dialogCallback. getData validates the form and builds a PtCreateActionBody, and
 * sendMsg posts it as a create or an edit depending on whether an activity id is present.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.SpecificationsAdapter;
import com.nortatia.brillianceadshop.api.body.ptbody.PtCreateActionBody;
import com.nortatia.brillianceadshop.api.service.PtAllService;
import com.nortatia.brillianceadshop.bean.ptbean.PtActivityBean;
import com.nortatia.brillianceadshop.bean.ptbean.SpecTypeBean;
import com.nortatia.brillianceadshop.utils.GlideRoundTransform;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.ptdialog.ImgDialog;
import com.nortatia.brillianceadshop.view.dialog.ptdialog.PtActionPriceDialog;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.eventbus.Event;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
*
创建拼团
* */
public class CreateBulkActivity extends BaseAct implements CompoundButton.OnCheckedChangeListener{


    @Bind(R.id.et_pt_action_name)
    EditText etPtActionName;
    @Bind(R.id.tv_pt_start_time)
    TextView tvPtStartTime;
    @Bind(R.id.rl_pt_start_time)
    RelativeLayout rlPtStartTime;
    @Bind(R.id.tv_pt_end_time)
    TextView tvPtEndTime;
    @Bind(R.id.rl_pt_end_time)
    RelativeLayout rlPtEndTime;
    @Bind(R.id.et_pt_opencount)
    EditText etPtOpencount;
    @Bind(R.id.switchbotton_pt_order)
    SwitchButton switchbottonPtOrder;
    @Bind(R.id.switchbotton_pt_goods)
    SwitchButton switchbottonPtGoods;
    @Bind(R.id.pt_goods_img)
    ImageView ptGoodsImg;
    @Bind(R.id.tv_pt_goodsname)
    TextView tvPtGoodsname;
    @Bind(R.id.img_pt_deleteGoods)
    ImageView imgPtDeleteGoods;
    @Bind(R.id.rl_add_pt_goods)
    RelativeLayout rlAddPtGoods;
    @Bind(R.id.sb_pt_putaway)
    SwitchButton sbPtPutaway;
    @Bind(R.id.btn_pt_create)
    Button btnPtCreate;
    @Bind(R.id.et_pt_count)
    EditText etPtCount;
    @Bind(R.id.rl_pt_ddcuont)
    RelativeLayout rlPtDdcuont;
    @Bind(R.id.et_pt_spcount)
    EditText etPtSpcount;
    @Bind(R.id.rl_pt_spcuont)
    RelativeLayout rlPtSpcuont;
    @Bind(R.id.recycle_pt_create_type)
    RecyclerView recyclePtCreateType;
    @Bind(R.id.img_pt_add_goods)
    ImageView imgPtAddGoods;

    /**
     * Holds 1 when the shelf switch is on and 0 otherwise. The switch listener keeps it in step,
     * and getData sends it as IsOnShelf.
     */
    private int isputaway = 0;
    private SpecificationsAdapter specificationsAdapter;
    /**
     * Spec rows with their group prices. getSpecData replaces this reference with the server list,
     * so item clicks, dialogCallback and getData all work on the list last loaded for the chosen
     * product.
     */
    private List<SpecTypeBean.SkuMsgVosBean> strings;
    private String productId;
    private PtActivityBean ptActivityBean;
    /**
     * Set in getData from whichever count row is visible: 0 for the goods-count type, 1 for the
     * order-count type.
     */
    private int type;
    /**
     * Empty for a new activity. Once it holds the edited activity's id, sendMsg calls the edit
     * endpoint instead of create.
     */
    private String actionid="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_bulk;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy, so dialogCallback only receives
     * price events while the screen lives. The spec list and adapter are set up before edit data
     * loads, because initEditData ends in getSpecData, which fills that adapter.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "创建拼团");
        ActionBarWhite.setRightText(this, "清空", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog("您确定要清空数据吗？", "取消", "确定", "kong");

            }
        });
        setSpecTypeList();
        switchbottonPtOrder.setOnCheckedChangeListener(this);
        switchbottonPtGoods.setOnCheckedChangeListener(this);

        // The listener is attached before setChecked(true) so that checking the switch by default
        // also sets isputaway to 1 through it. In edit mode, initEditData later overrides the
        // value from the stored shelf flag.
        sbPtPutaway.setOnCheckedChangeListener((buttonView, isChecked) -> isputaway = isChecked ? 1 : 0);
        sbPtPutaway.setChecked(true);

        // A non-null bean switches the screen into edit mode: the title and button text change,
        // and actionid is taken from the bean.
        ptActivityBean = (PtActivityBean) getIntent().getSerializableExtra("data");
        if (ptActivityBean != null) {
            ActionBarWhite.setTitle(this, "修改拼团");
            actionid =ptActivityBean.getGroupActivityId();
            btnPtCreate.setText("修改");
            initEditData();

        }
    }

    /**
     * Start and end times arrive as numeric strings and go through Long.parseLong, so a
     * non-numeric value throws NumberFormatException here. Activity type 0 checks the goods switch
     * and fills the goods count. Any other type checks the order switch and fills the order count.
     */
    private  void initEditData() {
        etPtActionName.setText(  ptActivityBean.getActivityName());
        tvPtStartTime.setText( MathUtils.formatTime(Long.parseLong(ptActivityBean.getStartTime())));
        tvPtEndTime.setText( MathUtils.formatTime(Long.parseLong(ptActivityBean.getEndTime())));
        etPtOpencount.setText(ptActivityBean.getRoundCount() + "");
        switchbottonPtGoods.setChecked(ptActivityBean.getActivityType() == 0);
        switchbottonPtOrder.setChecked(ptActivityBean.getActivityType() == 1);

        if (ptActivityBean.getActivityType() == 0) {
            rlPtSpcuont.setVisibility(View.VISIBLE);
            rlPtDdcuont.setVisibility(View.GONE);
            etPtSpcount.setText(ptActivityBean.getFullCount() + "");
        } else {
            rlPtSpcuont.setVisibility(View.GONE);
            rlPtDdcuont.setVisibility(View.VISIBLE);
            etPtCount.setText(ptActivityBean.getFullCount() + "");
        }

        sbPtPutaway.setChecked(ptActivityBean.getActivityIsOnShelf() ==1);
        productId = ptActivityBean.getProductId();
        getSpecData(ptActivityBean.getProductId());
    }

    /**
     * Creates the mutable list and the adapter once. Tapping a spec row opens PtActionPriceDialog
     * with the row's position and item, and dialogCallback treats an event's code as such a
     * position.
     */
    private void setSpecTypeList() {
        strings = new ArrayList<>();
        recyclePtCreateType.setLayoutManager(new LinearLayoutManager(this));
        specificationsAdapter = new SpecificationsAdapter(R.layout.item_goods_guige, strings);
        recyclePtCreateType.setAdapter(specificationsAdapter);

        specificationsAdapter.setOnItemClickListener((adapter, view, position) -> {
            PtActionPriceDialog ptActionPriceDialog = new PtActionPriceDialog(this, position, strings.get(position));
            ptActionPriceDialog.show();
        });
    }

    /**
     * Resets every form field and both type switches, then deleteGoodsMethod hides the product
     * card and shows the add button again. Unchecking the shelf switch also sets isputaway to 0
     * through its listener.
     */
    private void clearDataMethod() {
        etPtActionName.setText("");
        tvPtStartTime.setText("");
        tvPtEndTime.setText("");
        etPtOpencount.setText("");
        switchbottonPtGoods.setChecked(false);
        switchbottonPtOrder.setChecked(false);
        etPtCount.setText("");
        rlPtDdcuont.setVisibility(View.GONE);
        rlPtSpcuont.setVisibility(View.GONE);
        etPtSpcount.setText("");
        sbPtPutaway.setChecked(false);
        productId = "";
        if (specificationsAdapter != null) {
            specificationsAdapter.setNewData(null);
        }
        deleteGoodsMethod();
    }

    /**
     * One handler serves all five clickable views and tells them apart by id. Request code 100,
     * used for product selection, is the code onActivityResult checks.
     */
    @OnClick({R.id.btn_pt_create, R.id.img_pt_add_goods, R.id.img_pt_deleteGoods, R.id.rl_pt_end_time, R.id.rl_pt_start_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pt_add_goods:
                Intent it = new Intent(this, PtSelectGoodsActivity.class);
                startActivityForResult(it, 100);
                break;
            case R.id.img_pt_deleteGoods:
                // Any tag other than "kong" makes the confirm button call deleteGoodsMethod rather
                // than clearDataMethod.
                normalDialog("您确定要删除该商品吗？", "取消", "确定", "nokong");

                break;
            case R.id.btn_pt_create:
                getData();
                break;
            case R.id.rl_pt_start_time:
                selectTimeMethod(tvPtStartTime);
                break;
            case R.id.rl_pt_end_time:
                selectTimeMethod(tvPtEndTime);
                break;
        }
    }

    /**
     * Clearing productId is what makes getData refuse to submit until a product is chosen again.
     */
    private void deleteGoodsMethod() {
        rlAddPtGoods.setVisibility(View.GONE);
        imgPtAddGoods.setVisibility(View.VISIBLE);
        productId = "";
        if (specificationsAdapter != null) {
            specificationsAdapter.setNewData(null);
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and stops, so only
     * one message appears per tap. A name, both times, a round count, the count for the checked
     * type, a product and a nonzero price for every spec are all required.
     */
    private void getData() {
        String actionName = etPtActionName.getText().toString();
        if (TextUtils.isEmpty(actionName)) {
            ToastUtils.showToast("请输入活动名称");
            return;
        }
        String startTime = tvPtStartTime.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showToast("请选择活动开始时间");
            return;
        }
        String endTime = tvPtEndTime.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showToast("请选择活动结束时间");
            return;
        }
        // Only a start strictly later than the end is rejected, so equal times pass.
        if (MathUtils.formatTime(startTime) > MathUtils.formatTime(endTime)) {
            ToastUtils.showToast("结束时间必须大于开始时间");
            return;
        }

        String count = etPtOpencount.getText().toString();
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showToast("请输入本次活动参与轮数");
            return;
        }
        String ddCount = etPtCount.getText().toString();
        String spCount = etPtSpcount.getText().toString();
        if (switchbottonPtOrder.isChecked() && TextUtils.isEmpty(ddCount)) {
            ToastUtils.showToast("请输入每轮订单数量");
            return;
        }
        if (switchbottonPtGoods.isChecked() && TextUtils.isEmpty(spCount)) {
            ToastUtils.showToast("请输入每轮商品数量");
            return;
        }
        // With neither switch on, the two checks above are skipped. onCheckedChanged empties both
        // fields whenever a switch goes off, so both are blank and this check reports the missing
        // type.
        if (TextUtils.isEmpty(ddCount)&&TextUtils.isEmpty(spCount)){
            ToastUtils.showToast("请选择拼团类型并输入数量");
            return;
        }
        // The visible row decides the type: a hidden order row gives 0 (goods count) and a shown
        // one gives 1 (order count), the same mapping initEditData uses.
        type = rlPtDdcuont.getVisibility() == View.GONE ? 0 : 1;


        if (TextUtils.isEmpty(productId)) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        // checkStringList returns true when some price is missing, so true here means invalid.
        if (checkStringList()) {
            ToastUtils.showToast("请设置规格类型价格");
            return;
        }


        PtCreateActionBody ptbody = new PtCreateActionBody();
        ptbody.setActivityName(actionName);
        ptbody.setIsOnShelf(isputaway);
        // The two strings are concatenated, not added. Switching types empties the other field, so
        // one of them is blank: for example, "" + "8" gives "8".
        ptbody.setFullCount(ddCount + spCount);
        ptbody.setStartTime(MathUtils.formatTime(startTime));
        ptbody.setEndTime(MathUtils.formatTime(endTime));
        ptbody.setProductId(productId);
        ptbody.setRoundCount(count);
        ptbody.setActivityType(type);
        ptbody.setShopId(UserManager.getshopId() + "");
        ptbody.setGroupActivityId(actionid);
        //拼接
        Map<String, String> map = new HashMap<>();
        // Maps each spec's group SKU id to its price. A repeated id keeps the last price.
        for (int i = 0; i < strings.size(); i++) {
            map.put(strings.get(i).getGroupSkuId(), strings.get(i).getGroupPrice());
        }
        // Gson turns the map into a JSON object string such as {"a1":"9.90"}, which is sent as a
        // single field.
        String gropPrice = new Gson().toJson(map);
        ptbody.setGroupPrice(gropPrice);

        sendMsg(ptbody);
    }

    /**
     * Returns true at the first spec whose price is blank, "0" or "0.00". An empty list returns
     * false, so a product without specs passes this check.
     */
    private boolean checkStringList() {
        for (int i = 0; i < strings.size(); i++) {
            if (TextUtils.isEmpty(strings.get(i).getGroupPrice()) || strings.get(i).getGroupPrice().equals("0") || strings.get(i).getGroupPrice().equals("0.00")) {
                return true;
            }
        }
        return false;
    }


    /**
     * The picker's range runs from the current minute, formatted as yyyy-MM-dd HH:mm, up to a
     * fixed upper bound. The chosen text goes straight into the given TextView, which getData
     * later reads and converts.
     */
    private void selectTimeMethod(TextView tv) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format1 = format.format(date);
        TimeSelector timeSelector = new TimeSelector(CreateBulkActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tv.setText(time);
            }
        }, format1, "2030-1-1 24:00");
        timeSelector.show();
    }


    /**
     * Keeps the two type switches mutually exclusive and shows the count row for the one that is
     * on. Turning a switch off hides both rows and empties both counts.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.switchbotton_pt_order:
                    // If the goods switch was on, unchecking it re-enters this method with false
                    // and hides both rows. The visibility lines below must therefore stay after
                    // this call so they take effect last.
                    switchbottonPtGoods.setChecked(false);
                    rlPtDdcuont.setVisibility(View.VISIBLE);
                    rlPtSpcuont.setVisibility(View.GONE);
                    etPtSpcount.setText("");
                    break;
                case R.id.switchbotton_pt_goods:
                    switchbottonPtOrder.setChecked(false);
                    rlPtDdcuont.setVisibility(View.GONE);
                    rlPtSpcuont.setVisibility(View.VISIBLE);
                    etPtCount.setText("");
                    break;
            }
        } else {
            rlPtDdcuont.setVisibility(View.GONE);
            rlPtSpcuont.setVisibility(View.GONE);
            etPtCount.setText("");
            etPtSpcount.setText("");
        }
    }

    /**
     * Runs on the main thread because it touches the adapter. The event code indexes strings and
     * the event data becomes that row's group price, so a code outside the list throws
     * IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dialogCallback(Event<String> event) {
        strings.get(event.getCode()).setGroupPrice(event.getData());
        specificationsAdapter.notifyDataSetChanged();

    }

    /**
     * Loading the product's specs needs all three: request 100, result code 200 and a non-null
     * productId extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 200) {
                if (data != null) {
                    productId = data.getStringExtra("productId");
                    if (productId != null) {
                        getSpecData(productId);

                    }

                }
            }
        }
    }

    /**
     * An empty groupActivityId means a new activity, so createPtAction is called; otherwise
     * editAction updates the existing one. On success, both paths show ImgDialog and close the
     * screen when its OK button is pressed, and errors go to UserLoginManager.
     */
    private void sendMsg(PtCreateActionBody ptbody) {
        if (TextUtils.isEmpty(ptbody.getGroupActivityId())){
            new PtAllService().createPtAction(ptbody, new RxSubscriber<Object>(this) {
                @Override
                public void getNext(Object string) {
                    // The isFinishing guards skip all UI work when a response arrives after the
                    // screen has started closing.
                    if (isFinishing()) {
                        return;
                    }

                    ImgDialog imgDialog = new ImgDialog(CreateBulkActivity.this);
                    imgDialog.show();
                    imgDialog.setOnButtonClickListener(new ImgDialog.OnDialogButtonClickListener() {
                        @Override
                        public void okButtonClick() {
                            imgDialog.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }
                    UserLoginManager.getInstance().errorMessageHandle(CreateBulkActivity.this, message);

                }
            });
        }else {
            new PtAllService().editAction(ptbody, new RxSubscriber<Object>(this) {
                @Override
                public void getNext(Object string) {
                    if (isFinishing()) {
                        return;
                    }
                    ImgDialog imgDialog = new ImgDialog(CreateBulkActivity.this);
                    imgDialog.setText("修改活动成功");
                    imgDialog.show();
                    imgDialog.setOnButtonClickListener(new ImgDialog.OnDialogButtonClickListener() {
                        @Override
                        public void okButtonClick() {
                            imgDialog.dismiss();
                            finish();
                        }
                    });
                }

                @Override
                public void getError(String message) {
                    if (isFinishing()) {
                        return;
                    }
                    UserLoginManager.getInstance().errorMessageHandle(CreateBulkActivity.this, message);

                }
            });
        }
    }

    /**
     * On success, strings is replaced by the server's spec list and handed to the adapter, and the
     * product image and name are shown. The add button is hidden, so only one product can be
     * selected at a time.
     */
    private void getSpecData(String productId) {
        new PtAllService().getSpecData(productId, new RxSubscriber<SpecTypeBean>(this) {
            @Override
            public void getNext(SpecTypeBean specTypeBean) {
                if (isFinishing()) {
                    return;
                }
                List<SpecTypeBean.SkuMsgVosBean> skuMsgVos = specTypeBean.getSkuMsgVos();
                strings = skuMsgVos;
                specificationsAdapter.setNewData(strings);
                rlAddPtGoods.setVisibility(View.VISIBLE);

                // Glide gets the application context rather than the activity and rounds the image
                // corners with GlideRoundTransform. The default drawable covers both loading and
                // failure.
                Glide.with(BaseApplication.mContext).load(specTypeBean.getProductPicture())
                        .placeholder(R.drawable.image_default)
                        .bitmapTransform(new GlideRoundTransform(BaseApplication.mContext, 5))
                        .error(R.drawable.image_default)
                        .into(ptGoodsImg);

                tvPtGoodsname.setText(specTypeBean.getProductName());

                imgPtAddGoods.setVisibility(View.GONE);

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(CreateBulkActivity.this, message);
            }

        });
    }

    /**
     * Both buttons dismiss the dialog. The confirm button first runs clearDataMethod for tag
     * "kong", or deleteGoodsMethod for any other tag. Back presses and outside taps cannot close
     * it, so the user must choose a button.
     */
    private void normalDialog(String content, String cancel, String confirm, String tag) {
        NormalDialog dialog = new NormalDialog(this, cancel, confirm, content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.btnTextColor(Color.parseColor("#FF8932"), Color.parseColor("#666666"));
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if (tag.equals("kong")) {
                    clearDataMethod();
                } else {
                    deleteGoodsMethod();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Unregisters the EventBus subscriber added in initData so no events reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
