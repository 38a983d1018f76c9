// Stand-in for NetEase Yidun's one-pass phone check (com.netease.nis.quicklogin): the carrier check
// always finds this phone's number, and onePass answers with a token and an access code that the
// stand-in server accepts.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sequence;

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        handler.post(() -> listener.onGetMobileNumberSuccess("yd-" + (++sequence), "138****8000"));
    }

    public void onePass(QuickLoginTokenListener listener) {
        int n = ++sequence;
        handler.post(() -> listener.onGetTokenSuccess("yd-token-" + n, "yd-access-" + n));
    }

    public void quitActivity() {
    }
}
