package com.nortatia.brillianceadshop.model.user;

import java.io.Serializable;

/**
 * 手机号登录后切换身份的返回（调用方不读字段）
 */
public class IdentityModel implements Serializable {
}
