// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), which no registry serves.
// Scales every activity so that the screen is as many dp wide as the manifest's
// design_width_in_dp meta-data says.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH = "design_width_in_dp";
    private static volatile AutoSizeConfig instance;
    private final int designWidthInDp;
    private boolean excludeFontScale;
    private onAdaptListener onAdaptListener;

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig(currentApplication());
                }
            }
        }
        return instance;
    }

    private AutoSizeConfig(Application application) {
        try {
            designWidthInDp = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getInt(KEY_DESIGN_WIDTH);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity, application);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The application object, found the way the library finds it before any Context is given. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void adapt(Activity activity, Application application) {
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // This stub rounds the dpi first and derives density from it, so density is always a
        // multiple of 1/160; AndroidAutoSize takes density as screen width over design width and
        // truncates the dpi from that. For example, 1080 px over 360 dp gives dpi 480 and density
        // 3.
        int densityDpi = Math.round((float) system.widthPixels * DisplayMetrics.DENSITY_DEFAULT / designWidthInDp);
        float density = (float) densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        float scaledDensity = excludeFontScale ? density : density * system.scaledDensity / system.density;
        for (Resources resources : new Resources[]{activity.getResources(), application.getResources()}) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            metrics.density = density;
            metrics.scaledDensity = scaledDensity;
            metrics.densityDpi = densityDpi;
            // Kept in the configuration too, so that a later updateConfiguration keeps the density.
            resources.getConfiguration().densityDpi = densityDpi;
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    /**
     * Fragments take their activity's density here, whatever the flag; it only continues the caller's chain.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // This stub ignores the flag, unlike AndroidAutoSize, where true lets fragments with their
        // own adapt settings get their own density.
        return this;
    }

    /**
     * When true, text ignores the system font scale.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
