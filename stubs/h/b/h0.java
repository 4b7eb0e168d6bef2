// Stand-in for androidx.annotation.NonNull under its shrunk name.
package h.b;

public @interface h0 {
}
