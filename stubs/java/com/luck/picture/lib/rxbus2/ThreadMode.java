// Stand-in for PictureSelector's RxBus (not served): the thread a @Subscribe method runs on.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    /** The posting thread. */
    CURRENT_THREAD,
    /** The main (UI) thread. */
    MAIN,
    /** A new background thread. */
    NEW_THREAD
}
