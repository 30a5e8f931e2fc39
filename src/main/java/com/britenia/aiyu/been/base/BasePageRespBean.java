package com.britenia.aiyu.been.base;

public class BasePageRespBean {
}
