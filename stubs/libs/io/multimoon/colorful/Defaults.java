// Stand-in for Colorful 2.x (not served by the registry): only the members this app calls.
package io.multimoon.colorful;

public class Defaults {
    final int customThemeResId;

    public Defaults(ThemeColor primaryColor, ThemeColor accentColor, boolean useDarkTheme, boolean translucent, int customThemeResId) {
        this.customThemeResId = customThemeResId;
    }
}
