// Stand-in for the sensitive-word library (not served): word seekers by name.
package com.hlin.sensitive;

import java.util.HashMap;
import java.util.Map;

public class KWSeekerManage {
    private final Map<String, KWSeeker> seekers;

    public KWSeekerManage(Map<String, KWSeeker> seekers) {
        this.seekers = new HashMap<>(seekers);
    }

    public KWSeeker getKWSeeker(String name) {
        return seekers.get(name);
    }
}
