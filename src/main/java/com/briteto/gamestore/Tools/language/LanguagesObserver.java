/*
 * Keeps a cached copy of the system locale and refreshes it on configuration changes once register
 * has attached an instance to the application. The cache starts from the system resources'
 * configuration when the class loads. On a locale change it stores the new value. It clears the
 * saved custom language if the app follows the system language, and reports the old and new
 * locales to the listener held by MultiLanguages.
 */
package com.briteto.gamestore.Tools.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Monitor system languages
 */
final class LanguagesObserver implements ComponentCallbacks {

    /**
     * Volatile, so a locale written in onConfigurationChanged is visible to getSystemLanguage
     * callers on other threads.
     */
    private static volatile Locale sSystemLanguage = LanguagesUtils.getLocale(Resources.getSystem().getConfiguration());

    /**
     * Get the current system language
     */
    static Locale getSystemLanguage() {
        return sSystemLanguage;
    }

    static void register(Application application) {
        application.registerComponentCallbacks(new LanguagesObserver());
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Locale newLocale = LanguagesUtils.getLocale(configuration);
        Locale oldLocale = sSystemLanguage;
        // Runs before the equality check, so the application configuration is updated on every
        // configuration change, not only on locale changes.
        LanguagesUtils.updateConfigurationChanged(MultiLanguages.getApplication(), configuration);

        if (newLocale.equals(oldLocale)) {
            return;
        }
        sSystemLanguage = newLocale;

        if (LanguagesConfig.isSystemLanguage(MultiLanguages.getApplication())) {
            LanguagesConfig.clearLanguage(MultiLanguages.getApplication()); // 跟随系统语言，则清除自定义语言配置
        }
        final OnLanguageListener listener = MultiLanguages.getOnLanguagesListener();
        if (listener != null) {
            listener.onSystemLocaleChange(oldLocale, newLocale);
        }
    }

    @Override
    public void onLowMemory() {

    }
}
