/*
 * Declares an empty provide hook that sets nothing when called.
 */
package com.other.main.config;

public class ExtraOptions {

    public static void provide() {
    }

}
