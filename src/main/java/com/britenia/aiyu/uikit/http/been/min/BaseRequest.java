package com.britenia.aiyu.uikit.http.been.min;

public class BaseRequest {
}
