// Stand-in for Paho's MqttMessage under its shrunk name: hands on to org.eclipse.paho.client.mqttv3.
package w.d.a.b.a;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class s_2 extends MqttMessage {
    public s_2(byte[] payload) {
        super(payload);
    }
}
