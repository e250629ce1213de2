/*
 * Wraps a native analyser from the ihealth library. Raw bytes go in through write. The sample
 * callbacks fan each value out to bound views, and a view's getDrawAttr bit mask selects its
 * channels. Every access to the view set is synchronized on this object. isDeviceOk always answers
 * true.
 */
package com.ellelor;

import java.util.HashSet;
import java.util.Set;

public class IH1Analyser extends IClass implements IAnalyser {
    static {
        // Runs once when the class loads; the native methods fail if the library is missing.
        System.loadLibrary("ihealth");
    }

    /**
     * Views receiving samples; being a set, binding the same view twice keeps one entry.
     */
    protected Set<IH1View> views = new HashSet<>();

    public IH1Analyser() {
        initialize();
    }

    protected native void initialize();
    public native int write(byte[] buffer, int len);

    public void write(byte[] buffer) {
        write(buffer ,buffer.length);
    }

    @Override
    public void free() {
        // Views are detached before the native handle is released.
        clearView();
        super.free();
    }

    /**
     * Example: a view with draw attr 0x05 gets ECG samples with bType 1 and SPO2 samples, but no
     * bType 2 ECG and no respiration.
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

    public void bindView(IH1View view) {
        synchronized (this) {
            views.add(view);
        }
    }

    public void unbindView(IH1View view) {
        synchronized (this) {
            // delAnalyser runs even if the view was never bound.
            view.delAnalyser();
            views.remove(view);
        }
    }

    public void clearView() {
        synchronized (this) {
            for (IH1View view : views) {
                view.delAnalyser();
            }
            views.clear();
        }
    }

  public boolean isDeviceOk() {
    return true;
  }
}
