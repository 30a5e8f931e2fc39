/*
 * Turns a parameter map into the text that gets signed. paraFilter returns a new map without empty
 * values or any key equal to "sign" ignoring case, and buildPayParams appends the remaining pairs
 * in key order, optionally URL-encoding each value.
 */
package com.britenia.aiyu.uikit.http.parm;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the string that is signed: the parameters with a value, but the signature itself, as
 * key=value pairs sorted by key and joined with '&'.
 */
public class SignUtils {

    public static Map<String, String> paraFilter(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null and "" values are dropped, and "SIGN" or "Sign" count as the signature key too.
            if (e.getValue() != null && !e.getValue().isEmpty() && !"sign".equalsIgnoreCase(e.getKey())) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public static void buildPayParams(StringBuilder sb, Map<String, String> params, boolean encoding) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Natural String order compares char codes, so "B" sorts before "a".
        Collections.sort(keys);
        for (String key : keys) {
            String value = params.get(key);
            if (encoding) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            sb.append(key).append('=').append(value).append('&');
        }
        // Removes the '&' after the last pair.
        if (sb.length() > 0) {
            sb.setLength(sb.length() - 1);
        }
    }
}
