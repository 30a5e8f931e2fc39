// Stand-in for the sensitive-word library (not served): one word to find.
package com.hlin.sensitive;

public class KeyWord {
    final String word;

    public KeyWord(String word) {
        this.word = word == null ? "" : word;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyWord && ((KeyWord) o).word.equals(word);
    }

    @Override
    public int hashCode() {
        return word.hashCode();
    }
}
