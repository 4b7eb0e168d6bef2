// Stand-in for AppCompatActivity under its shrunk name: hands on to androidx.appcompat.
package h.c.b;

import androidx.appcompat.app.AppCompatActivity;

public class e_2 extends AppCompatActivity {
}
