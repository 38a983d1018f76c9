// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): the ad activity class the app checks for. It shows nothing.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class FeedDownloadActivity extends Activity {
}
