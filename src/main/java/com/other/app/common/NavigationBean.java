package com.other.app.common;

public class NavigationBean {
}
