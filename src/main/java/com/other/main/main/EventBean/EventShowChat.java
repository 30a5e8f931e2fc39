/*
 * Carries a single user ID string, which stays null until setUserId is called.
 */
package com.other.main.main.EventBean;

public class EventShowChat {
    public EventShowChat(){
    }
    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
