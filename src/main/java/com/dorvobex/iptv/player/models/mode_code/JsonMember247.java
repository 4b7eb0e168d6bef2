package com.dorvobex.iptv.player.models.mode_code;

import java.io.Serializable;

/**
 * The 24/7 section of ServerInfo; nothing of it is read yet.
 */
public class JsonMember247 implements Serializable {
}
