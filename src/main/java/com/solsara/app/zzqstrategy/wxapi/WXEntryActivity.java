package com.solsara.app.zzqstrategy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调页面，勿改此类的类名
 *
 */
public class WXEntryActivity extends WXCallbackActivity {

}
