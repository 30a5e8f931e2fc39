// Stand-in for Alibaba Sophix hot-fix (not served): there is no patch service, so no patch is
// ever found or loaded.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
