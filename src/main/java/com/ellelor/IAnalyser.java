/*
 * Contract for a data source that pushes readings to bound IH1View objects and reports whether the
 * device is ready.
 */
package com.ellelor;

public interface IAnalyser {
    void clearView();
    void bindView(IH1View view);
    void unbindView(IH1View view);

    boolean isDeviceOk();
}
