package com.briteto.gamestore.Tools.language;

import java.util.Locale;

/**
 * multilingual switching to monitor
 */
public interface OnLanguageListener {

    /**
     * The system language changes are reported to the registered listeners
     *
     * @param oldLocale previous system language
     * @param newLocale new system language
     */
    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);

    /**
     * The multi-language switch result is reported to the registered listeners
     *
     * @param oldLocale previous languages
     * @param newLocale targeted language
     */
    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

}
