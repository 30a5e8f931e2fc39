// Stand-in for NetEase's IM SDK (not served): sign-in state and other-client observers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    static final List<Observer<StatusCode>> status = new ArrayList<>();
    static final List<Observer<List<OnlineClient>>> clients = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCloud.observe(status, observer, register);
    }

    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        NimCloud.observe(clients, observer, register);
    }
}
