package com.britenia.aiyu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.britenia.aiyu.act.MyWalletActivity;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay hands its result to this screen. Only an ERR_OK pay answer counts as paid; anything
 * else, including an intent WeChat did not send, ends as "未支付".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set by WeiXiPayPresenter from the order answer before WeChat is called.
     */
    public static String APP_ID;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            ToastUtil.show(this, "未支付");
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.show(this, "支付成功");
            RxBus.getDefault().send(1001);
            RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
        } else {
            ToastUtil.show(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消，未支付" : "支付失败，未支付");
        }
        finish();
    }
}
