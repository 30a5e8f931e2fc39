package com.other.main.service;

public class MessageToast {
}
