package com.dorvobex.iptv.player.models.mode_code;

import java.io.Serializable;

/**
 * The series section of ServerInfo; nothing of it is read yet.
 */
public class Show implements Serializable {
}
