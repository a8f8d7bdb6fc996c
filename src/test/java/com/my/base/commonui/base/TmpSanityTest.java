package com.my.base.commonui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.FrameLayout;
import android.view.View;
import android.Manifest;

import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.R;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.dialog.MyAlertDialog;
import com.my.base.commonui.utils.ActivityManager;
import com.my.base.commonui.utils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TmpSanityTest {
    static List<String> calls = new ArrayList<>();

    public static class A extends BaseAct {
        @Override public int getLayoutId() { calls.add("layout"); return R.layout.actionbar_white; }
        @Override public void setTransparentStatusBar() { calls.add("status"); super.setTransparentStatusBar(); }
        @Override protected boolean initIntent() { calls.add("intent"); return true; }
        @Override public void initData(Bundle b) { calls.add("init"); ActionBarWhite.showBack(this); ActionBarWhite.setTitle(this, "标题"); }
        @Override public void requestData() { calls.add("request"); }
    }

    public static class F extends BaseFrg {
        @Override public int getLayoutId() { return R.layout.list_filter; }
        @Override public void initData() { calls.add("finit " + (mContext != null)); }
    }

    @Test
    public void sanity() {
        A a = Robolectric.buildActivity(A.class).setup().get();
        assertEquals("[status, layout, intent, init, request]", calls.toString());
        assertEquals("标题", ((TextView) a.findViewById(R.id.txt_title_white)).getText().toString());
        a.showLoadingDialog("加载中");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        a.dismissLoadingDialog();
        assertFalse(d.isShowing());
        Bundle b = new Bundle(); b.putInt("x", 5);
        a.startActivity(A.class, b);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(5, next.getIntExtra("x", 0));
        final List<String> res = new ArrayList<>();
        a.onPermissions(new BaseActivity.GrantedInterface() {
            public void success() { res.add("ok"); }
            public void fail() { res.add("no"); }
        }, a, Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(0x7F01, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        assertEquals("[no]", res.toString());
        new MyAlertDialog(a).builder().setMsg("退出").setCancelable(false).setPositiveButton("确定", true, null).show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ToastUtils.showToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        calls.clear();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new F()).commitNow();
        assertEquals("[finit true]", calls.toString());
        ActivityManager.getInstance().finishActivity(A.class);
        assertTrue(a.isFinishing());
    }
}
