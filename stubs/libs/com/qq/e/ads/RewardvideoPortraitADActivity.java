// Stand-in for the GDT ad SDK (com.qq.e): the ad activity class the app checks for. It shows nothing.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
