package com.other.main.avchat;

/**
 * The video call's gift animations.
 */
public class AVChatVideo {
    /** Told when a gift's GIF has played through. */
    public interface GifListener {
        void gifPlayComplete();
    }
}
