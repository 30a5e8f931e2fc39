/*
 * Adapts an account, a chat id and a call type into the NIM SDK's AVChatData interface, so they
 * can be passed to SDK code that expects that type. Only those three values are stored; the
 * remaining interface methods return fixed values.
 */
package com.britenia.aiyu.been;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

public class InAVChatData implements AVChatData {
        private String account;
        private long chatId;
        private AVChatType AVChatType;
        @Override
        public long getChatId() {
            return chatId;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public AVChatType getChatType() {
            return AVChatType;
        }

        /**
         * Stores the arguments without any null check, so a null account or type is returned as
         * null by the matching getter.
         */
        public InAVChatData(String account, long chatId, com.netease.nimlib.sdk.avchat.constant.AVChatType AVChatType) {
            this.account = account;
            this.chatId = chatId;
            this.AVChatType = AVChatType;
        }

        /**
         * getExtra and getPushSound return null and getTimeTag returns 0 for every instance,
         * whatever the constructor received.
         */
        @Override
        public String getExtra() {
            return null;
        }

        @Override
        public long getTimeTag() {
            return 0;
        }

        @Override
        public String getPushSound() {
            return null;
        }
    }
