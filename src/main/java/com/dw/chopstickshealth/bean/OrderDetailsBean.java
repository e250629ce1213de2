/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dw.chopstickshealth.bean;

public class OrderDetailsBean {
}
