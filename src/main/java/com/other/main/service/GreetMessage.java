package com.other.main.service;

/**
 * 本包 GreetAnchor 用到的打招呼消息，即 uikit 的 GreetMessage
 */
public class GreetMessage extends com.britenia.aiyu.uikit.http.been.GreetMessage {
}
