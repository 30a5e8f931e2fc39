package com.britenia.aiyu.been.request;

public class PayOrderReqBean {
}
