package com.britenia.aiyu.uikit.http.been;

public class GreetMessage {
}
