// Stand-in for NetEase's IM UI kit (not served): emoji tags in message text.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.Editable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtil {
    /** Emoji tags and the characters they stand for, in picker order. */
    static final Map<String, String> EMOJI = new LinkedHashMap<>();
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]{1,8}\\]");

    static {
        String[] pairs = {"[微笑]", "\uD83D\uDE42", "[大笑]", "\uD83D\uDE03", "[偷笑]", "\uD83D\uDE0F", "[害羞]", "\uD83D\uDE0A",
                "[色]", "\uD83D\uDE0D", "[亲亲]", "\uD83D\uDE18", "[调皮]", "\uD83D\uDE1C", "[流泪]", "\uD83D\uDE22",
                "[大哭]", "\uD83D\uDE2D", "[发怒]", "\uD83D\uDE20", "[惊讶]", "\uD83D\uDE32", "[晕]", "\uD83D\uDE35",
                "[睡]", "\uD83D\uDE34", "[强]", "\uD83D\uDC4D", "[玫瑰]", "\uD83C\uDF39", "[爱心]", "\u2764\uFE0F"};
        for (int i = 0; i < pairs.length; i += 2) {
            EMOJI.put(pairs[i], pairs[i + 1]);
        }
    }

    /** Turns the emoji tags within editable[start, start + count) into the emoji they stand for. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        Matcher m = TAG.matcher(editable.subSequence(start, start + count).toString());
        int shift = 0;
        while (m.find()) {
            String emoji = EMOJI.get(m.group());
            if (emoji != null) {
                editable.replace(start + m.start() + shift, start + m.end() + shift, emoji);
                shift += emoji.length() - m.group().length();
            }
        }
    }
}
