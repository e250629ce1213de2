/* Stand-in for the TodayStepCounter library (not served by any registry): only the members this app calls. */
package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISportStepInterface extends IInterface {

    int getCurrentTimeSportStep() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {

        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The counter runs in this process, so any binder (or none, as a test host may hand over)
         * is answered by a local counter that reads the step setting.
         */
        public static ISportStepInterface asInterface(IBinder obj) {
            if (obj != null) {
                IInterface local = obj.queryLocalInterface(DESCRIPTOR);
                if (local instanceof ISportStepInterface) {
                    return (ISportStepInterface) local;
                }
            }
            return new TodayStepService.StepCounter();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
