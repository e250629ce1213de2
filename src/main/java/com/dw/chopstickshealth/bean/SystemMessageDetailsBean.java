package com.dw.chopstickshealth.bean;

/**
 * One message as GetPushListById sends it, with the fields of a list row; state 1 read, 2 unread,
 * 4 evaluated.
 */
public class SystemMessageDetailsBean extends MessageBean.ItemsBean {
}
