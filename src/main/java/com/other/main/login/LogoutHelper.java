/*
 * Logs the user out through NimUIKit, then clears DemoCache and destroys the DropManager instance.
 */
package com.other.main.login;

import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;

public class LogoutHelper {
    public static void logout() {
        // 清理缓存&注销监听&清除状态
        NimUIKit.logout();
        DemoCache.clear();
        DropManager.getInstance().destroy();
    }
}
