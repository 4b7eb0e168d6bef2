// Stand-in for androidx.annotation.Nullable under its shrunk name.
package h.b;

public @interface i0 {
}
