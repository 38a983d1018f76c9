// Stand-in for the Alipay SDK (com.alipay.sdk.app): the user always agrees, and authV2 answers
// status 9000 with a new auth code, as Alipay answers a sign-in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AuthTask {
    private static final AtomicInteger CODES = new AtomicInteger();

    public AuthTask(Activity activity) {
    }

    /**
     * Answers at once and ignores its arguments; Alipay's SDK first shows Alipay's sign-in.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=zfb-code-" + CODES.incrementAndGet() + "&user_id=2088");
        result.put("memo", "");
        return result;
    }
}
