/*
 * Declares an empty class that carries no data of its own.
 */
package com.dw.chopstickshealth.bean;

public class RefreshEvent {
}
