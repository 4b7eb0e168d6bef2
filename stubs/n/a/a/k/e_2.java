// Stand-in for OpenVPN's ConnectionStatus under its shrunk name.
package n.a.a.k;

public enum e_2 {
    LEVEL_CONNECTED, LEVEL_AUTH_FAILED, LEVEL_NONETWORK, LEVEL_WAITING_FOR_USER_INPUT, LEVEL_NOTCONNECTED
}
