package app.player.shared.core.push;

/**
 * The push channel's broker, client id and topic, set by the splash before MqttMessageService starts.
 */
public class MqttSettings {
    public static String server;
    public static String clientId;
    public static String endpoint;
}
