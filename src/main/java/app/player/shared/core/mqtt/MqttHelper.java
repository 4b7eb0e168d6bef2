package app.player.shared.core.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import app.player.shared.core.push.MqttSettings;
import app.player.shared.core.utils.DebugLog;
import w.d.a.a.a.d_2;
import w.d.a.b.a.r_2;

/**
 * Connects the app to its MQTT broker and announces the device on its topics.
 */
public class MqttHelper {

    public d_2 mqttClient;

    public d_2 connect(Context context, String serverUri, String clientId, String userName, String password) throws r_2 {
        mqttClient = new d_2(context, serverUri, clientId);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        if (!userName.isEmpty()) {
            options.setUserName(userName);
            options.setPassword(password.toCharArray());
        }
        mqttClient.connect(options);
        return mqttClient;
    }

    /**
     * Publishes the client id on the topic, so the server sees this device on it.
     */
    public void publish(d_2 client, String topic, int qos) throws r_2 {
        DebugLog.log("mqtt_publish", topic);
        client.publish(topic, String.valueOf(MqttSettings.clientId).getBytes(), qos);
    }
}
