// Stand-in for Paho's MqttCallback under its shrunk name.
package w.d.a.b.a;

public interface l_2 {
    void a(String topic, s_2 message) throws Exception;

    void b(Throwable cause);

    void c(f_2 token);
}
