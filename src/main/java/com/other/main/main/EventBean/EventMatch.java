/*
 * Empty object with no fields; only its type carries meaning.
 */
package com.other.main.main.EventBean;

/**
 * 连麦匹配
 */

public class EventMatch {
    public EventMatch(){
    }
}
