// Stand-in for Paho's Android MQTT client under its shrunk name: hands on to Paho's MqttAsyncClient.
// As the Android client does, it hands connectComplete to the callback set when it arrives, on the
// main thread.
package w.d.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import w.d.a.b.a.l_2;
import w.d.a.b.a.m_2;
import w.d.a.b.a.r_2;
import w.d.a.b.a.s_2;

public class d_2 {
    public final MqttAsyncClient client;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile l_2 callback;

    public d_2(Context context, String serverURI, String clientId) throws r_2 {
        try {
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new r_2(e);
        }
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                mainHandler.post(() -> {
                    if (callback instanceof m_2) {
                        ((m_2) callback).d(reconnect, serverURI);
                    }
                });
            }

            @Override
            public void connectionLost(Throwable cause) {
                if (callback != null) {
                    callback.b(cause);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                if (callback != null) {
                    callback.a(topic, new s_2(message.getPayload()));
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
    }

    public void connect(MqttConnectOptions options) throws r_2 {
        try {
            client.connect(options);
        } catch (MqttException e) {
            throw new r_2(e);
        }
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void publish(String topic, byte[] payload, int qos) throws r_2 {
        try {
            client.publish(topic, payload, qos, false);
        } catch (MqttException e) {
            throw new r_2(e);
        }
    }

    public void subscribe(String topic, int qos) throws r_2 {
        try {
            client.subscribe(topic, qos);
        } catch (MqttException e) {
            throw new r_2(e);
        }
    }

    public void i(l_2 callback) {
        this.callback = callback;
    }
}
