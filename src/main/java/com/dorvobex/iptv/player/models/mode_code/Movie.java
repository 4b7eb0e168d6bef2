package com.dorvobex.iptv.player.models.mode_code;

import java.io.Serializable;

/**
 * The movie section of ServerInfo; nothing of it is read yet.
 */
public class Movie implements Serializable {
}
