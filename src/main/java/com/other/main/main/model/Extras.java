/*
 * Intent extra key names shared as constants across the app's screens.
 */
package com.other.main.main.model;

public interface Extras {
    String EXTRA_DATA = "data";
    String EXTRA_ACCOUNT = "account";
    String EXTRA_JUMP_P2P = "EXTRA_JUMP_P2P";
    String EXTRA_FROM_NOTIFICATION = "from_notification";
    String EXTRA_FROM = "from";


}
