package com.dorvobex.iptv.player.models;

/**
 * The notification the push channel stored last, read back with Gson.
 */
public class ModelNotifications {
}
