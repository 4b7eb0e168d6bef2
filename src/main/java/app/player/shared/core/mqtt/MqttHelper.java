package app.player.shared.core.mqtt;

import android.content.Context;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import app.player.shared.core.push.MqttSettings;
import app.player.shared.core.utils.DebugLog;

/**
 * Connects the app to its MQTT broker and announces the device on its topics.
 */
public class MqttHelper {

    public MqttAndroidClient mqttClient;

    public MqttAndroidClient connect(Context context, String serverUri, String clientId, String userName, String password) throws MqttException {
        mqttClient = new MqttAndroidClient(context, serverUri, clientId);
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
    public void publish(MqttAndroidClient client, String topic, int qos) throws MqttException {
        DebugLog.log("mqtt_publish", topic);
        client.publish(topic, String.valueOf(MqttSettings.clientId).getBytes(), qos);
    }
}
