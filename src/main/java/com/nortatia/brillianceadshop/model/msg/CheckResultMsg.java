/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.nortatia.brillianceadshop.model.msg;

public class CheckResultMsg {
}
