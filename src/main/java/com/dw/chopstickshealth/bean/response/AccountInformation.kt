package com.dw.chopstickshealth.bean.response

/**
 * 居民账户信息
 */
class AccountInformation
