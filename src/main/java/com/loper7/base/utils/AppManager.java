package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens. BaseActivity adds each screen when it is created and removes it
 * when it is destroyed.
 */
public class AppManager {

    private static final long EXIT_INTERVAL = 2000;

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private long lastBackPress;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen of class cls.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Goes back to the topmost open screen of class cls by closing every screen above it. When
     * no screen of that class is open, nothing changes.
     */
    public void goToActivityForName(Class<?> cls) {
        int index = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) {
                index = i;
                break;
            }
        }
        if (index < 0) return;
        for (int i = activities.size() - 1; i > index; i--) {
            activities.remove(i).finish();
        }
    }

    /**
     * Back pressed twice within two seconds closes the app; the first press only says so.
     */
    public void doubleClickExit(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastBackPress > EXIT_INTERVAL) {
            lastBackPress = now;
            Toast.makeText(context.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            finishAllActivity();
        }
    }
}
