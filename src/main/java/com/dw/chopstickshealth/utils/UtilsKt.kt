/*
 * Package-wide shared values: a Chinese-locale date-time formatter and the application context.
 */
@file:JvmName("UtilsKt")

package com.dw.chopstickshealth.utils

import android.annotation.SuppressLint
import android.content.Context

import com.blankj.utilcode.util.Utils

import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SimpleDateFormat")
val defaultDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

/**
 * It is lazy, so it is read from Utils on first use.
 */
val context: Context by lazy { Utils.getApp().applicationContext }
