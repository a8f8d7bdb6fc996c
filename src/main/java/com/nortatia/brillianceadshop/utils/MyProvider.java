/*
 * Inherits all FileProvider behavior unchanged, under a class name of its own.
 */
package com.nortatia.brillianceadshop.utils;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
