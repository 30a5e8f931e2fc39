/*
 * Tells whether any of this app's tasks holds more than one activity, using
 * ActivityManager.getAppTasks.
 */
package com.other.main.util.sys;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SysInfoUtil {

    /**
     * 本应用的任务栈里除了栈底这一页外是否还有别的页面（即应用已在运行，不必再打开登录页）
     */
    public static boolean stackResumed(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or task list counts as not running.
        List<ActivityManager.AppTask> tasks = manager == null ? null : manager.getAppTasks();
        if (tasks == null) {
            return false;
        }
        for (ActivityManager.AppTask task : tasks) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // numActivities of 1 means only the root activity exists, so a task holding two
            // activities returns true.
            if (info != null && info.numActivities > 1) {
                return true;
            }
        }
        return false;
    }
}
