/*
 * Holds a native object handle; free runs native destroy, then resets the handle to zero.
 */
package com.ellelor;

public abstract class IClass {
    private long ptr = 0;
    protected native void destroy();
    protected void bindObject(long ptr) {
        this.ptr = ptr;
    }
    protected long loadObject() {
        return ptr;
    }

    public void free() {
        destroy();
        ptr = 0;
    }
}
