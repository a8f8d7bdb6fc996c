package com.nortatia.brillianceadshop.activity.home.wholesale;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * The soft keyboard as it is while the user types into a search box: active (Robolectric's own
 * shadow always answers false, and the search screens act on Enter only while it is active).
 */
@Implements(InputMethodManager.class)
public class ShadowActiveKeyboard extends ShadowInputMethodManager {

    @Implementation
    @Override
    protected boolean isActive() {
        return true;
    }
}
