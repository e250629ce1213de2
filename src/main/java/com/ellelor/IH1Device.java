/*
 * Bridges a connector and the native ihealth monitor parser, and exposes device commands and
 * readings as native methods. Bytes from the connector go to native write. onCommand forwards
 * outgoing buffers to the connector, onEvent posts event codes to an IH1Handler, and the ECG,
 * respiration and SPO2 callbacks fan samples out to bound views. Usual order: construct,
 * setConnector, then optionally setHandler and bindView. free detaches the connector and views
 * before destroying the native object.
 */
package com.ellelor;

import java.util.HashSet;
import java.util.Set;

public class IH1Device extends IClass implements IConnectorListener, IAnalyser {
    static {
        System.loadLibrary("ihealth");
    }

    /**
     * Keys passed to getIntValue or getBytesValue to pick a reading.
     */
    public static final int ValueTypeSelfCheck = 0;  //自检码
    public static final int ValueTypeTemperature = 1;    //体温
    public static final int ValueTypeNIBPSYS = 2;    //收缩压
    public static final int ValueTypeNIBPDIA = 3;    //舒张压
    public static final int ValueTypeNIBPMAP = 4;    //平均压
    public static final int ValueTypeNIBPPR = 5;     //血压脉率
    public static final int ValueTypeECGHeartRate = 6;   //心率
    public static final int ValueTypeECGARRType = 7;     //心率失常类型
    public static final int ValueTypeECGARR = 8;     //心率失常
    public static final int ValueTypeECGStifelPos = 9;   //ST段位移
    public static final int ValueTypeECGBreathRate = 10; //ECG呼吸率
    public static final int ValueTypeRecordData = 11;    //数据记录
    public static final int ValueTypeECGLeadStatus = 12; //导联脱落
    public static final int ValueTypeSPO2BarGraph = 13;  //血氧棒图
    public static final int ValueTypeSPO2PR = 14;    //血氧脉率
    public static final int ValueTypeSPO2Saturation = 15;    //血氧饱和度
    public static final int ValueTypeNIBPCufPre = 16;    //血压袖带压力
    public static final int ValueTypeRecordECG1 = 17;    //记录心电1
    public static final int ValueTypeRecordECG2 = 18;    //记录心电2
    public static final int ValueTypeRecordECG3 = 19;    //记录心电3
    public static final int ValueTypeRecordECG4 = 20;    //记录心电4
    public static final int ValueTypeRecordECG5 = 21;    //记录心电5
    public static final int ValueTypeRecordECG6 = 22;    //记录心电6
    public static final int ValueTypeRecordRESP = 23;    //记录呼吸
    public static final int ValueTypeRecordSPO2 = 24;    //记录氧饱


    /**
     * Codes passed to onEvent and delivered through IH1Handler as the message what.
     */
    public static final int EventTypeSelfCheckFinished = 0;  //自检完成
    public static final int EventTypeNIBPMeasureFinished = 1;    //血压完成
    public static final int EventTypeHasTemperature = 2; //设备带了体温
    public static final int EventTypeECGHeartRate = 3;   //心率数据
    public static final int EventTypeECGHasARR = 4; //心律失常
    public static final int EventTypeECGStifelAlarm = 5; //st段报警开始
    public static final int EventTypeECGCVAAlarm = 6;    //ST段报警结束
    public static final int EventTypeECGHighImp = 7; //阻抗过大
    public static final int EventTypeECGElectricError = 8;   //电极故障
    public static final int EventTypeECGBreathRate = 9;  //ECG呼吸率
    public static final int EventTypeRecordDataFinished = 10;    //记录数据提取完毕
    public static final int EventTypeSPO2Value = 11;   //SPO2数值
    public static final int EventTypeSPO2Graph = 12;   //SPO2涨落图
    public static final int EventTypeNIBPCufPre = 13; //袖带压力


