/*
 * Stand-in for the hybrid-app runtime's (DCloud SDK) base class of the WeChat Pay entry activity.
 */
package io.dcloud.feature.payment.weixin;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
