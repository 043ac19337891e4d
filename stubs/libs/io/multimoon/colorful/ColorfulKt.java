// Stand-in for Colorful 2.x (not served by the registry): only the members this app calls.
package io.multimoon.colorful;

import android.app.Activity;
import android.app.Application;

public final class ColorfulKt {
    private static Defaults defaults;

    private ColorfulKt() {
    }

    public static void initColorful(Application application, Defaults defaults) {
        ColorfulKt.defaults = defaults;
    }

    public static ThemeEditor Colorful() {
        return new ThemeEditor();
    }

    public static final class ThemeEditor {
        private ThemeEditor() {
        }

        /**
         * Applies only the custom theme, unlike Colorful, which also applies its color and dark
         * styles.
         */
        public void apply(Activity activity, boolean override, BaseTheme baseTheme) {
            if (defaults != null && defaults.customThemeResId != 0) {
                activity.setTheme(defaults.customThemeResId);
            }
        }
    }
}
