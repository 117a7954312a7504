/*
 * Plain set of toolbar state constants, with no behavior of its own.
 */
package pelronex.mine.craft.apps.enums;

public enum ToolbarState {
    ABOUT,
    HOME,
    FAVORITE,
    GUIDE,
    MORE,
    RATE,
    MES
}
