/*
 * Link callbacks; onData's buffer holds only len valid bytes.
 */
package com.ellelor;

public interface IConnectorListener {
    void onOpen();
    void onClose();
    void onData(byte[] data, int len);
}
