package com.other.main.net.state;

public enum State {
    SUCCESS,
    ERROR,
    CANCEL,
    PAUSE,
    WAITING,
    WORKING
}
