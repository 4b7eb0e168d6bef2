package com.dorvobex.iptv.player.models.mode_code;

import java.io.Serializable;

/**
 * The live TV section of ServerInfo; nothing of it is read yet.
 */
public class Livetv implements Serializable {
}