    private Set<IH1View> views = new HashSet<>();
    private IDeviceConnector connector = null;
    protected native void initialize();
    public native int getIntValue(int valueType);
    public native byte[] getBytesValue(int valueType);
    public native void startSelfCheck();
    public native void startNIBPMeasure();
    public native void stopNIBPMeasure();
    public native void alineNIBP();
    public native void resetNIBP();
    public native void setNIBPSeriesMeasure();
    public native void setNIBPCycle(int time);
    public native void startRecord();
    public native void stopRecord();
    public native void queryNIBPStatus();
    public native void queryNIBPResult();
    public native void setSensorType(int nSensorType);
    public native void setSPO2(int nAlarmLevel);
    public native void setECGLeadType(int lead, int leadtype);
    public native void setECGLeadMode(int leadmode);
    public native void setECGFilterType(int filtertype);
    public native void setRespireLimit(int nType, int nLower, int nUpper);
    public native void setECGPace(boolean valid);
    public native void startECGARRSelfLearning();
    public native void setECGGain(int nGainValue, int bSave);
    public native void setNIBPType(int nType, int nKEY);
    public native void setECGPatientMode(int bPatient);
    public native void setAsphyxiaAlertTime(int nTimeLimit);
    protected native void OnOpen();
    protected native void OnClose();
    public native int write(byte[] buffer, int len);
    /**
     * Native initialize runs before any other native method can be used.
     */
    public IH1Device() {
        initialize();
    }

    @Override
    public void bindView(IH1View view) {
        synchronized (this) {
            views.add(view);
        }
    }

    @Override
    public void unbindView(IH1View view) {
        synchronized (this) {
            view.delAnalyser();
            views.remove(view);
        }
    }

    @Override
    public void clearView() {
        synchronized (this) {
            for (IH1View view : views) {
                view.delAnalyser();
            }
            views.clear();
        }
    }

    @Override
    public void free() {
        // Only with a connector attached, measurement is stopped and the listener removed, so no
        // more onData reaches the native object after destroy.
        if (connector != null) {
            this.stopNIBPMeasure();
            connector.setListener(null);
            connector = null;
        }
        clearView();
        super.free();
    }

    public boolean isDeviceOk() {
        // True only when the lead-status value is exactly 1; any other value gives false.
        return this.getIntValue(ValueTypeECGLeadStatus) == 1;
    }
    /**
     * Makes this device the connector's listener, replacing any earlier one; a null connector
     * throws NullPointerException.
     */
    public void setConnector(IDeviceConnector connector) {
        this.connector = connector;
        this.connector.setListener(this);
    }

    /**
     * Same mask rules as IH1Analyser: 0x01 and 0x02 select ECG by bType, 0x04 SPO2, 0x08
     * respiration.
     */
    protected synchronized void onECGData(byte bType, short nValue) {
        for (IH1View view : views) {
            int nType = view.getDrawAttr();
            if ((nType & 0x01) != 0 && bType==0x01) view.pushECG(bType, nValue);
            if ((nType & 0x02) != 0 && bType==0x02) view.pushECG(bType, nValue);
        }
    }

    protected synchronized void onRESPData(byte bValue) {
        for (IH1View view : views) {
            int nType = view.getDrawAttr();
            if ((nType & 0x08) != 0) view.pushRESP(bValue);
        }
    }

    protected synchronized void onSPO2Data(byte bValue) {
        for (IH1View view : views) {
            int nType = view.getDrawAttr();
            if ((nType & 0x04) != 0) view.pushSPO2(bValue);
        }
    }

    /**
     * With no connector the buffer is silently dropped; write's return count is ignored.
     */
    protected void onCommand(byte[] buffer) {
        if (connector != null) {
            connector.write(buffer);
        }
    }

    private IH1Handler handler = null;

    /**
     * The handler posts a message, so onEvent runs later on the handler's looper thread; with no
     * handler the code is dropped.
     */
    protected void onEvent(int code) {
        if (handler != null) {
            handler.sendMessage(code, this);
        }
    }

    public void setHandler(IH1Handler handler) {
        this.handler = handler;
    }

    public void onOpen() {
        // Native open handling runs before views are visited.
        OnOpen();
        for (IH1View view : views) {
            view.onOpen();
        }
    }

    public void onClose() {
        // Native close handling runs before views are visited.
        OnClose();
        for (IH1View view : views) {
            view.onOpen();
        }
    }

    public void onData(byte[] buffer, int len) {
        // Passes len so the native side reads only the valid prefix of the connector's reused
        // buffer.
        write(buffer, len);
    }
}
