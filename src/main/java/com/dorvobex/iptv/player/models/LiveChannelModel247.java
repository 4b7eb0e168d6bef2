package com.dorvobex.iptv.player.models;

/**
 * A channel of a 24/7 category; it is kept in a table of its own.
 */
public class LiveChannelModel247 extends LiveChannelModel {
}
