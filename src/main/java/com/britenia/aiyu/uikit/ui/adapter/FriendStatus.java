package com.britenia.aiyu.uikit.ui.adapter;

public class FriendStatus {
}
