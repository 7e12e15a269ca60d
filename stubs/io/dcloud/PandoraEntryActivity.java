// Stand-in for the uni-app runtime.
package io.dcloud;

import android.app.Activity;

public class PandoraEntryActivity extends Activity {
}
