/*
 * Adds download-state and progress hooks to NetCallback, each empty by default.
 */
package com.other.main.net.callback;

import com.other.main.net.empty.SpeedEmpty;
import com.other.main.net.state.State;

public interface FileCallback extends NetCallback {
    default void onState(State state) {

    }

    default void onProcess(SpeedEmpty empty) {

    }
}
