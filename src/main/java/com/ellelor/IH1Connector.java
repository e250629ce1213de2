/*
 * Keeps a byte link to a device over RFCOMM Bluetooth or TCP, chosen by constructor. start builds
 * a worker thread that waits a second, connects, then reads into a 4096-byte buffer and passes
 * each chunk to the listener's onData. The listener's onOpen fires once the streams are ready, and
 * onClose fires from close. Failed connects and read errors retry after a second until shutdown,
 * which interrupts the thread, clears autorepeatconnect and closes the streams. write sends on the
 * caller's thread through the same output stream.
 */
package com.ellelor;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.UUID;

public class IH1Connector implements IDeviceConnector {
    public static final int TCP = 1;
    public static final int BLUETOOTH = 2;
    /**
     * Set to TCP or BLUETOOTH by the constructors; start uses it to pick the worker.
     */
    private int type = 0;
    /**
     * True from stream setup until close; close and start both use it as their guard.
     */
    private boolean isrunning = false;
    /**
     * Cleared only by shutdown; it stops new attempts and retries.
     */
    private boolean autorepeatconnect = true;
    private IConnectorListener listen = null;
    /**
     * Standard Serial Port Profile UUID used for the RFCOMM socket.
     */
    private static final UUID UUID_ANDROID_DEVICE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothDevice device = null;
    private BluetoothSocket btsocket = null;

    private Thread thread = null;

    private String ip;
    private int port;

    private Socket socket = null;
    OutputStream writer = null;
    InputStream reader = null;

    public IH1Connector(BluetoothDevice device) {
        this.type = BLUETOOTH;
        this.device = device;
    }

    public IH1Connector(String ip, int port) {
        this.type = TCP;
        this.ip = ip;
        this.port = port;
    }

    public int getType() {
        return this.type;
    }

    public boolean isRunning() {
        return this.isrunning;
    }

    public void setListener(IConnectorListener listen) {
        this.listen = listen;
    }

    public BluetoothDevice getBluetoothDevice()
    {
        return this.device;
    }

    public BluetoothSocket getBluetoothSocket()
    {
        return this.btsocket;
    }

