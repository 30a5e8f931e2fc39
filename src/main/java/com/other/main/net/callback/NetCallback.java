/*
 * Result, error and update hooks for network work, all empty by default.
 */
package com.other.main.net.callback;

public interface NetCallback {
    default void onSuccess(Object obj) {

    }

    default void onError(Exception ex) {

    }

    default void onUpdate(Object obj) {

    }
}
