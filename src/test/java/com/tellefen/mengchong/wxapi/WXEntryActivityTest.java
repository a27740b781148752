/*
 * Robolectric tests check that WeChat responses launched at WXEntryActivity and WXPayEntryActivity
 * reach the static AbsWXCallbackActivity.handler and that each activity then finishes. setUp
 * installs a handler that stores each response in received, and tearDown clears it so the static
 * handler does not carry over into other tests. sendFromWeChat builds the launch intent through
 * the SDK's MMessageActV2 and returns what was started, and the tests then create the activity
 * from it.
 */
package com.tellefen.mengchong.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BaseResp received;

    @Before
    public void setUp() {
        // With activity checking on, starting an activity that the manifest does not declare fails
        // instead of being recorded.
        shadowOf(app).checkActivities(true);
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received = resp;
            }
        };
    }

    @After
    public void tearDown() {
        AbsWXCallbackActivity.handler = null;
    }

    /**
     * Serializes resp into the bundle and adds the WeChat token, then lets the SDK send it. The
     * returned intent is the recorded start request, not a running activity.
     */
    private Intent sendFromWeChat(Class<? extends Activity> target, BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The token marks the intent as coming from WeChat; the test without it expects the
        // handler never to be called.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records started activities rather than running them, so the intent is taken
        // from that record.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void payResultReachesHandlerAndActivityCloses() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx_prepay_1";
        resp.extData = "order-7";
        Intent intent = sendFromWeChat(WXPayEntryActivity.class, resp);
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();

        PayResp got = (PayResp) received;
        // ERR_USER_CANCEL, set above, arrives as -2.
        assertEquals(-2, got.errCode);
        assertEquals("wx_prepay_1", got.prepayId);
        assertEquals("order-7", got.extData);
        assertTrue(controller.get().isFinishing());

        // Clearing received before redelivering the same intent shows that the onNewIntent path
        // dispatches again, not only onCreate.
        received = null;
        controller.newIntent(intent);
        assertEquals("wx_prepay_1", ((PayResp) received).prepayId);
    }

    @Test
    public void loginResultReachesHandlerAndActivityCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "login-state";
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class,
                sendFromWeChat(WXEntryActivity.class, resp)).setup().get();

        SendAuth.Resp got = (SendAuth.Resp) received;
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentWithoutWeChatTokenReachesNoHandler() {
        Bundle extras = new Bundle();
        new SendAuth.Resp().toBundle(extras);
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(extras);
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();

        // received is null here because JUnit creates a new test instance for each test.
        assertNull(received);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothActivitiesAreExportedForWeChat() throws Exception {
        PackageManager pm = app.getPackageManager();
        for (Class<?> c : new Class<?>[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            // WeChat runs as another app, so it can only start these activities if they are
            // exported.
            assertTrue(pm.getActivityInfo(new ComponentName(app, c), 0).exported);
        }
    }
}
