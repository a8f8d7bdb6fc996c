/*
 * Drives DecimalInputTextWatcher through setText on a Robolectric EditText. Each test checks the
 * text left in the field and, where it matters, the last string passed to the AfterText callback.
 * It covers three constructors: digit limits before and after the point, the one taking "DECIMAL"
 * and 0, and a plain maximum length.
 */
package com.nortatia.brillianceadshop.utils;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * What a user is left with after typing into the forms' fields.
 */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputTextWatcherTest {

    /**
     * Collects every string the watcher reports; the tests read only its last entry.
     */
    private final List<String> seen = new ArrayList<>();
    private final DecimalInputTextWatcher.AfterText after = new DecimalInputTextWatcher.AfterText() {
        @Override
        public void after(String string) {
            seen.add(string);
        }
    };

    @Test
    public void aPriceKeepsSevenDigitsBeforeThePointAndTwoAfter() {
        EditText price = field();
        price.addTextChangedListener(new DecimalInputTextWatcher(price, 7, 2, after));

        // Traced: the leading zero is dropped and the third decimal is cut, so "0123.456" becomes
        // "123.45".
        assertEquals("123.45", type(price, "0123.456"));
        assertEquals("1234567", type(price, "123456789"));
        // A leading point gets a "0" in front of it.
        assertEquals("0.5", type(price, ".5"));
        // a second point is dropped
        assertEquals("12.34", type(price, "12.3.4"));
        // The callback gets the filtered text, not what was typed.
        assertEquals("12.34", seen.get(seen.size() - 1));
    }

    @Test
    public void aWholeNumberFieldTakesNoPoint() {
        EditText phone = field();
        phone.addTextChangedListener(new DecimalInputTextWatcher(phone, "DECIMAL", 0, after));

        assertEquals("1380013", type(phone, "138.0013"));
    }

    @Test
    public void aTextFieldIsCutAtItsMaxLength() {
        EditText name = field();
        name.addTextChangedListener(new DecimalInputTextWatcher(name, after, 8));

        // The limit counts characters, so nine Chinese characters are cut to the first eight.
        assertEquals("天易购商户张三李", type(name, "天易购商户张三李四"));
        assertEquals("天易购商户张三李", seen.get(seen.size() - 1));
    }

    private static EditText field() {
        return new EditText(RuntimeEnvironment.getApplication());
    }

    private static String type(EditText field, String text) {
        // setText fires the watcher synchronously, and the watcher may rewrite the field, so
        // reading getText afterwards gives the filtered result.
        field.setText(text);
        return field.getText().toString();
    }
}
