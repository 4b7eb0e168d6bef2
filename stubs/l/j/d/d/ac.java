// Stand-in for Guava's Maps under its shrunk name: newLinkedHashMap.
package l.j.d.d;

import java.util.LinkedHashMap;

public class ac {
    public static <K, V> LinkedHashMap<K, V> h0() {
        return new LinkedHashMap<>();
    }
}
