// Stand-in for AndroidX AppCompat, which is not served here: the platform Activity, nothing more.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
