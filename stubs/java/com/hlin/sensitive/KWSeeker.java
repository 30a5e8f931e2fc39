// Stand-in for the sensitive-word library (not served): finds the configured words in a text.
package com.hlin.sensitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class KWSeeker {
    private final List<String> words = new ArrayList<>();

    public KWSeeker(Set<KeyWord> keyWords) {
        for (KeyWord k : keyWords) if (!k.word.isEmpty()) words.add(k.word);
        // Longest first, so a word inside a longer one is masked with it.
        Collections.sort(words, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
    }

    /** The text with every character of each sensitive word replaced by '*'. */
    public String replaceWords(String text) {
        if (text == null) return null;
        char[] out = text.toCharArray();
        for (String w : words) {
            for (int i = text.indexOf(w); i >= 0; i = text.indexOf(w, i + 1)) {
                for (int j = i; j < i + w.length(); j++) out[j] = '*';
            }
        }
        return new String(out);
    }
}
