// Stand-in for Colorful 2.x (not served by the registry): only the members this app calls.
package io.multimoon.colorful;

public enum BaseTheme {
    THEME_MATERIAL
}
