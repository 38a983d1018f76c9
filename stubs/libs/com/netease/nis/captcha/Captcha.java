// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha): validate() passes at once.
// On the main thread the listener hears onReady, then onValidate with a fresh "yidun-" token,
// then onClose(VERIFY_SUCCESS_CLOSE).
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class Captcha {

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration == null || configuration.listener == null) return;
        CaptchaListener listener = configuration.listener;
        String token = "yidun-" + UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onReady();
            listener.onValidate("true", token, "");
            listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
        });
    }

    public void destroy() {
        configuration = null;
    }
}
