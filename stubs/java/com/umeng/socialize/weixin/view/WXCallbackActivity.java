// Stand-in for the social share SDK's WeChat callback screen (a share service, not rebuilt): a
// plain activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
