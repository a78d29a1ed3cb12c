package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (not served by the registry): the screen's own density
 * as first seen, and the design width that AutoSizeCompat adapts to.
 */
public final class AutoSizeConfig {
    private static AutoSizeConfig instance;
    private final float initDensity;
    private final int initDensityDpi;
    private final float initScaledDensity;
    /**
     * Fixed at 360 here, whereas AndroidAutoSize reads the design width from the manifest's
     * design_width_in_dp meta-data.
     */
    private int designWidthInDp = 360;

    private AutoSizeConfig() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
        }
        return instance;
    }

    public int getInitDensityDpi() {
        return initDensityDpi;
    }

    public float getInitDensity() {
        return initDensity;
    }

    public float getInitScaledDensity() {
        return initScaledDensity;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }
}
