/*
 * The four ad formats; AdRegistry.getAds filters units by supportsAdType.
 */
package app.ads.type;

public enum AdType {
    SPLASH,
    AWARD_VIDEO,
    FULL_SCREEN_VIDEO,
    DRAW_INFO_FLOW
}
