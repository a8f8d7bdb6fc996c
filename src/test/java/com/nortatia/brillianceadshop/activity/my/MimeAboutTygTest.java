/*
 * Opens the about screen and checks that the version is shown and that each of five policy rows
 * starts WebDataActivity with its own title. The rows and titles sit in two parallel arrays,
 * matched by index.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.content.Intent;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.ball.WebDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.nextStarted;
import static org.junit.Assert.assertEquals;

/** The about page: the version, and each policy page opening in the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class MimeAboutTygTest {

    @Test
    public void theVersionIsShownAndEachPolicyOpensItsPage() {
        MimeAboutTygActivity activity = Robolectric.buildActivity(MimeAboutTygActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_version).getVisibility());

        // rows[i] must open the page titled titles[i]; adding a row means adding its title at the
        // same index.
        int[] rows = {R.id.view_policy, R.id.view_law, R.id.view_agreement, R.id.view_ru_zhu, R.id.view_pt_guide};
        String[] titles = {"隐私政策", "法律申明", "用户协议", "入驻规范", "天易购平台规则"};
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            // nextStarted takes the intent this click just started, so each pass checks only its
            // own row.
            Intent page = nextStarted(activity);
            assertEquals(WebDataActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(titles[i], page.getStringExtra("title"));
        }
    }
}
