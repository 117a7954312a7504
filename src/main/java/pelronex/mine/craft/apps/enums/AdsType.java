/*
 * Ad provider choices; AdsPreferences stores their ordinal, so NULL is the default.
 */
package pelronex.mine.craft.apps.enums;

public enum AdsType {
    NULL,
    APPODEAL,
    ADMOB
}
