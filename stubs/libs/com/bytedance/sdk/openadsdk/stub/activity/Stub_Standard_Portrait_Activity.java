// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the ad activity class the app checks for. It shows nothing.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
