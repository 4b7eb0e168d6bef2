// Stand-in for Paho's MqttCallbackExtended under its shrunk name.
package w.d.a.b.a;

public interface m_2 extends l_2 {
    void d(boolean reconnect, String serverURI);
}
