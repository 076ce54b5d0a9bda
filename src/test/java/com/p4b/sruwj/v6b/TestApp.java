package com.p4b.sruwj.v6b;

import com.blankj.utilcode.util.SPUtils;
import com.p4b.sruwj.v6b.app.MyApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * The app as each test starts it: Robolectric makes a new application per test, but utilcode's
 * preferences and EventBus's default bus are static and would carry the last test's state.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.getInstance().clear();
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
