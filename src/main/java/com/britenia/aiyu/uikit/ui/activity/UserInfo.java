package com.britenia.aiyu.uikit.ui.activity;

public class UserInfo {
}
