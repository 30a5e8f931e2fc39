package com.other.main.avchat;

/**
 * Whether a call is going on, and whether it has been shrunk to a floating window.
 */
public class AVChatProfile {
    private static final AVChatProfile instance = new AVChatProfile();
    private boolean isAVChatting;
    private boolean isSmallAVChat;

    public static AVChatProfile getInstance() {
        return instance;
    }

    public boolean isAVChatting() {
        return isAVChatting;
    }

    public void setAVChatting(boolean chatting) {
        isAVChatting = chatting;
    }

    public boolean isSmallAVChat() {
        return isSmallAVChat;
    }

    public void setSmallAVChat(boolean small) {
        isSmallAVChat = small;
    }
}
