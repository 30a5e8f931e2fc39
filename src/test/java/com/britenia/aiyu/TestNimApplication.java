package com.britenia.aiyu;

import com.bumptech.glide.Glide;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * The application Robolectric runs (it takes "Test" + the manifest's application class): the app's
 * own, with Fresco's native-library loader in test mode, since this host has no Android libraries.
 * Robolectric makes one application per test and the app sets up Glide in each: a former test's
 * Glide is left running, not torn down, for that test's screens, whose timers still load pictures.
 */
public class TestNimApplication extends NimApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            Field glide = Glide.class.getDeclaredField("glide");
            glide.setAccessible(true);
            glide.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
