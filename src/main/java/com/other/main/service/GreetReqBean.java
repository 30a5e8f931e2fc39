package com.other.main.service;

public class GreetReqBean {
}
