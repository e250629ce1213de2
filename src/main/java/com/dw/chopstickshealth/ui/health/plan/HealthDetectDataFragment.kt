package com.dw.chopstickshealth.ui.health.plan

/**
 * File-private keys with distinct values, so they never collide.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
