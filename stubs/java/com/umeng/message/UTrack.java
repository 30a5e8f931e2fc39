// Stand-in for Umeng push (see PushAgent): the alias callback.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
