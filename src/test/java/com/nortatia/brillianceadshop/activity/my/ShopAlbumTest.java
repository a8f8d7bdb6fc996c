/*
 * Drives ShopAlbumActivity, which gets three photo addresses as extras, replaces them through
 * gallery uploads and saves all three to /Jshop/updateShopMsg. setUp starts the TestServer and
 * then PhotoUpload, which answers the upload token and counts uploads from 1. On a successful save
 * the page closes with result code 17 and hands back the addresses as extras prefixed "data_". A
 * save with any photo missing is refused with a toast and no request.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.awaitToast;
import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static com.nortatia.brillianceadshop.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's photos: the door, interior and licence pictures, replaced one by one and saved together. */
@RunWith(RobolectricTestRunner.class)
public class ShopAlbumTest {

    private TestServer server;
    private PhotoUpload photos;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().start();
        photos = new PhotoUpload().start(server);
        loggedIn(0, 8, 21);
    }

    @After
    public void tearDown() throws Exception {
        photos.shutdown();
        server.shutdown();
    }

    /**
     * The extra keys are spelt exactly as the activity reads them, "businessLcense" included.
     */
    private Intent album(String logo, String picture, String licence) {
        return new Intent().putExtra("shopLogo", logo).putExtra("shopPicture", picture).putExtra("businessLcense", licence);
    }

    @Test
    public void aReplacedLicenceIsSavedWithTheOtherPhotosAndHandedBack() throws Exception {
        server.ok("/Jshop/updateShopMsg", "\"ok\"");
        // Numbers 101 and 102 stand for photos already on file; they are never uploaded, so the
        // licence upload still counts as url(1).
        String door = photos.url(101);
        String inside = photos.url(102);
        ShopAlbumActivity activity = Robolectric.buildActivity(ShopAlbumActivity.class, album(door, inside, "")).setup().get();
        click(activity, R.id.img_yinye);
        PhotoUpload.pickFromGallery(activity);
        waitFor(() -> photos.count() == 1, "the licence's upload");
        // Save is clicked again on each poll until the request is recorded, since an early click
        // can come before the uploaded address is in place.
        waitFor(() -> {
            click(activity, R.id.txt_right_white);
            return server.find("/Jshop/updateShopMsg") != null;
        }, "the photos to be saved");

        String body = server.body("/Jshop/updateShopMsg");
        assertTrue(body, body.contains("shopLogo=" + door) && body.contains("shopPicture=" + inside)
                && body.contains("businessLcense=" + photos.url(1)) && body.contains("shopId=21"));
        waitFor(activity::isFinishing, "the page to close");
        // 17 is the result code this page is expected to hand back after saving.
        assertEquals(17, shadowOf(activity).getResultCode());
        assertEquals(photos.url(1), shadowOf(activity).getResultIntent().getStringExtra("data_businessLcense"));
        assertEquals(door, shadowOf(activity).getResultIntent().getStringExtra("data_shopLogo"));
    }

    @Test
    public void allThreePhotosAreNeeded() {
        // Only the door photo is given, so the save must stop at the toast without calling the
        // server.
        ShopAlbumActivity activity = Robolectric.buildActivity(ShopAlbumActivity.class, album(photos.url(101), "", "")).setup().get();
        click(activity, R.id.txt_right_white);
        awaitToast("照片不完善，请重新上传");
        assertNull(server.find("/Jshop/updateShopMsg"));
    }
}
