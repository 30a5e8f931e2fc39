package com.houcheng.aiyu.framwork.utils;

import java.util.HashMap;
import java.util.Map;

public class BaseUtils {
    /**
     * Remote extension of a gift message: the charge fields that go with it (see
     * NotifyImChargeReqBean). sendType is 1 when an anchor sends, else 2. The entries are added to
     * map, or to a new map when map is null, and that map is returned.
     */
    public static Map<String, Object> getGiftExtention(Map<String, Object> map, int messageNo, int syncYfFlag, int sendType) {
        if (map == null) map = new HashMap<>();
        map.put("messageNo", messageNo);
        map.put("syncYfFlag", syncYfFlag);
        map.put("sendType", sendType);
        return map;
    }
}
