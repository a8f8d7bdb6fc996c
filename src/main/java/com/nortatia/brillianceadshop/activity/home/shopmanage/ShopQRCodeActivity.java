/*
 * Shows the shop's QR codes and saves the one on screen as a JPEG. initIntent reads QR_CODE_TYPE
 * into mQrCodeType, which decides the layout in initData and the bitmap source of the Save action.
 * Type 1 shows only the extension fragment and type 2 only the receivables fragment. Any other
 * value shows both fragments behind two tabs that switch which one is visible. saveImage writes
 * the bitmap under external storage, adds it to the media store and broadcasts a scan request.
 */
package com.nortatia.brillianceadshop.activity.home.shopmanage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.ExtensionFragment;
import com.nortatia.brillianceadshop.fragment.ReceivablesFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShopQRCodeActivity extends BaseAct {
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    private String[] tabTitle;

    private ExtensionFragment mExtensionFragment;
    private ReceivablesFragment mReceivablesFragment;

    private int mQrCodeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_qr_code;
    }

    @Override
    protected boolean initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which selects the two-tab default.
            mQrCodeType = intent.getIntExtra("QR_CODE_TYPE", 0);
        }
        return super.initIntent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "店铺二维码");
        ActionBarWhite.setRightText(this, "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bp;
                // Takes the bitmap from the same fragment the layout below shows. In tab mode,
                // selected position 0 means the extension fragment and any other position means
                // the receivables one.
                if (mQrCodeType == 1) {
                    bp = mExtensionFragment.getViewBp();
                } else if (mQrCodeType == 2) {
                    bp = mReceivablesFragment.getViewBp();
                } else {
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        bp = mExtensionFragment.getViewBp();
                    } else {
                        bp = mReceivablesFragment.getViewBp();
                    }
                }

                // A null bitmap from the fragment skips saving without a message.
                if (bp != null) {
                    saveImage(bp);
                }
            }
        });

        if (mQrCodeType == 1) { //推广码
            mTabLayout.setVisibility(View.GONE);
            // After a recreate the fragment manager may already hold a fragment in frame_layout.
            // It is reused then, instead of adding a second copy on top.
            mExtensionFragment = (ExtensionFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            if (mExtensionFragment == null) {
                mExtensionFragment = new ExtensionFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, mExtensionFragment).commit();
            }
        } else if (mQrCodeType == 2) {//收款码
            mTabLayout.setVisibility(View.GONE);
            mReceivablesFragment = (ReceivablesFragment) getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            if (mReceivablesFragment == null) {
                mReceivablesFragment = new ReceivablesFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, mReceivablesFragment).commit();
            }
        } else {//默认
            mTabLayout.setVisibility(View.VISIBLE);
            // The order of these titles matches the tab positions that onTabSelected maps: 0 to
            // EXTENSION and 1 to RECEIVABLES.
            tabTitle = new String[]{"推广码", "收款码"};
            initView();
        }
    }

    private void initView() {
        //添加标签页
        for (String title : tabTitle) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        //创建fragment实例
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Fragments are looked up by tag, so a recreated activity reuses the restored ones. Only
        // missing fragments are added, and both go into the same container.
        mExtensionFragment = (ExtensionFragment) fm.findFragmentByTag("EXTENSION");
        if (mExtensionFragment == null) {
            mExtensionFragment = new ExtensionFragment();
            ft.add(R.id.frame_layout, mExtensionFragment, "EXTENSION");
        }

        mReceivablesFragment = (ReceivablesFragment) fm.findFragmentByTag("RECEIVABLES");
        if (mReceivablesFragment == null) {
            mReceivablesFragment = new ReceivablesFragment();
            ft.add(R.id.frame_layout, mReceivablesFragment, "RECEIVABLES");
        }

        // Both fragments share frame_layout, so visibility is switched with show and hide instead
        // of replace, which keeps each fragment's view alive.
        ft.show(mExtensionFragment).hide(mReceivablesFragment);
        ft.commit();

        // The listener is set after the tabs are added, so adding them does not call
        // changeFragment; the first state comes from the show and hide above.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tag;
                if (tab.getPosition() == 0) {
                    tag = "EXTENSION";
                } else {
                    tag = "RECEIVABLES";
                }
                changeFragment(tag);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Any tag other than EXTENSION shows the receivables fragment. Both fragment fields must
     * already be set, as initView does.
     */
    public void changeFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (tag.equals("EXTENSION")) {
            ft.show(mExtensionFragment);
            ft.hide(mReceivablesFragment);
        } else {
            ft.show(mReceivablesFragment);
            ft.hide(mExtensionFragment);
        }
        ft.commit();
    }

    //保存图片
    private void saveImage(Bitmap bmp) {

        // Images go to a tygImg folder at the root of external storage; mkdir creates only that
        // one level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "tygImg");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file, so repeated saves get distinct names
        // unless they fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The stream is flushed and closed before the
            // file is handed to the media store.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 其次把文件插入到系统图库
            try {
                // A FileNotFoundException here is only logged, and the scan broadcast and success
                // toast still follow.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file))); //已保存图片的路径

            ToastUtils.showToast("保存成功");

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