    /**
     * Sleeps one second; on interrupt it restores the flag so the worker's isInterrupted checks
     * still see it.
     */
    private void delay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Only builds the thread; start launches it.
     */
    private void runBluetooth() {
        this.thread = new Thread(new Runnable() {

            @Override
            public void run() {
                delay();
                // A shutdown during the initial delay ends the thread before any connect.
                if (!autorepeatconnect) {
                    return;
                }
                while (!thread.isInterrupted()) {
                    Log.i("IH1Connector", "CONNECT BLUETOOTH BEGIN NAME=" + device.getName() + " MAC=" + device.getAddress());
                    // An unbonded device ends the thread with no retry.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        Log.e("IH1Connector", "Bluetooth " + device.getName() + " " + device.getAddress() + " not bond");
                        break;
                    }
                    try {
                        // A new socket is made on each pass because a failed one was closed below.
                        btsocket = device.createRfcommSocketToServiceRecord(UUID_ANDROID_DEVICE);
                        btsocket.connect();
                    }
                    catch (Exception e) {
                        Log.i("IH1Connector", "BLUETOOTH CONNECT EXCEPTION " + e);
                        if (btsocket != null) {
                            try { btsocket.close(); } catch (IOException ce) { ce.printStackTrace(); }
                        }
                        // Retries every second until shutdown or interrupt.
                        if (autorepeatconnect && !thread.isInterrupted()) {
                            Log.i("IH1Connector", "RECONNECT-1 BLUETOOTH BEGIN NAME=" + device.getName() + " MAC=" + device.getAddress());
                            delay();
                            continue;
                        }
                        break;
                    }

                    try {
                        // Set before onOpen so that close, called from anywhere, tears this
                        // session down.
                        isrunning = true;
                        writer = btsocket.getOutputStream();
                        reader = btsocket.getInputStream();
                        if (listen != null) {
                            listen.onOpen();
                        }

                        int r = 0;
                        byte[] buf = new byte[4096];
                        // read returns -1 at end of stream, which exits the loop. The buffer is
                        // reused, so onData must finish with the first r bytes before returning.
                        while (r >= 0) {
                            if (thread.isInterrupted()) {
                                break;
                            }
                            r = reader.read(buf);
                            if (r > 0 && listen != null) { listen.onData(buf, r); }
                        }
                        // A clean end of stream closes and then reaches the break, so the thread
                        // ends without reconnecting.
                        close();
                    }
                    catch (Exception e) {
                        // Read errors, including the ones shutdown causes by closing the streams,
                        // reconnect unless shutdown or interrupt has happened.
                        close();
                        if (autorepeatconnect && !thread.isInterrupted()) {
                            delay();
                            Log.i("IH1Connector", "RECONNECT-2 BLUETOOTH BEGIN NAME=" + device.getName() + " MAC=" + device.getAddress());
                            continue;
                        }
                    }
                    break;
                }
            }
        });
    }

    private void runTcp() {
        this.thread = new Thread(new Runnable() {

            @Override
            public void run() {
                delay();
                if (!autorepeatconnect) {
                    return;
                }
                Log.i("IH1Connector", "CONNECT TCP BEGIN IP=" + ip +"PORT=" + port);
                // Same structure as the Bluetooth worker; new Socket blocks until it connects or
                // fails.
                while (!thread.isInterrupted()) {
                    try {
                        socket = new Socket(ip, port);
                    }
                    catch (Exception e) {
                        if (autorepeatconnect && !thread.isInterrupted()) {
                            Log.i("IH1Connector", "RECONNECT-1 TCP BEGIN IP=" + ip +"PORT=" + port);
                            delay();
                            continue;
                        }
                        break;
                    }

                    try {
                        isrunning = true;
                        writer = socket.getOutputStream();
                        reader = socket.getInputStream();
                        if (listen != null) {
                            listen.onOpen();
                        }

                        int r = 0;
                        byte[] buf = new byte[4096];
                        while (r >= 0) {
                            if (thread.isInterrupted()) {
                                break;
                            }
                            r = reader.read(buf);
                            if (r > 0 && listen != null) { listen.onData(buf, r); }
                        }
                        close();
                    }
                    catch (Exception e) {
                        close();
                        if (autorepeatconnect && !thread.isInterrupted()) {
                            delay();
                            Log.i("IH1Connector", "RECONNECT-2 TCP BEGIN IP=" + ip +"PORT=" + port);
                            continue;
                        }
                    }
                    break;
                }
            }
        });
    }

    /**
     * Interrupt alone does not unblock a socket read, so close is needed to make the pending read
     * throw and the loop exit.
     */
    public void shutdown() {
        if (thread != null) thread.interrupt();
        autorepeatconnect = false;
        close();
    }

    /**
     * Runs at most once per session because of the isrunning guard. Streams close first, then
     * onClose fires, then the sockets close; btsocket is closed but not cleared.
     */
    public void close() {
        try {
            if (isrunning == false) return;
            isrunning = false;
            if (writer != null) {
                try { writer.close(); } catch (IOException e) { e.printStackTrace(); }
                writer = null;
            }
            if (reader != null) {
                try { reader.close(); } catch (IOException e) { e.printStackTrace(); }
                reader = null;
            }
            if (listen != null) {
                listen.onClose();
            }
            if (socket != null) {
                try { socket.close(); } catch (IOException e) { e.printStackTrace(); }
                socket = null;
            }
            if (btsocket != null) {
                btsocket.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns buf.length on success. It returns 0 when no stream is open or any exception is
     * swallowed.
     */
    public int write(byte[] buf) {
        try {
            if (writer != null) {
                writer.write(buf);
                writer.flush();
                return buf.length;
            }
        }
        catch (Exception e) {
            ;
        }
        return 0;
    }

    public Socket getSocket() {
        return socket;
    }

    public OutputStream getOutputStream() {
        return writer;
    }

    public InputStream getInputStream() {
        return reader;
    }

    /**
     * Ignored while a session is open; otherwise builds the worker for the type and starts it.
     */
    public void start() {
        if (isrunning) return;
        if (this.type == TCP) {
            runTcp();
        }
        else if (this.type == BLUETOOTH) {
            runBluetooth();
        }
        if (thread != null) {
            thread.start();
        }
    }
}
