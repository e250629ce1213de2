package com.loper7.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Starts and closes screens for an activity or a fragment. With a request code, a screen
 * started from a fragment returns its result to that fragment's onActivityResult.
 */
public class BackHelper {

    private final Activity activity;
    private final Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public void forward(Class<?> cls) {
        forward(cls, -1);
    }

    public void forward(Class<?> cls, int requestCode) {
        Activity host = host();
        if (host == null) return;
        forward(new Intent(host, cls), requestCode);
    }

    public void forward(Intent intent) {
        forward(intent, -1);
    }

    /**
     * Starts intent; a request code of 0 or more asks for a result.
     */
    public void forward(Intent intent, int requestCode) {
        if (fragment != null) {
            if (fragment.getActivity() == null) return;
            if (requestCode >= 0) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivity(intent);
            }
        } else if (activity != null) {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Starts cls and closes the host screen.
     */
    public void forwardAndFinish(Class<?> cls) {
        forward(cls);
        finishHost();
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        finishHost();
    }

    /**
     * Closes the host screen.
     */
    public void backward() {
        finishHost();
    }

    /**
     * Starts cls and closes the host screen.
     */
    public void backwardAndFinish(Class<?> cls) {
        forward(cls);
        finishHost();
    }

    private void finishHost() {
        Activity host = host();
        if (host != null) host.finish();
    }
}
