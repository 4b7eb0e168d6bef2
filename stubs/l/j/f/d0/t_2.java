// Stand-in for FirebaseRemoteConfigSettings under its shrunk name.
package l.j.f.d0;

public class t_2 {
    public final boolean developerMode;

    public t_2(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class b {
        public boolean developerMode;

        public b g(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public t_2 d() {
            return new t_2(developerMode);
        }
    }
}
