// Stand-in for NetEase's IM SDK (not served): kinds of client an account can be signed in on.
package com.netease.nimlib.sdk.auth;

public class ClientType {
    public static final int UNKNOWN = 0;
    public static final int Android = 1;
    public static final int iOS = 2;
    public static final int Windows = 4;
    public static final int Web = 16;
    public static final int REST = 32;
    public static final int MAC = 64;
}
