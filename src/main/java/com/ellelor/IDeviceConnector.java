/*
 * Outbound side of a link: sets the event listener and writes raw bytes.
 */
package com.ellelor;

public interface IDeviceConnector {
    void setListener(IConnectorListener listen);
    int write(byte[] b);
}
