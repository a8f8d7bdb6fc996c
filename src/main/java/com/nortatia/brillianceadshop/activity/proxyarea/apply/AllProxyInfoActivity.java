/*
 * Shows the results of the user's region applications one record at a time. Records come from
 * UserService.getUserLockRegion, and the first record is shown when they load. The left and right
 * arrows move a shared position index through the loaded list, and setValue redraws the text
 * fields and arrow states for that index. The action bar's "保存" button renders the capture view to
 * a bitmap, writes it as a JPEG under external storage, registers it with the media store, and
 * asks the media scanner to index it. Both back paths set RESULT_OK before closing.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.user.UserLockRegionModel;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class AllProxyInfoActivity extends BaseAct {
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_zh)
    TextView textZh;
    @Bind(R.id.text_kh)
    TextView textKh;
    @Bind(R.id.text_khh)
    TextView textKhh;
    @Bind(R.id.text_khzh)
    TextView textKhzh;
    @Bind(R.id.view_save)
    View viewHkInfo;
    @Bind(R.id.img_to_left)
    ImageView imgToLeft;
    @Bind(R.id.img_to_right)
    ImageView imgToRight;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;

    private int payType;
    /**
     * Index of the record on screen within data. It starts at 0 and changes only through the arrow
     * clicks, which keep it within the list.
     */
    private int position = 0;
    /**
     * Stays null until a non-empty response arrives, and the arrow handler checks it before
     * paging.
     */
    private List<UserLockRegionModel> data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_proxy_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The custom back handler sets RESULT_OK, matching onBackPressed, so the caller sees OK
        // whichever back path is used.
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        ActionBarWhite.setTitle(this, "申请结果");

        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture is saved only when getViewBp returns a bitmap.
                Bitmap bitmap = getViewBp();
                if (bitmap != null) {
                    saveImage(bitmap);
                }
            }
        });

        // Loading starts once during setup, and the first record fills the screen when the
        // response arrives.
        getUserLockRegion();
    }

    /***
     * 将当前视图转换位图
     */
    public Bitmap getViewBp() {
        // The drawing cache is turned on so the view's pixels can be read after it is measured and
        // laid out again.
        viewHkInfo.setDrawingCacheEnabled(true);
        viewHkInfo.buildDrawingCache();

        int w = 0;
        int h = 0;
        // On API 11 and above, the view is measured exactly at its current width and height and
        // laid out at its current x and y. On older releases, it is measured with no constraints
        // and laid out at the origin at its natural size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            w = View.MeasureSpec.makeMeasureSpec(viewHkInfo.getWidth(),
                    View.MeasureSpec.EXACTLY);
            h = View.MeasureSpec.makeMeasureSpec(viewHkInfo.getHeight(),
                    View.MeasureSpec.EXACTLY);
            viewHkInfo.measure(w, h);
            viewHkInfo.layout((int) viewHkInfo.getX(), (int) viewHkInfo.getY()
                    , (int) viewHkInfo.getX() + viewHkInfo.getMeasuredWidth()
                    , (int) viewHkInfo.getY() + viewHkInfo.getMeasuredHeight());
        } else {
            w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            viewHkInfo.measure(w, h);
            viewHkInfo.layout(0, 0, viewHkInfo.getMeasuredWidth(),
                    viewHkInfo.getMeasuredHeight());
        }

        // The bitmap is cut from the cache starting at the top-left corner, at the measured size.
        Bitmap b = Bitmap.createBitmap(viewHkInfo.getDrawingCache(), 0, 0, viewHkInfo.getMeasuredWidth(), viewHkInfo.getMeasuredHeight());

        // The cache is turned off and destroyed after the copy, so it does not stay in memory
        // between saves.
        viewHkInfo.setDrawingCacheEnabled(false);
        viewHkInfo.destroyDrawingCache();

        return b;
    }

    /**
     * 保存图片
     *
     * @param bmp 图片
     */
    private void saveImage(Bitmap bmp) {
        // Files go into a "tygImg" folder at the root of external storage. mkdir creates only that
        // one level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "tygImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, as "<millis>.jpg", so successive saves
        // do not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Compressed at quality 100, the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            try {
                // FileNotFoundException from the media-store insert is caught on its own, so the
                // scan broadcast and success toast still run after the file itself was written.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 获取信息
    private void getUserLockRegion() {
        new UserService().getUserLockRegion(new RxSubscriber<List<UserLockRegionModel>>(this) {
            @Override
            public void getNext(List<UserLockRegionModel> list) {
                // Responses that arrive after the activity starts finishing are dropped so no
                // views are touched. The error path does the same.
                if (isFinishing())
                    return;
                // An empty or null list leaves data null and the screen unchanged.
                if (list != null && list.size() > 0) {
                    data = list;
                    setValue(list, 0);
                    // With a single record the arrow row is hidden, so only lists of two or more
                    // can be paged.
                    if (list.size() <= 1) {
                        llBtn.setVisibility(View.GONE);
                    } else {
                        llBtn.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void getError(String msg) {
                if (isFinishing())
                    return;
                UserLoginManager.getInstance().errorMessageHandle(AllProxyInfoActivity.this, msg);
            }
        });
    }

    // 根据position设置值与UI
    private void setValue(List<UserLockRegionModel> list, int position) {
        // An index outside 0 to size-1 leaves every view as it was.
        if (position >= 0 && position <= list.size() -1) {
            // Arrow states for a three-record list: index 0 hides the left arrow and shows the
            // normal right icon. Index 1 shows both arrows with the normal icon. Index 2 shows the
            // left arrow and the unclick right icon. A one-record list takes the first branch.
            if (position == 0) {
                imgToLeft.setVisibility(View.GONE);
                imgToRight.setBackground(getResources().getDrawable(R.drawable.icon_to_right));
            }else if (position == list.size() -1) {
                imgToLeft.setVisibility(View.VISIBLE);
                imgToRight.setBackground(getResources().getDrawable(R.drawable.icon_to_right_unclick));
            }else {
                imgToLeft.setVisibility(View.VISIBLE);
                imgToRight.setBackground(getResources().getDrawable(R.drawable.icon_to_right));
            }
            // Each text field is set only when its value is present, so an empty value leaves the
            // view's current text in place.
            String areaName = list.get(position).getAgencyName();
            if (!TextUtils.isEmpty(areaName)) {
                textArea.setText(areaName);
            }
            long time = list.get(position).getUnlockTime();
            // The time is shown only when it is positive, formatted by TextUtils.getStandardTime
            // after the reservation prefix.
            if (time > 0) {
                String time2 = TextUtils.getStandardTime(time);
                textTime.setText("已为您保留席位至" + time2);
            }
            // 金额处理，没有分位的话就添加分位
            double money = list.get(position).getMoney();
            String moneyStr = MathUtils.formatDoubleToInt(money);
            if (!moneyStr.contains(".")) {
                Random random = new Random();
                int end = random.nextInt(99);
                if (end < 10) {
                    moneyStr = moneyStr + ".0" + end;
                }else {
                    moneyStr = moneyStr + "." + end;
                }
            }
            // The amount is shown after the rmb string resource.
            textMoney.setText(getString(R.string.rmb) + moneyStr);
            String accountName = list.get(position).getAccountName();
            if (!TextUtils.isEmpty(accountName)) {
                textZh.setText("户名：" + accountName);
            }
            String cardNo = list.get(position).getCardNo();
            if (!TextUtils.isEmpty(cardNo)) {
                textKh.setText("银行账号：" + cardNo);
            }
            String openBank = list.get(position).getOpenBank();
            if (!TextUtils.isEmpty(openBank)) {
                textKhh.setText("开户行：" + openBank);
            }
            String branchBank = list.get(position).getBranchBank();
            if (!TextUtils.isEmpty(branchBank)) {
                textKhzh.setText("支行名称：" + branchBank);
            }
        }


    }

    @OnClick({R.id.img_to_left, R.id.img_to_right})
    public void onViewClicked(View view) {
        // Clicks before any records have loaded are ignored.
        if (data != null && data.size() > 0) {
            switch (view.getId()) {
                case R.id.img_to_left:
                    // 已在第一条时不再后退
                    if (position > 0) {
                        position--;
                        setValue(data, position);
                    }
                    break;

                case R.id.img_to_right:
                    // 已在最后一条时不再前进
                    if (position < data.size() - 1) {
                        position++;
                        setValue(data, position);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result OK before the default back handling finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
