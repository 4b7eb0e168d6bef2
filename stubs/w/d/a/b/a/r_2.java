// Stand-in for Paho's MqttException under its shrunk name: hands on to org.eclipse.paho.client.mqttv3.
package w.d.a.b.a;

import org.eclipse.paho.client.mqttv3.MqttException;

public class r_2 extends MqttException {
    public r_2(MqttException cause) {
        super(cause.getReasonCode(), cause);
    }
}
