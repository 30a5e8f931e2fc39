package com.other.app.http.req;

public class ReceivedGiftReq {
}
