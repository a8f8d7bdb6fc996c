/*
 * Opens ShopQRCodeActivity for each of its two code types, decodes the drawn QR code with ZXing
 * and compares its text to the expected link. Type 2 is the collection code: its colour style is
 * stored in UserManager and shown as checked on the next visit. Type 1 is the promotion code: its
 * share button depends on whether the shop is active. setUp logs in as shop 21 and installs a user
 * model with the shop's name and number, which the page and the links read.
 */
package com.nortatia.brillianceadshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.shopmanage.ShopQRCodeActivity;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.testing.TestServer;
import com.nortatia.brillianceadshop.view.dialog.LimitedPromotionDiaLog;
import com.nortatia.brillianceadshop.view.dialog.ShareBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.ShownDialogs.clickText;

/** The shop's two QR codes: the collection code with its colour style, and the promotion code with its sharing. */
@RunWith(RobolectricTestRunner.class)
public class ShopQrCodesTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(1, 8, 21);
        // shopName and shopNo feed the page labels and the promotion link's title.
        MyApplication.userInfoModels = new com.google.gson.Gson().fromJson(
                "{\"shopName\":\"小店\",\"shopNo\":1001}", UserInfoModel.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MyApplication.userInfoModels = null;
    }

    @Test
    public void theCollectionCodeLeadsToTheShopsPaymentAndKeepsItsChosenStyle() throws Exception {
        Activity codes = qrCodes(2);
        assertEquals("小店", text(codes, R.id.tv_shop_name));
        assertEquals("店铺编号：1001", text(codes, R.id.tv_shop_no));
        // The collection code points at the payment check for shop 21, the shop id passed to
        // loggedIn.
        assertEquals(HttpConfig.SHAREAPI + "user/checkWXOrAlipay?shopId=21", decode(codes));

        click(codes, R.id.btn_change_style);
        clickText("蓝色");
        // Choosing blue stores style 2.
        assertEquals(2, UserManager.getQrCodeStyle());
        Activity again = qrCodes(2);
        click(again, R.id.btn_change_style);
        // A fresh page marks the stored style with "✓ ", so finding that label shows the choice
        // was kept.
        clickText("✓ 蓝色");
    }

    @Test
    public void thePromotionCodeIsSharedOnlyByAnActivatedShop() throws Exception {
        Activity codes = qrCodes(1);
        // The promotion link is URL-encoded, so it is decoded before comparing. Its title is the
        // shop name followed by "的共享店铺".
        String link = URLDecoder.decode(decode(codes), "UTF-8");
        assertEquals(HttpConfig.QR_CODE_LINK_API + "21&showshopid=21&titlename=小店的共享店铺", link);

        click(codes, R.id.btn_tuiguang);
        // The user model has no active flag yet, so the button opens the limited-promotion dialog
        // instead of sharing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LimitedPromotionDiaLog);
        // The flag is read again on each tap, so changing this same model changes the next dialog.
        MyApplication.userInfoModels.setShopActive(1);
        click(codes, R.id.btn_tuiguang);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
    }

    private static Activity qrCodes(int type) {
        // setup() takes the activity through create, start and resume, so the QR image is in place
        // when it returns.
        return Robolectric.buildActivity(ShopQRCodeActivity.class, new Intent().putExtra("QR_CODE_TYPE", type)).setup().get();
    }

    /** The text of the QR code the page shows. */
    private static String decode(Activity activity) throws Exception {
        // Reads the bitmap behind R.id.iv_ma; the cast requires the image view to hold a
        // BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_ma)).getDrawable()).getBitmap();
        // One ARGB int per pixel, width × height in all, stored row by row.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white, and QRCodeReader returns the
        // encoded text. decode throws if no code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
