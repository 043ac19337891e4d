// Stand-in for Colorful 2.x (not served by the registry): only the members this app calls.
package io.multimoon.colorful;

public class Defaults {
    final ThemeColor primaryColor;
    final ThemeColor accentColor;
    final boolean useDarkTheme;
    final boolean translucent;
    final int customThemeResId;

    public Defaults(ThemeColor primaryColor, ThemeColor accentColor, boolean useDarkTheme, boolean translucent, int customThemeResId) {
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.useDarkTheme = useDarkTheme;
        this.translucent = translucent;
        this.customThemeResId = customThemeResId;
    }
}
