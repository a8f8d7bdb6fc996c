/*
 * Edits a shop's opening days and hours or, when started with tag "voice", its broadcast days and
 * hours. shopWeek holds weekday indices into str_week as a comma list, and shopTime holds a
 * "start-end" range. Both are seeded from MyApplication.userInfoModels, changed through the week
 * popup, the half-hour picker and the all-day switch, and saved from the action bar button. The
 * inner popup reads and writes the activity's week list, adapter and shopWeek directly.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.popup.base.BasePopup;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.PopupWeekAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.PopupWeekBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTimeActivity extends BaseAct {

    private Context mContext = this;

    /**
     * Result code passed to setResult whenever values go back to the caller, both without an
     * upload and after a successful one.
     */
    public static final int RSCODE = 17;

    @Bind(R.id.ll_linearlayout)
    LinearLayout ll_linearlayout;
    @Bind(R.id.tv_times)
    TextView tv_times;
    @Bind(R.id.rl_open_time)
    RelativeLayout rl_open_time;
    @Bind(R.id.switchButton_open)
    SwitchButton switchButton_open;

    private SimpleCustomPop mQuickCustomPopup;
    private PopupWeekAdapter popupWeekAdapter;
    PopupWeekBean popupWeekBean;
    /**
     * Holds one bean per entry of str_week; a bean's list position is the day index written into
     * shopWeek.
     */
    List<PopupWeekBean> weekBeanList = new ArrayList<>();
    String[] str_week = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private OptionsPickerView pvNoLinkOptions;
    /**
     * addData2 fills each list once with 48 labelled half-hour entries, and picker indices map
     * straight into them.
     */
    List<String> start_timelist = new ArrayList<>();
    List<String> end_timelist = new ArrayList<>();

    /**
     * Comma-separated day indices, e.g. "0,2,4"; an empty string means no days are chosen.
     */
    private String shopWeek = "";
    /**
     * Range as "start-end", e.g. "8:00-18:30"; equal ends such as "0:00-0:00" mean the all-day
     * switch is on.
     */
    private String shopTime = "";

    /**
     * Only "notSubmitted" changes behaviour: save then hands the values back without uploading.
     * The empty default keeps the equals call in the save handler off null.
     */
    private String type_key = "";
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_time;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ActionBarWhite.showBack(this);

        if (!TextUtils.isEmptys(getIntent().getStringExtra("type_key"))) {
            type_key = getIntent().getStringExtra("type_key");
        }

        if (!TextUtils.isEmptys(getIntent().getStringExtra("tag"))){
            tag = getIntent().getStringExtra("tag");
        }

        // tag stays null when the extra is missing or empty, hence the null check before
        // comparing.
        if (tag!=null&&tag.equals("voice")){
            ActionBarWhite.setTitle(this, "播报设置");
        }else{
            ActionBarWhite.setTitle(this, getString(R.string.shop_time));
        }
        // Save has three paths. "notSubmitted" returns the values to the caller as they are. Voice
        // mode needs both a week and a time before uploading. Otherwise the pair is uploaded as
        // openingWeek and openingHour.
        ActionBarWhite.setRightText(this, getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type_key.equals("notSubmitted")) {
                    Intent intent = getIntent();
                    intent.putExtra("data_shopweek", shopWeek);
                    intent.putExtra("data_shoptime", shopTime);
                    setResult(RSCODE, intent);
                    finish();
                } else {
                    if (tag!=null&&tag.equals("voice")) {
                        if (TextUtils.isEmpty(shopWeek)||TextUtils.isEmpty(shopTime)) {
                            ToastUtils.showToast("请设置播报时间");
                        }else {
                            updateSoundPush();
                        }
                    }else {
                        Map<String, String> map = new HashMap<>();
                        map.put("openingWeek", shopWeek);
                        map.put("openingHour", shopTime);

                        commitData(map);
                    }
                }
            }
        });


        // Voice mode reads the sound-push fields of the cached model instead of the opening
        // fields; an exception leaves the empty default in place.
        try {
            if (MyApplication.userInfoModels != null) {
                if (tag!=null&&tag.equals("voice")) {
                    shopWeek=MyApplication.userInfoModels.getSoundPushWeek();
                }else {
                    shopWeek = MyApplication.userInfoModels.getOpeningWeek();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (MyApplication.userInfoModels != null) {
                if (tag!=null&&tag.equals("voice")) {
                    shopTime=MyApplication.userInfoModels.getSoundPushHour();
                }else {
                    shopTime = MyApplication.userInfoModels.getOpeningHour();
                }
                // The label is only filled when a cached model exists; otherwise it is left
                // untouched.
                tv_times.setText(shopTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fills the picker lists before initNoLinkOptionsPicker hands them to the picker.
        addData2();

        try {
            if (MyApplication.userInfoModels != null) {

                // Two equal ends count as all-day: "0:00-0:00" turns the switch on and hides the
                // time row, while "8:00-18:30" or an empty time leaves it off with the row shown.
                // This runs before the change listener is attached, so setting the switch here
                // does not overwrite shopWeek or shopTime.
                if (!TextUtils.isEmptys(shopTime)) {
                    String[] times = shopTime.split("-");
                    if (times.length == 2 && times[0].equals(times[1])) {
                        switchButton_open.setChecked(true);
                        rl_open_time.setVisibility(View.GONE);
                    } else {
                        switchButton_open.setChecked(false);
                        rl_open_time.setVisibility(View.VISIBLE);
                    }

                } else {
                    switchButton_open.setChecked(false);
                    rl_open_time.setVisibility(View.VISIBLE);
                }
            } else {
                switchButton_open.setChecked(false);
                rl_open_time.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // popupWeekAdapter stays null until this popup builds its view in onCreatePopupView.
        mQuickCustomPopup = new SimpleCustomPop(mContext);

        initNoLinkOptionsPicker();

        switchButton_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on selects all seven days with a zero-length range, which the
                // startup check reads back as checked. Turning it off changes only shopTime, and
                // shopWeek keeps whatever it held.
                if (b) {
                    rl_open_time.setVisibility(View.GONE);
                    shopWeek = "0,1,2,3,4,5,6";
                    shopTime = "0:00-0:00";
                } else {
                    // Turning off goes back to the range shown in the label until another range
                    // is picked.
                    shopTime = tv_times.getText().toString();
                    rl_open_time.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.rl_open_week, R.id.rl_open_time})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_open_week:
                // The adapter is null until the popup has built its view, and building it fills
                // the list itself. On later opens the list is rebuilt from shopWeek, so toggles
                // the user left unconfirmed through cancel are dropped.
                if (popupWeekAdapter != null) {
                    addData1();
                    popupWeekAdapter.setNewData(weekBeanList);
                }
                mQuickCustomPopup
                        .showAnim(null)
                        .dismissAnim(null)
                        .dimEnabled(true)
                        .anchorView(ll_linearlayout)
                        .offset(0, 0)
                        .dimEnabled(true)
                        .gravity(Gravity.BOTTOM)
                        .show();
                break;
            case R.id.rl_open_time:
                // The listener set up in initNoLinkOptionsPicker handles the selection and
                // rewrites shopTime and the label.
                pvNoLinkOptions.show();
                break;
        }
    }

    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indices follow addData2's order, two entries per hour. options1 16 gives "8:00"
                // once the suffix is stripped and options2 37 gives "18:30", so shopTime becomes
                // "8:00-18:30".
                String start = start_timelist.get(options1);
                start = start.replace("开始", "");

                String end = end_timelist.get(options2);
                end = end.replace("结束", "");

                shopTime = start + "-" + end;
                tv_times.setText(shopTime);
            }
        }).setTitleText("选择时段").setTitleColor(Color.parseColor("#333333")).build();     //标题文字颜色
        // Sets up two independent wheels, one for start and one for end, with no third column.
        pvNoLinkOptions.setNPicker(start_timelist, end_timelist, null);
    }


    /**
     * Rebuilds the seven day beans and marks the days listed in shopWeek. For example, "0,2,"
     * marks the first and third days, because split yields no element for the trailing comma. A
     * non-numeric or out-of-range entry throws, is printed, and leaves the later entries unmarked.
     */
    private void addData1() {
        if (weekBeanList == null) {
            weekBeanList = new ArrayList<>();
        } else {
            weekBeanList.clear();
        }
        for (int i = 0; i < str_week.length; i++) {
            popupWeekBean = new PopupWeekBean();
            popupWeekBean.setStr_weeks(str_week[i]);
            weekBeanList.add(popupWeekBean);
        }
        try {
            if (!TextUtils.isEmpty(shopWeek)) {
                if (shopWeek != null && shopWeek.length() > 0) {
                    String[] weeks = shopWeek.split(",");
                    for (int i = 0; i < weeks.length; i++) {
                        weekBeanList.get(Integer.valueOf(weeks[i])).setChoose_week(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addData2() {
        // Hours 0 to 23, each with :00 and :30, give 48 entries per list from "0:00" to "23:30".
        // initData calls this once, and a second call would append duplicates.
        for (int i = 0; i < 24; i++) {
            start_timelist.add(i + ":00" + "开始");
            start_timelist.add(i + ":30" + "开始");

            end_timelist.add(i + ":00" + "结束");
            end_timelist.add(i + ":30" + "结束");
        }
    }

    /**
     * 设置开放时间和营业时间
     */
    private void commitData(final Map<String, String> params) {
        // Sends the shop id, chosen identity and user id from UserManager along with the opening
        // pair. On success the cached model is updated before the values go back to the caller
        // with RSCODE.
        new UserService()
                .doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(), UserManager.getuserId().toString(), params, new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String data) {
                        // Ignores callbacks that arrive after the activity has started finishing.
                        if (ShopTimeActivity.this.isFinishing()) return;

                        MyApplication.userInfoModels.setOpeningHour(shopTime);
                        MyApplication.userInfoModels.setOpeningWeek(shopWeek);

                        Intent intent = getIntent();
                        intent.putExtra("data_shopweek", shopWeek);
                        intent.putExtra("data_shoptime", shopTime);
                        setResult(RSCODE, intent);
                        finish();
                    }

                    @Override
                    public void getError(String message) {
                        if (ShopTimeActivity.this.isFinishing()) return;
                        // On failure the screen stays open and the message goes to the shared
                        // error handler.
                        UserLoginManager.getInstance().errorMessageHandle(ShopTimeActivity.this, message);
                    }
                });
    }

    private void updateSoundPush() {
        // Unlike commitData, this upload sets no result. It updates the cached sound-push fields
        // if a model exists and then closes.
        new UserService().updateSoundPush(UserManager.getshopId(), UserManager.getuserId(), shopWeek, shopTime, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (ShopTimeActivity.this.isFinishing()) return;
                if (MyApplication.userInfoModels!=null){
                    MyApplication.userInfoModels.setSoundPushHour(shopTime);
                    MyApplication.userInfoModels.setSoundPushWeek(shopWeek);
                }
                finish();
            }

            @Override
            public void getError(String masg) {
                if (ShopTimeActivity.this.isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(ShopTimeActivity.this,masg);
            }
        });
    }

    /**
     * Non-static, so it can read and write the activity's weekBeanList, popupWeekAdapter and
     * shopWeek directly.
     */
    class SimpleCustomPop extends BasePopup<SimpleCustomPop> {
        public SimpleCustomPop(Context context) {
            super(context);
        }

        @Bind(R.id.rv_week_list)
        RecyclerView rv_week_list;
        @Bind(R.id.tv_cancel)
        TextView tv_cancel;
        @Bind(R.id.tv_determine)
        TextView tv_determine;


        @Override
        public View onCreatePopupView() {
            View inflate = View.inflate(mContext, R.layout.popup_week, null);
            ButterKnife.bind(this, inflate);

            // Fills weekBeanList from the current shopWeek before the adapter is created over that
            // same list.
            addData1();
            rv_week_list.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter shares the activity's list, so the item listener's toggles change the
            // beans it shows.
            popupWeekAdapter = new PopupWeekAdapter(R.layout.item_weeks, weekBeanList);
            rv_week_list.setAdapter(popupWeekAdapter);

            return inflate;
        }

        @Override
        public void setUiBeforShow() {

            popupWeekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips one day's flag; shopWeek only changes on confirm.
                    if (weekBeanList.get(position).isChoose_week()) {
                        weekBeanList.get(position).setChoose_week(false);
                    } else {
                        weekBeanList.get(position).setChoose_week(true);
                    }
                    popupWeekAdapter.setNewData(weekBeanList);
                }
            });


            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes without touching shopWeek; the next open rebuilds the list and drops
                    // these toggles.
                    mQuickCustomPopup.dismiss();
                }
            });
            tv_determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes the chosen positions in list order with a trailing comma, e.g. picks
                    // at 1 and 3 give "1,3,". No picks give an empty string, which the voice-mode
                    // save rejects.
                    shopWeek = "";
                    for (int i = 0; i < weekBeanList.size(); i++) {
                        if (weekBeanList.get(i).isChoose_week()) {
                            shopWeek = shopWeek + i + ",";
                        }
                    }
                    mQuickCustomPopup.dismiss();
                }
            });


        }
    }
}
