package com.galveto.android.optima.utilities;

import android.content.Context;
import android.os.Handler;

import com.galveto.android.optima.core.CheckForeground;

/**
 * Inactivity timer. Each start replaces the pending run; when it fires, the listener is told
 * whether the app is in the foreground (true: warn the user first) or not (false).
 */
public class LogoutTimerUtil {

    /**
     * Inactivity before the listener is called. MainActivity then allows one more minute, so a
     * session ends after 15 minutes without interaction.
     */
    private static final long LOGOUT_TIME = 14 * 60 * 1000;

    private static Handler sHandler;
    private static Runnable sLogoutTask;

    public interface LogOutListener {
        void doLogout(boolean flag);
    }

    public static synchronized void startLogoutTimer(Context context, LogOutListener listener) {
        stopLogoutTimer();
        sHandler = new Handler(context.getMainLooper());
        sLogoutTask = () -> {
            CheckForeground checkForeground = CheckForeground.getInstance();
            listener.doLogout(checkForeground != null && checkForeground.isForeground());
        };
        sHandler.postDelayed(sLogoutTask, LOGOUT_TIME);
    }

    public static synchronized void stopLogoutTimer() {
        if (sHandler != null) {
            sHandler.removeCallbacks(sLogoutTask);
        }
        sHandler = null;
        sLogoutTask = null;
    }
}
