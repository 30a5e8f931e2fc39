package com.britenia.aiyu.uikit.http.been.info;

public class HeadImageFileInfo {
}
