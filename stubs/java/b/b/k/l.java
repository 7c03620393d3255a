package b.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Short name of androidx.appcompat's AppCompatActivity; a(toolbar) sets the support action bar. */
public class l extends AppCompatActivity {
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
