/*
 * Holds custom permission names as string constants in a nested permission class, for use from
 * code.
 */
package com.dw.chopstickshealth;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.zlsoft.nananhealth.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG="com.zlsoft.nananhealth.permission.RECEIVE_MSG";
  }
}
