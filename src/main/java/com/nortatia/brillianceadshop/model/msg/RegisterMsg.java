package com.nortatia.brillianceadshop.model.msg;

/**
 * @ClassName: RegisterMsg
 * @Description: 注册接口回调
 */
public class RegisterMsg {
}
