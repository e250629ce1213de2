/*
 * A view's interface for pushed ECG, RESP and SPO2 sample values.
 */
package com.ellelor;

public interface IH1View {
    int getDrawAttr();
    void pushECG(byte bType, short nValue);
    void pushRESP(byte bValue);
    void pushSPO2(byte bValue);
    void delAnalyser();
    void onOpen();
}
