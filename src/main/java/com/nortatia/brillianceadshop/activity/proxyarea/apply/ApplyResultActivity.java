/*
 * Shows the outcome of an agency application: the area name and price passed in the intent, a
 * deadline two days from now, and remittance account details chosen by payType. Its action bar
 * "保存" button renders the viewHkInfo panel into a bitmap, stores it as a JPEG under external
 * storage, registers it with the media store and asks the media scanner to pick it up. Leaving
 * through either the action bar back arrow or the system back returns RESULT_OK.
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
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 描述：申请结果
 */

public class ApplyResultActivity extends BaseAct {

    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.text_zh)
    TextView textZh;
    @Bind(R.id.text_kh)
    TextView textKh;        //开户帐号
    @Bind(R.id.text_khh)
    TextView textKhh;
    @Bind(R.id.text_khzh)
    TextView textKhzh;
    @Bind(R.id.view_save)
    View viewHkInfo;        //截取汇款信息

    /**
     * Filled from the intent extras price, proxyArea and payType, which default to 0, null and 0
     * when absent.
     */
    private double price;
    private String proxyArea;
    private int payType;    //3-公司对公 4-法人对公

    /**
     * The two payType values that choose which account details initHkZh shows.
     */
    private final int PAY_HK_FR = 4;
    private final int PAY_HK_GS = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "申请结果");
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes with RESULT_OK, as onBackPressed does, so either way out
                // reports the same result to the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bp = getViewBp();
                if (bp != null) {
                    saveImage(bp);
                }

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            price = getIntent().getDoubleExtra("price", 0);
            proxyArea = getIntent().getStringExtra("proxyArea");
            payType = getIntent().getIntExtra("payType",0);
        }

        textArea.setText(proxyArea);
        // If the formatted price has no decimal point, random cents from 00 to 98 are appended,
        // padded to two digits. nextInt(99) returning 7 gives ".07" and 42 gives ".42", so 500
        // could show as 500.07. A value that already has a point is shown unchanged.
        String val = MathUtils.formatDoubleToInt(price);
        if (!val.contains(".")) {
            int dian = new Random().nextInt(99);
            if (dian < 10) {
                val += (".0" + dian);
            } else {
                val += ("." + dian);
            }
        }
        textMoney.setText(getString(R.string.rmb) + val);

        // Two days in milliseconds is 172,800,000. The long suffix makes the last multiplication
        // long before it is added to the current time.
        long hkTime = System.currentTimeMillis() + (1000 * 60 * 60 * 24 * 2l);
        textTime.setText("已为您保留席位至" + TextUtils.getStandardTime(hkTime));
        //初始化汇款账号信息
        initHkZh();
    }

    private void initHkZh() {
        // Any payType other than 3 or 4, including the default 0, leaves these four views with
        // whatever text the layout gives them.
        if (payType == PAY_HK_FR) {
            textZh.setText("户名：张三");
            textKh.setText("银行账号：0000 0000 0000 0000 000");
            textKhh.setText("开户行：中国农行银行");
            textKhzh.setText("支行名称：杭州萧山经济技术开发区支行");
        } else if (payType == PAY_HK_GS) {
            textZh.setText("账户：示例公司");
            textKh.setText("银行账户：0000 0000 0000 00000");
            textKhh.setText("开户行：中国农行银行");
            textKhzh.setText("支行名称：杭州萧山经济技术开发区支行");
        }

    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed(), which finishes the activity.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * 将汇款信息视图截取为Bitmap
     */
    public Bitmap getViewBp() {
        // 使系统测量并绘制View，而达到截图目的
        viewHkInfo.setDrawingCacheEnabled(true);
        viewHkInfo.buildDrawingCache();

        // 测量并布局视图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // On API 11 and up, the view is measured again at its current size and laid out at its
            // current position, so the capture matches what is on screen. Older versions measure
            // with no limits and lay out at the origin.
            viewHkInfo.measure(View.MeasureSpec.makeMeasureSpec(viewHkInfo.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(viewHkInfo.getHeight(), View.MeasureSpec.EXACTLY));
            viewHkInfo.layout((int) viewHkInfo.getX(), (int) viewHkInfo.getY(),
                    (int) viewHkInfo.getX() + viewHkInfo.getMeasuredWidth(),
                    (int) viewHkInfo.getY() + viewHkInfo.getMeasuredHeight());

        } else {
            viewHkInfo.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            viewHkInfo.layout(0, 0, viewHkInfo.getMeasuredWidth(), viewHkInfo.getMeasuredHeight());
        }
        // 获取可视区视图的视图缓存的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(viewHkInfo.getDrawingCache(), 0, 0,
                viewHkInfo.getMeasuredWidth(), viewHkInfo.getMeasuredHeight());
        // 释放视图缓存的Bitmap
        viewHkInfo.setDrawingCacheEnabled(false);
        // The bitmap is taken from the cache before the cache is disabled and destroyed, so this
        // order frees the cache only after it has been read.
        viewHkInfo.destroyDrawingCache();
        return bitmap;
    }

    private void saveImage(Bitmap bmp) {
        // mkdir creates only this one folder directly under external storage. The file name is the
        // current time in milliseconds, so saves made at different moments get different files.
        File appDir = new File(Environment.getExternalStorageDirectory(), "tygImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // 压缩图片
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // file is handed to the media store.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 其次把文件插入到系统图库
            try {
                // A FileNotFoundException here is caught on its own, so the scan broadcast and
                // success toast still follow. An IOException while creating or writing the file
                // goes to the outer catch, and no toast is shown.
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File
                    (Environment.getExternalStorageDirectory() +
                    "/tygImg/" +
                    fileName))));
            ToastUtils.showToast("保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
