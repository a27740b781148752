/*
 * Empty activity subclass; all its behavior is inherited from the pay-callback base class.
 */
package com.tellefen.mengchong.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
