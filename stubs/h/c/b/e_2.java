// Stand-in for AppCompatActivity under its shrunk name: hands on to androidx.appcompat; z() is the
// support FragmentManager.
package h.c.b;

import androidx.appcompat.app.AppCompatActivity;

import h.r.b.i_2;

public class e_2 extends AppCompatActivity {
    public i_2 z() {
        return new i_2(getSupportFragmentManager());
    }
}
