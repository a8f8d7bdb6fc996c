/*
 * Tests AddAddressActivity under Robolectric against a local TestServer stubbed per path. Each
 * test drives the form through typed text and clicks, then reads the requests the server received.
 * The region sheet is reached by finding its ListView inside the latest shown dialog, so the
 * picker's own loading and error handling run on the same stubbed requests. intent() rebuilds the
 * extras the address list passes; ADD gives a blank form and EDIT a prefilled one.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.nortatia.brillianceadshop.testing.ShownDialogs;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.text;
import static com.nortatia.brillianceadshop.testing.Screens.type;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a delivery address (with the region picker and the default switch) and editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** As AddressManageActivity starts it. */
    private static Intent intent(String intoType, String gotoType) {
        return new Intent().putExtra("intoType", intoType).putExtra("gotoType", gotoType);
    }

    @Test
    public void aNewAddressIsSavedWithThePickedRegionAndMadeTheDefault() {
        // Region 11 is the one row of the sheet, and the addressId 31 returned by the add must be
        // sent on to setDefaultAddr.
        server.ok("/agency/getRegion", "[{\"regionId\":11,\"regionName\":\"北京市\"}]")
                .ok("/Juser/addUserAddr", "{\"addressId\":31}").ok("/Juser/setDefaultAddr", "\"ok\"");
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent("ADD", "Mine")).setup().get();
        // The page loads the top regions on opening; waiting keeps that load from using the
        // failing reply set below.
        server.await("/agency/getRegion");
        type(activity, R.id.edit_name, "王五");
        type(activity, R.id.edit_phone, "13900000000");
        type(activity, R.id.edit_address, "朝阳路1号");

        // From here on, the next region request, the child load for 北京市, fails.
        server.reply("/agency/getRegion", "{\"code\":\"500\",\"msg\":\"连接服务器失败\"}");
        // The click is repeated because the sheet may not be shown after the first attempt.
        waitFor(() -> {
            click(activity, R.id.view_region);
            return ShadowDialog.getLatestDialog() != null && ShownDialogs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class) != null;
        }, "the region sheet");
        ListView regions = ShownDialogs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Tapping row 0 asks for that region's children. The failure only shows a toast, the sheet
        // stays open and no region is set.
        regions.performItemClick(null, 0, 0);
        awaitToast("连接服务器失败");
        assertEquals("", text(activity, R.id.text_region));
        // An empty child list makes the same tap end the pick, with 北京市 as the region.
        server.ok("/agency/getRegion", "[]");
        regions.performItemClick(null, 0, 0);
        waitFor(() -> "北京市".equals(text(activity, R.id.text_region)), "the picked region");
        // Turning the default switch on adds a setDefaultAddr request after the add succeeds.
        click(activity, R.id.switchButton_open);
        click(activity, R.id.btn_confirm);

        // setDefaultAddr is the last request of the chain, so both bodies are present once it
        // arrives.
        server.await("/Juser/setDefaultAddr");
        String body = server.body("/Juser/addUserAddr");
        assertTrue(body, body.contains("name=王五") && body.contains("phone=13900000000")
                && body.contains("regionId=11") && body.contains("addressDetail=朝阳路1号") && body.contains("userId=8"));
        assertTrue(server.body("/Juser/setDefaultAddr").contains("addressId=31"));
        waitFor(activity::isFinishing, "the page to close");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEditedAddressIsUpdatedAndHandedBackToTheOrder() {
        server.ok("/agency/getRegion", "[]").ok("/Juser/updateUserAddr", "\"ok\"");
        // A saved address as the list would hand it over; regionId 11 must survive the edit
        // unchanged.
        AddressBean address = new Gson().fromJson("{\"addressId\":7,\"name\":\"李四\",\"phone\":13900000000,\"regionId\":11,"
                + "\"addressDetail1\":\"北京市\",\"addressDetail2\":\"朝阳路1号\",\"defaults\":0}", AddressBean.class);
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class,
                intent("EDIT", "Wholesale").putExtra("addressInfo", address)).setup().get();
        assertEquals("李四", text(activity, R.id.edit_name));
        assertEquals("北京市", text(activity, R.id.text_region));
        type(activity, R.id.edit_address, "朝阳路2号");
        click(activity, R.id.btn_confirm);

        server.await("/Juser/updateUserAddr");
        String body = server.body("/Juser/updateUserAddr");
        assertTrue(body, body.contains("addressId=7") && body.contains("regionId=11") && body.contains("addressDetail=朝阳路2号"));
        waitFor(activity::isFinishing, "the page to close");
        // The updated bean goes back under "data", so the order screen gets the new detail.
        AddressBean back = (AddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("朝阳路2号", back.getAddressDetail2());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFormAsksForEachFieldAndLeavingWithTypedTextNeedsAConfirmation() {
        server.ok("/agency/getRegion", "[]");
        AddAddressActivity activity = Robolectric.buildActivity(AddAddressActivity.class, intent("ADD", "Mine")).setup().get();
        // Fields are checked one at a time in this order: name, then an 11-digit phone, then
        // region. No miss sends an add request.
        click(activity, R.id.btn_confirm);
        awaitToast("请填写收件人的真实姓名");
        type(activity, R.id.edit_name, "王五");
        click(activity, R.id.btn_confirm);
        awaitToast("请输入11位的手机号码");
        type(activity, R.id.edit_phone, "13900000000");
        click(activity, R.id.btn_confirm);
        awaitToast("请选择地区");
        assertNull(server.find("/Juser/addUserAddr"));

        // Leaving with typed text first asks for confirmation, and the page closes only on 确定.
        click(activity, R.id.rl_white_back);
        assertFalse(activity.isFinishing());
        click(Views.withText(ShadowDialog.getLatestDialog(), "确定"));
        assertTrue(activity.isFinishing());
    }
}
