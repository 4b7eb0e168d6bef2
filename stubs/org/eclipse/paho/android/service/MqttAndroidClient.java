// Stand-in for Paho's Android MQTT client: hands on to Paho's MqttAsyncClient.
// As the Android client does, it hands connectComplete to the callback set when it arrives, on the
// main thread.
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    public final MqttAsyncClient client;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile MqttCallback callback;

    public MqttAndroidClient(Context context, String serverURI, String clientId) throws MqttException {
        client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                mainHandler.post(() -> {
                    if (callback instanceof MqttCallbackExtended) {
                        ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI);
                    }
                });
            }

            // This and messageArrived run on Paho's own thread here; the Android client hands them
            // to the main thread, as it does connectComplete.
            @Override
            public void connectionLost(Throwable cause) {
                if (callback != null) {
                    callback.connectionLost(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                if (callback != null) {
                    callback.messageArrived(topic, message);
                }
            }

            // Left empty, so the callback never hears of delivery, though the Android client
            // passes it on.
            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }

    public void connect(MqttConnectOptions options) throws MqttException {
        client.connect(options);
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void publish(String topic, byte[] payload, int qos) throws MqttException {
        client.publish(topic, payload, qos, false);
    }

    public void subscribe(String topic, int qos) throws MqttException {
        client.subscribe(topic, qos);
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }
}
