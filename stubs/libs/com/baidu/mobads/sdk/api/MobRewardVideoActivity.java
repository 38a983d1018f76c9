// Stand-in for the Baidu ad SDK (com.baidu.mobads): the ad activity class the app checks for. It shows nothing.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}
