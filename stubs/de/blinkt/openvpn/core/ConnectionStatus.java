// Stand-in for OpenVPN's ConnectionStatus.
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED, LEVEL_AUTH_FAILED, LEVEL_NONETWORK, LEVEL_WAITING_FOR_USER_INPUT, LEVEL_NOTCONNECTED
}
