package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: ConfirmMsg
 * @Description: 通用确认信息
 */
public class ConfirmMsg {
}
