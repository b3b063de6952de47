package unnamed;

import android.app.Activity;

/** The activities an ActivityHook is given. */
public class HostActivity extends Activity {
}
