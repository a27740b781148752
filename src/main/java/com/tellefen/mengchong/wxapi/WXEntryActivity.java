/*
 * Empty activity subclass; all its behavior is inherited from the callback base class.
 */
package com.tellefen.mengchong.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
