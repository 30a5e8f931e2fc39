/*
 * Declares a paired open and close contract for camera state.
 */
package com.other.main.main.model;

public interface CameraStateFunc {
    void open();

    void close();
}
