/*
 * Empty object with no fields; only its type carries meaning.
 */
package com.other.main.main.EventBean;

/**
 * 操作指引
 */

public class EventShowGuide {
    public EventShowGuide(){
    }
}
