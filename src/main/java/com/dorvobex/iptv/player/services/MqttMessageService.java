/*
 * Runs a background service that builds one MQTT client from MqttSettings, once both server and
 * endpoint are set, and connects with automatic reconnect. On each completed connection the
 * callback subscribes to the endpoint at QoS 1; messages, lost connections and errors only go to
 * DebugLog.
 */
package com.dorvobex.iptv.player.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import app.player.shared.core.push.MqttSettings;
import app.player.shared.core.utils.DebugLog;

/**
 * The push channel: it connects to the broker in MqttSettings and subscribes to the endpoint
 * topic, logging what arrives.
 */
public class MqttMessageService extends Service {

    public MqttAndroidClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The null check keeps repeated start commands from making a second client; if server or
        // endpoint is still null nothing happens, and a later start command tries again.
        if (client == null && MqttSettings.server != null && MqttSettings.endpoint != null) {
            try {
                client = new MqttAndroidClient(this, MqttSettings.server, MqttSettings.clientId + "_service");
                client.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // connectComplete also runs after each automatic reconnect, so subscribing
                        // here renews the subscription every time.
                        try {
                            client.subscribe(MqttSettings.endpoint, 1);
                        } catch (Exception e) {
                            DebugLog.log("mqtt_service", String.valueOf(e));
                        }
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        DebugLog.log("mqtt_service_message", topic + ": " + message);
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        DebugLog.log("mqtt_service_lost", String.valueOf(cause));
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
                MqttConnectOptions options = new MqttConnectOptions();
                options.setAutomaticReconnect(true);
                client.connect(options);
            } catch (Exception e) {
                DebugLog.log("mqtt_service", String.valueOf(e));
            }
        }
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service runs only through start commands.
        return null;
    }
}
