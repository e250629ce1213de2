/*
 * Declares an empty public class with no fields or methods.
 */
package com.dw.chopstickshealth;

public class DataBindingInfo {
}
