/*
 * onCreate builds the WeChat API object with the app id, lets handleIntent dispatch the incoming
 * intent to onReq or onResp, and finishes at once, so the activity shows nothing. Only onResp does
 * any work, and only for a successful sign-in.
 */
package com.youliang.cytzj.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.garrilix.common.event.WxAuthEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.WechatAuthHelper;

/** Where WeChat answers the app: a sign-in's code goes out as a WxAuthEvent for the state (the target) it was asked with. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WechatAuthHelper.WX_APP_ID, true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied sign-ins, and every other response type, are dropped without an
        // event. A listener waiting for WxAuthEvent hears nothing in those cases.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            EventBus.getDefault().post(new WxAuthEvent(auth.code, auth.state));
        }
    }
}
