package com.dorvobex.iptv.player.models;

/**
 * The common parent of the media models that the lists and grids hold.
 */
public class BaseModel {
}
