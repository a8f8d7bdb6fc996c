/*
 * Screen for setting up red packets for one commodity, which is passed in the launching intent,
 * and then opening a pay dialog. initData fills the product card, builds a grid of four preset
 * amounts, loads the fan list from FansService and attaches watchers to the two inputs. The amount
 * and count watchers, the fan switch and FansIdsEvent from EventBus all update shared state
 * (edMoney, redCount, isSelectFans, fansList) and then call initRedPackageData. That method
 * refreshes the fan tips and, through calculateTotal and checkInput, the total and the commit
 * button's enabled state. Commit revalidates the values and hands them to
 * RedEnvelopeSelectPayDialogFragment.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.redshareadapter.SendRedPacksGridAdapter;
import com.nortatia.brillianceadshop.api.service.FansService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.SendRedPacksGridBean;
import com.nortatia.brillianceadshop.model.FansModel;
import com.nortatia.brillianceadshop.model.msg.FansIdsEvent;
import com.nortatia.brillianceadshop.utils.CheckAccount;
import com.nortatia.brillianceadshop.utils.DecimalInputTextWatcher;
import com.nortatia.brillianceadshop.utils.KeyBoardUtils;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.dialog.RedEnvelopeSelectPayDialogFragment;
import com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog.FansListDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendRedPacksActivity extends BaseAct {


    @Bind(R.id.send_red_pack_text_shop_name)
    TextView sendRedPackTextShopName;
    @Bind(R.id.send_red_pack_pic)
    ImageView sendRedPackPic;
    @Bind(R.id.send_red_pack_text_type)
    TextView sendRedPackTextType;
    @Bind(R.id.send_red_pack_commodity_name)
    TextView sendRedPackCommodityName;
    @Bind(R.id.send_red_pack_text_experience_price)
    TextView sendRedPackTextExperiencePrice;
    @Bind(R.id.send_red_pack_text_share_profit)
    TextView sendRedPackTextShareProfit;
    @Bind(R.id.send_red_pack_go_select_fans_rl)
    RelativeLayout sendRedPackGoSelectFansRl;
    @Bind(R.id.send_red_pack_input_amount)
    EditText sendRedPackInputAmount;
    @Bind(R.id.send_red_pack_input_packs_count)
    EditText sendRedPackInputPacksCount;
    @Bind(R.id.send_red_packs_input_money_rl)
    LinearLayout sendRedPacksMoneyRl;
    @Bind(R.id.send_red_pack_commit)
    TextView sendRedPackCommit;
    @Bind(R.id.send_red_pack_total_money)
    TextView sendRedPackTotalMoney;
    @Bind(R.id.send_red_pack_switch_btn)
    SwitchButton sendRedPackSwitchBtn;
    @Bind(R.id.send_red_pack_switch_btn_tip)
    TextView sendRedPackTip;
    @Bind(R.id.send_red_pack_go_select_fans_text)
    TextView fansCount;
    @Bind(R.id.send_red_pack_input_count_tip)
    TextView lastCountTip;
    @Bind(R.id.send_red_pack_grid)
    GridView sendRedPackGrid;


    /**
     * These two cover views lie over the amount and count inputs. Tapping one of them, via
     * onViewClicked, is what unlocks the input beneath it.
     */
    @Bind(R.id.view_money_num)
    View viewMoneyNum;
    @Bind(R.id.view_count_num)
    View viewCountNum;

    /**
     * Per-packet amount kept as text and later parsed with Double.valueOf. Empty input is stored
     * as "0", and initGrid starts it at "5" to match the preselected cell.
     */
    private String edMoney;
    /**
     * Packet count kept as text and parsed with Integer.valueOf in several places; "0" means no
     * count has been entered.
     */
    private String redCount = "0";
    private ShareProfitBean data;
    /**
     * Never reassigned in this class, so the pay dialog always receives 0.
     */
    private byte shareType = 0;
    /**
     * Replaced by each FansIdsEvent and can become null. Every reader in this class checks for
     * null before using it.
     */
    private List<Integer> fansList = new ArrayList<>();
    private boolean isSelectFans = false;
    private List<SendRedPacksGridBean> gridList;
    private SendRedPacksGridAdapter gridAdapter;
    private long goodId;
    private List<FansModel.FansVosBean> fansVos;
    /**
     * JSON array text of the chosen fan ids, e.g. "[12,40]". It is sent to payment only while
     * isSelectFans is true.
     */
    private String fansIds;
    private CheckAccount checkAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets FansIdsEvent reach handlerEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread, so it can update views directly. For ids 12 and 40, fansIds
     * becomes "[12,40]" and the label reports 2 fans; an empty or null list clears fansIds and
     * restores the prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvent(FansIdsEvent event) {
        fansList = event.getFansIdList();
        if (fansList != null && fansList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.addAll(fansList);
            fansIds = jsonArray.toString();
            fansCount.setText("已指定" + fansList.size() + "位粉丝");
        } else {
            fansIds = "";
            fansCount.setText("请指定可领取红包的粉丝");
        }

        // Fan count changes the tip text and the minimum packet count, so tips and totals are
        // recomputed.
        initRedPackageData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_packs;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(sendRedPackInputAmount, SendRedPacksActivity.this);
                SendRedPacksActivity.this.finish();
            }
        });
        ActionBarWhite.setTitle(this, "发红包");

        Intent intent = getIntent();
        if (intent != null) {
            // data stays null when the extra is missing. setValueToElement then returns early and
            // goodId keeps its default 0.
            data = (ShareProfitBean) intent.getSerializableExtra("data");
            setValueToElement(data);
        }
        // initGrid runs before the watchers are attached, so edMoney already holds "5" when the
        // first watcher callback parses it.
        initGrid();
        initFansData();
        // The numeric arguments (6 for the amount field, 3 for the count field) are interpreted by
        // DecimalInputTextWatcher. After an edit it calls the given listener.
        sendRedPackInputAmount.addTextChangedListener(new DecimalInputTextWatcher(sendRedPackInputAmount, 6, 1, new RedMoneyInputLis()));
        sendRedPackInputPacksCount.addTextChangedListener(new DecimalInputTextWatcher(sendRedPackInputPacksCount, 3, 1, new RedCountInputLis()));
        checkAccount = new CheckAccount(1, this);

    }

    /**
     * 将商品信息填充到界面
     *
     * @param bean 商品分润信息
     */
    private void setValueToElement(ShareProfitBean bean) {
        if (bean == null) return;
        goodId = bean.getShopCommodityBasicInformationId();

        String shopName = bean.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            sendRedPackTextShopName.setText(shopName);
        } else {
            sendRedPackTextShopName.setText("未命名店铺");
        }

        String commodityName = bean.getCommodityName();
        // The commodity name is drawn after a fixed run of leading spaces.
        sendRedPackCommodityName.setText("             " + commodityName);

        String picAddress = bean.getCommodityPictureAdress();

        Glide.with(this)
                .load(picAddress)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .into(sendRedPackPic);

        double experiencePrice = bean.getSingleExperiencePrice();
        sendRedPackTextExperiencePrice.setText(MathUtils.formatDoubleToInt(experiencePrice));

        double earns = bean.getRewards0();
        sendRedPackTextShareProfit.setText(MathUtils.formatDoubleToInt(earns));

        // Codes 1 and 2 get their own label and colours; any other value, including 0, falls to
        // the third style.
        int goodsType = bean.getGoodsType();
        if (goodsType == 1) {//体验
            sendRedPackTextType.setText("体验");
            sendRedPackTextType.setTextColor(getResources().getColor(R.color.color_EC6F98));
            sendRedPackTextType.setBackground(getResources().getDrawable(R.drawable.light_red_rectangle_background));//淡红色
        } else if (goodsType == 2) {//零售
            sendRedPackTextType.setText("零售");
            sendRedPackTextType.setTextColor(getResources().getColor(R.color.textview_2E9CDC));
            sendRedPackTextType.setBackground(getResources().getDrawable(R.drawable.light_blue_rectangle_background));//淡蓝色
        } else {//共享
            sendRedPackTextType.setText("共享");
            sendRedPackTextType.setTextColor(getResources().getColor(R.color.textview_FD8932));
            sendRedPackTextType.setBackground(getResources().getDrawable(R.drawable.orange_rectangle_background));//淡橙色

        }

    }

    @OnClick({R.id.send_red_pack_go_select_fans_rl, R.id.send_red_pack_commit, R.id.view_money_num, R.id.view_count_num})
    public void onViewClicked(View view) {
        // A click goes on only when Utils.isFastClick returns true; any other click is ignored.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.view_money_num:
                // -1 matches no grid cell, so updateView deselects every preset and keeps the
                // typed amount.
                updateView(true, -1);
                break;
            case R.id.view_count_num:
                // Only the count field is unlocked here; the amount field's state is left as it
                // was.
                viewCountNum.setVisibility(View.GONE);
                viewRequestFocus(sendRedPackInputPacksCount, true, true);
                break;
            case R.id.send_red_pack_go_select_fans_rl://指定粉丝

                KeyBoardUtils.closeKeybord(sendRedPackInputAmount, this);
                // The dialog opens only after initFansData has stored at least one fan. Before
                // that, or if loading failed, the tap just closes the keyboard.
                if (fansVos != null) {
                    FansListDialog dialog = new FansListDialog(this, fansVos);
                    dialog.show();
                }

                break;

            case R.id.send_red_pack_commit://提交并且支付

                // calculateTotal already enables or disables this button, but the values are
                // checked again here because this branch is the only caller of doPay.
                if (!checkAccount.isAvailable()) {
                    return;
                }

                if (TextUtils.isEmpty(edMoney) || Double.valueOf(edMoney) <= 0) {
                    ToastUtils.showToast("请设置红包金额");
                    return;
                }
                if (TextUtils.isEmpty(redCount) || Integer.valueOf(redCount) <= 0) {
                    ToastUtils.showToast("请设置红包数量");
                    return;
                }
                doPay(edMoney, redCount);//唤起支付

                break;
        }
    }


    /**
     * Called with (true, -1) when the amount cover is tapped and with (false, position) from the
     * grid. Both paths lock the count field and show its cover. In manual mode, select is true:
     * the typed amount is taken and the amount field is unlocked with an orange border. In preset
     * mode, select is false: the amount field is locked with a grey border and its cover shown.
     * For index 2, cell 2 (25.00) becomes selected and edMoney is set to its formatted amount
     * before the total is recomputed.
     */
    private void updateView(boolean select, int index) {
        viewCountNum.setVisibility(View.VISIBLE);
        viewRequestFocus(sendRedPackInputPacksCount, false, false);

        if (select) {
            edMoney = sendRedPackInputAmount.getText().toString();
            if (TextUtils.isEmpty(edMoney)) {
                edMoney = "0";
            }

            viewRequestFocus(sendRedPackInputAmount, true, true);
            sendRedPacksMoneyRl.setBackground(getResources().getDrawable(R.drawable.white_drawabl_orange_corner5));
            viewMoneyNum.setVisibility(View.GONE);

        } else {
            viewRequestFocus(sendRedPackInputAmount, false, true);
            sendRedPacksMoneyRl.setBackground(getResources().getDrawable(R.drawable.white_drawabl_gray_corner5));
            viewMoneyNum.setVisibility(View.VISIBLE);
        }
        if (gridList != null && gridList.size() > 0) {

            for (int i = 0; i < gridList.size(); i++) {
                if (i == index) {
                    gridList.get(i).setSelect(true);
                    edMoney = MathUtils.formatDoubleToInt(gridList.get(i).getMoney());
                } else {
                    gridList.get(i).setSelect(false);
                }
            }

            gridAdapter.setList(gridList);
        }
        // edMoney is numeric text here, either typed (empty mapped to "0") or formatted from a
        // preset.
        calculateTotal(Double.valueOf(edMoney));
    }

    /**
     * Enables or disables the field and its focusability together, then requests or clears focus.
     * The keyboard is opened or closed only when keyBoard is true.
     */
    private void viewRequestFocus(EditText editText, boolean isRequestFocus, boolean keyBoard) {

        editText.setEnabled(isRequestFocus);
        editText.setFocusable(isRequestFocus);
        editText.setFocusableInTouchMode(isRequestFocus);
        if (isRequestFocus) {
            editText.requestFocus();
            if (keyBoard) {
                KeyBoardUtils.openKeybord(sendRedPackInputAmount, this);
            }
        } else {
            editText.clearFocus();
            if (keyBoard) {
                KeyBoardUtils.closeKeybord(sendRedPackInputAmount, this);
            }
        }

    }

    private void doPay(String singleMoney, String redCount) {
        FragmentManager fm = getSupportFragmentManager();
        // Fan ids go to the dialog only while the switch is on; otherwise null is sent, even if
        // fans were picked earlier.
        RedEnvelopeSelectPayDialogFragment.newInstance(singleMoney, redCount, "shareRedPacks", isSelectFans ? fansIds : null, shareType, goodId, data).show(fm, "fragment_bottom_dialog");
    }

    private void initFansData() {
        FansService service = new FansService();
        service.dofans(UserManager.getuserId(), UserManager.getshopId(), 1000, 1, 1, "", "", new RxSubscriber<FansModel>(this) {
            @Override
            public void getNext(FansModel fansModel) {
                // The request is asynchronous, so views are left alone once the activity is
                // finishing.
                if (isFinishing()) return;
                // With no fans, the switch is disabled and SwBtnLis is never attached, so
                // isSelectFans stays false.
                if (fansModel == null || fansModel.getFansVos() == null || fansModel.getFansVos().size() <= 0) {
                    //没有粉丝
                    sendRedPackTip.setVisibility(View.VISIBLE);
                    sendRedPackSwitchBtn.setEnabled(false);
                } else {
                    fansVos = fansModel.getFansVos();
                    sendRedPackSwitchBtn.setEnabled(true);
                    sendRedPackSwitchBtn.setOnCheckedChangeListener(new SwBtnLis());

                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(SendRedPacksActivity.this, message);
            }
        });
    }

    private class SwBtnLis implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Toggling the switch closes the keyboard before the tips are redrawn.
            KeyBoardUtils.closeKeybord(sendRedPackInputAmount, SendRedPacksActivity.this);

            // Storing the switch state and redrawing makes the fan row and tips follow the switch
            // immediately.
            isSelectFans = isChecked;
            initRedPackageData();
        }
    }


    private class RedMoneyInputLis implements DecimalInputTextWatcher.AfterText {
        @Override
        public void after(String text) {
            // The text is read from the field rather than the callback argument, and empty text
            // becomes "0" so later Double.valueOf calls succeed.
            edMoney = sendRedPackInputAmount.getText().toString();
            if (TextUtils.isEmpty(edMoney)) {
                edMoney = "0";
            }
            initRedPackageData();
        }
    }

    private class RedCountInputLis implements DecimalInputTextWatcher.AfterText {
        @Override
        public void after(String text) {
            try {
                // A count of 0 clears the field instead of storing it. Empty or non-numeric text
                // makes Integer.valueOf throw, which lands in the catch.
                if (Integer.valueOf(sendRedPackInputPacksCount.getText().toString()) == 0) {
                    sendRedPackInputPacksCount.setText("");
                } else {
                    redCount = sendRedPackInputPacksCount.getText().toString();
                    if (TextUtils.isEmpty(redCount)) {
                        redCount = "0";
                    }
                    initRedPackageData();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Any unparsable count, including an emptied field, is treated as zero packets,
                // which keeps the commit button disabled.
                redCount = "0";
                initRedPackageData();
            }
        }
    }


    private void initGrid() {
        gridList = new ArrayList<>();

        // Four preset amounts, 5, 10, 25 and 50; the first starts selected.
        SendRedPacksGridBean bean = new SendRedPacksGridBean();
        bean.setMoney(5.00);
        bean.setSelect(true);
        // Matches the preselected first cell so the state agrees with the highlighted cell before
        // any input.
        edMoney = "5";

        gridList.add(bean);

        bean = new SendRedPacksGridBean();
        bean.setMoney(10.00);
        gridList.add(bean);

        bean = new SendRedPacksGridBean();
        bean.setMoney(25.00);
        gridList.add(bean);

        bean = new SendRedPacksGridBean();
        bean.setMoney(50.00);
        gridList.add(bean);

        gridAdapter = new SendRedPacksGridAdapter(this, gridList);

        sendRedPackGrid.setAdapter(gridAdapter);

        sendRedPackGrid.setSelector(R.color.transparent);

        sendRedPackGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid tap switches to preset mode, and the tapped position selects the matching
                // cell and amount.
                updateView(false, position);
            }
        });

    }


    /**
     * Commit is enabled only when checkInput passes, the count is above 0 and the amount is above
     * 0.
     */
    private void calculateTotal(double singleMoney) {
        boolean isEnable = checkInput(singleMoney);
        if (TextUtils.isEmpty(redCount) || Integer.valueOf(redCount) <= 0 || singleMoney <= 0) {
            isEnable = false;
        }
        sendRedPackCommit.setEnabled(isEnable);
        // Total is the count times the per-packet amount; e.g. redCount "4" and 2.5 give 10.0
        // before formatting.
        sendRedPackTotalMoney.setText(getString(R.string.rmb) + MathUtils.formatDoubleToInt(Integer.valueOf(redCount) * singleMoney));
    }

    /**
     * Returns false when the amount is invalid. With a valid amount, it returns false only if fans
     * are selected and there are fewer packets than fans, e.g. 3 fans and 2 packets.
     */
    private boolean checkInput(double singleMoney) {
        boolean isNumOk = true;
        if (isSelectFans && fansList != null && fansList.size() > 0 && Integer.valueOf(redCount) < fansList.size()) {
            isNumOk = false;
        }

        //单个金额须不小于0.5且为0.5的整数倍
        if (singleMoney < 0.5 || singleMoney % 0.5 != 0) {
            // Reached for amounts below 0.5 or not a multiple of it, e.g. 0.3 or 1.2. 2.5 passes
            // because 0.5 is exact in binary and 2.5 % 0.5 is exactly 0. The field turns red and
            // the fan-count result is not used.
            sendRedPackInputAmount.setTextColor(getResources().getColor(R.color.color_FF3323));
            return false;
        }
        // A valid amount restores the normal text colour, and the result then depends only on the
        // fan-count check.
        sendRedPackInputAmount.setTextColor(getResources().getColor(R.color.textview_333333));
        return isNumOk;
    }

    /**
     * The fan row shows only while the switch is on, and the tip shows only when fans are also
     * selected. With 3 fans and redCount "2", the tip asks for at least 3 packets. With redCount
     * "5", it says 3 go to the chosen fans and 2 remain for new users.
     */
    private void initRedPackageData() {

        if (isSelectFans) {
            sendRedPackGoSelectFansRl.setVisibility(View.VISIBLE);

            if (fansList != null && fansList.size() > 0) {
                lastCountTip.setVisibility(View.VISIBLE);
                if (Integer.valueOf(redCount) < fansList.size()) {
                    lastCountTip.setText("当前已指定" + fansList.size() + "位粉丝，至少发" + fansList.size() + "个红包");
                } else {
                    lastCountTip.setText("指定粉丝可领取" + fansList.size() + "个，剩余" + (Integer.valueOf(redCount) - fansList.size()) + "个新用户可领");
                }
            } else {
                lastCountTip.setVisibility(View.GONE);
            }
        } else {
            sendRedPackGoSelectFansRl.setVisibility(View.GONE);
            lastCountTip.setVisibility(View.GONE);
        }

        // Every path into this method leaves edMoney as numeric text, since empty input is stored
        // as "0".
        calculateTotal(Double.valueOf(edMoney));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard means unregister is called only while this activity is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
