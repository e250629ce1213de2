/* Stand-in for the FingerprintIdentify library (not served by any registry): the app only declares a field of this type. */
package com.wei.android.lib.fingerprintidentify;

public class FingerprintIdentify {
}
