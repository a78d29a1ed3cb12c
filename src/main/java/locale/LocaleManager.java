/*
 * Reads the chosen language tag from the settings store and falls back to the device default. It
 * applies the language to a context through a copied configuration. Both setLocale and wrapContext
 * also copy the tag into ThemeColors.languages. A change shows only in contexts built after it,
 * because existing contexts keep their configuration.
 */
package locale;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import theme.ThemeColors;
import utils.SpUtils;

/**
 * The language the app shows, chosen in the language settings and kept in the settings store
 * ("app_locale"); the device's language until one is chosen. Screens wrap their base context with
 * it, and requests send it ({@link ThemeColors#languages}).
 */
public final class LocaleManager {

    private static final String KEY = "app_locale";

    private LocaleManager() {
    }

    public static Locale getLocale() {
        String tag = SpUtils.getString(KEY, "");
        // An empty stored tag means no language has been chosen. A stored "zh-CN" gives the
        // Chinese (China) locale.
        return tag.isEmpty() ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /** Stores the chosen language; screens built after this show it. */
    public static void setLocale(Activity activity, Locale locale) {
        SpUtils.putString(KEY, locale.toLanguageTag());
        ThemeColors.languages = locale.toLanguageTag();
    }

    /** The context with the chosen language, for attachBaseContext. */
    public static Context wrapContext(Context base) {
        Locale locale = getLocale();
        // Copies the base configuration so that the base context's own resources stay unchanged.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        ThemeColors.languages = locale.toLanguageTag();
        return base.createConfigurationContext(config);
    }

    /**
     * Same as wrapContext.
     */
    public static Context wrap(Context base) {
        return wrapContext(base);
    }
}
