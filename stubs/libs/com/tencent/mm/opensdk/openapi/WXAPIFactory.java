// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk). WeChat here is always installed and
// the user always agrees: a sign-in request (SendAuth.Req) is answered as WeChat answers, by
// starting the app's <package>.wxapi.WXEntryActivity, whose handleIntent hands it a SendAuth.Resp
// with a new code and the request's state.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicInteger;

public class WXAPIFactory {
    private static final AtomicInteger CODES = new AtomicInteger();

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        final Context app = context;
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity"));
                if (!(app instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("_wxapi_command_type", 1);
                intent.putExtra("_wxapi_sendauth_resp_token", "wx-code-" + CODES.incrementAndGet());
                intent.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != 1) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
