package com.rxmvp.bean;

/**
 * The envelope of every answer: {"code":100,"errormessage":"","data":...}. Code 100 is success;
 * any other code carries the message to show in errormessage.
 */
public class HttpResult<T> {

    public static final int SUCCESS = 100;

    private int code;
    private String errormessage;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
