package app.iptv.player.core.utils;

/**
 * The 24/7 screen's name for the live screens' helpers, app.util.CommonMethods.
 */
public class UtilMethods extends app.util.CommonMethods {
}
