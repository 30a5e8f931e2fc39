package com.britenia.aiyu;

import com.facebook.soloader.SoLoader;

/**
 * The application Robolectric runs (it takes "Test" + the manifest's application class): the app's
 * own, with Fresco's native-library loader in test mode, since this host has no Android libraries.
 */
public class TestNimApplication extends NimApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
