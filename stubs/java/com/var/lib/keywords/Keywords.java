// Stand-in for the keyword-filter library (not served): checks a text against the words of a
// dictionary file (one word per line, UTF-8).
package com.var.lib.keywords;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public final class Keywords {
    private static final Set<String> words = new HashSet<>();

    /** Loads the dictionary; a missing or unreadable file leaves it empty. */
    public static synchronized void loadDict(String path) {
        words.clear();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) words.add(line.trim());
            }
        } catch (IOException e) {
            words.clear();
        }
    }

    public static synchronized boolean hasKeywords(String text) {
        if (text == null) return false;
        for (String w : words) if (text.contains(w)) return true;
        return false;
    }

    public static synchronized void destroy() {
        words.clear();
    }
}
