/*
 * Android Handler that carries an IH1Device event code and the device in a Message, so onEvent
 * runs on this handler's looper thread instead of on the caller's.
 */
package com.ellelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class IH1Handler extends Handler
{
  public IH1Handler()
  {
    super();
  }

  public IH1Handler(Looper looper)
  {
    super(looper);
  }

  public void sendMessage(int code, IH1Device device)
  {
    Message msg = new Message();
    msg.what = code;
    msg.obj = device;
    sendMessage(msg);
  }

  public abstract void onEvent(int code, IH1Device device);

  @Override
  public void handleMessage(Message msg)
  {
    onEvent(msg.what, (IH1Device)msg.obj);
  }
}
