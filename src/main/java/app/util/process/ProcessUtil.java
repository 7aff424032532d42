/*
 * Reports whether the current process is the app's main process.
 */
package app.util.process;

import com.blankj.utilcode.util.ProcessUtils;

/**
 * 进程判断
 */
public class ProcessUtil {
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }
}
