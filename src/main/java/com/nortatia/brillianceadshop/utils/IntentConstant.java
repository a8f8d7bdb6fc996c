/*
 * Defines the intent extra keys as an annotation whose StringDef restricts annotated String values
 * to these five keys.
 */
package com.nortatia.brillianceadshop.utils;

import android.support.annotation.StringDef;

/**
 * 传参
 */
@StringDef({IntentConstant.QR_CODE_TYPE, IntentConstant.EXAMINE_STATUS, IntentConstant.EXAMINE_TYPE, IntentConstant.FINANCE_TYPE, IntentConstant.FINANCE_OPERATION})
public @interface IntentConstant {
    // Each key's value equals its own name.
    String QR_CODE_TYPE = "QR_CODE_TYPE";
    String EXAMINE_STATUS = "EXAMINE_STATUS";
    String EXAMINE_TYPE = "EXAMINE_TYPE";
    String FINANCE_TYPE = "FINANCE_TYPE";
    String FINANCE_OPERATION = "FINANCE_OPERATION";
}
