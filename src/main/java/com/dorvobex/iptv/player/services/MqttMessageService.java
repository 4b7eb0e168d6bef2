package com.dorvobex.iptv.player.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import app.player.shared.core.push.MqttSettings;
import app.player.shared.core.utils.DebugLog;
import w.d.a.a.a.d_2;
import w.d.a.b.a.f_2;
import w.d.a.b.a.m_2;
import w.d.a.b.a.s_2;

/**
 * The push channel: it connects to the broker in MqttSettings and subscribes to the endpoint
 * topic, logging what arrives.
 */
public class MqttMessageService extends Service {

    public d_2 client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null && MqttSettings.server != null && MqttSettings.endpoint != null) {
            try {
                client = new d_2(this, MqttSettings.server, MqttSettings.clientId + "_service");
                client.i(new m_2() {
                    @Override
                    public void d(boolean reconnect, String serverURI) {
                        try {
                            client.subscribe(MqttSettings.endpoint, 1);
                        } catch (Exception e) {
                            DebugLog.log("mqtt_service", String.valueOf(e));
                        }
                    }

                    @Override
                    public void a(String topic, s_2 message) {
                        DebugLog.log("mqtt_service_message", topic + ": " + message);
                    }

                    @Override
                    public void b(Throwable cause) {
                        DebugLog.log("mqtt_service_lost", String.valueOf(cause));
                    }

                    @Override
                    public void c(f_2 token) {
                    }
                });
                MqttConnectOptions options = new MqttConnectOptions();
                options.setAutomaticReconnect(true);
                client.connect(options);
            } catch (Exception e) {
                DebugLog.log("mqtt_service", String.valueOf(e));
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
