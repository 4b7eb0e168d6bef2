// Stand-in for Paho's IMqttDeliveryToken under its shrunk name.
package w.d.a.b.a;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;

public interface f_2 extends IMqttDeliveryToken {
}
