/*
 * Custom attachment for a rock-paper-scissors choice, stored in the message JSON as one integer
 * "value": 1, 2 or 3.
 */
package com.other.main.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachment;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachmentType;

/**
 * 猜拳消息：石头、剪刀、布
 */
public class GuessAttachment extends CustomAttachment {

    public enum Guess {
        Shitou(1, "石头"), Jiandao(2, "剪刀"), Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Defaults to Shitou, which is also kept when parsed data matches no choice.
     */
    private Guess value = Guess.Shitou;

    public GuessAttachment() {
        super(CustomAttachmentType.Guess);
    }

    @Override
    protected void parseData(JSONObject data) {
        for (Guess guess : Guess.values()) {
            // getIntValue gives 0 for a missing key, so data without "value" matches nothing and
            // leaves the current choice; value 2 selects Jiandao.
            if (guess.value == data.getIntValue("value")) {
                value = guess;
            }
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Writes the numeric code rather than the enum name, which is what parseData matches on.
        data.put("value", value.value);
        return data;
    }

    public Guess getValue() {
        return value;
    }
}
