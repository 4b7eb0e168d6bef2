package com.dorvobex.iptv.player.models;

/**
 * The config document as the server sent it, kept for a start without the server; it is kept in
 * a table of its own, with the same columns as RemoteConfigModelFordb.
 */
public class ResponseModelFordb extends RemoteConfigModelFordb {
}
