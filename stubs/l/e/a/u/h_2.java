// Stand-in for Glide's RequestOptions under its shrunk name: C0 the placeholder, B the error image.
package l.e.a.u;

public class h_2 {
    public int placeholder;
    public int error;

    public h_2 C0(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public h_2 B(int error) {
        this.error = error;
        return this;
    }
}
