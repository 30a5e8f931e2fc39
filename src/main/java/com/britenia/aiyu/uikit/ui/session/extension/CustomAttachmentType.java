package com.britenia.aiyu.uikit.ui.session.extension;

/**
 * 自定义消息子类型

 */

public interface CustomAttachmentType {

    /**
     * These are wire codes for the envelope's type; changing one breaks existing messages.
     */
    int Guess = 1;// 猜拳

    int SnapChat = 2;// 阅后即焚

    int Sticker = 3;// 贴图

    int RTS = 4;// 白板

    int RedPacket = 5;// 领取红包消息

    int OpenedRedPacket = 6;// 已经打开的红包消息

    int Gift = 7;// 礼物消息

    int Call = 8;// 呼叫消息

    int Greet = 10; //云信招呼

    int RushChat = 11;//抢聊消息
}
