package com.britenia.aiyu.uikit.http.been.request;

public class UserLevelRequstBean {
}
