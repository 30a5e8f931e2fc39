/*
 * Empty object with no fields; only its type carries meaning.
 */
package com.other.main.main.EventBean;

/**
 * 停止机器人
 */

public class EventStopRobot {
    public EventStopRobot(){
    }
}
