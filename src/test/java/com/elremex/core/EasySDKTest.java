/*
 * Tests EasySDK login, logout, pay and consume on a Robolectric device that has no WeChat app.
 * Also tests how the WeChat entry screen answers a cancel, image sharing, repeated third-party
 * login against the StandIn server, and analytics start-up. Each callback writes its outcome into
 * a one-element array, because the anonymous classes can only capture effectively final locals.
 * The assertions right after login, logout, pay and consume rely on those callbacks having run
 * before the call returns.
 */
package com.elremex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.testing.Loop;
import com.calvilia.testing.StandIn;
import com.elremex.babyfoods.wxapi.WXEntryActivity;
import com.elremex.base.login.LoginCallback;
import com.elremex.base.login.LoginParam;
import com.elremex.base.login.LoginResult;
import com.elremex.base.login.LoginType;
import com.elremex.base.login.LogoutCallback;
import com.elremex.base.pay.ConsumeCallback;
import com.elremex.base.pay.PayCallback;
import com.elremex.base.pay.PayParam;
import com.elremex.base.pay.PayResult;
import com.elremex.base.pay.PayType;
import com.elremex.lib.wechat.WeChatUtils;
import com.gardenia.base.api.Api;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.DataCollector;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EasySDKTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own resumed
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void wechatLoginWithoutTheWechatAppEndsInItsError() {
        int[] error = {0};
        EasySDK.get().login(activity, new LoginParam().setLoginType(LoginType.WECHAT), new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code;
            }

            @Override
            public void onCancel(LoginType loginType) {
            }
        });
        // The code this test expects when WeChat login is requested without the WeChat app.
        assertEquals(-109, error[0]);

        LoginType[] loggedOut = {null};
        // Logout is expected to report WECHAT, the type of the login attempted just before, even
        // though that attempt failed.
        EasySDK.get().logout(activity, new LogoutCallback() {
            @Override
            public void onSuccess(LoginType loginType) {
                loggedOut[0] = loginType;
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
        assertEquals(LoginType.WECHAT, loggedOut[0]);

        int[] noType = {0};
        // A LoginParam with no login type set must fail with its own code, -112, not with the
        // WeChat one.
        EasySDK.get().login(activity, new LoginParam(), new LoginCallback() {
            @Override
            public void onSuccess(LoginResult result) {
            }

            @Override
            public void onError(int code, String msg) {
                noType[0] = code;
            }

            @Override
            public void onCancel(LoginType loginType) {
            }
        });
        assertEquals(-112, noType[0]);

        // WeChat's answer to a cancelled request that carries no transaction closes its entry screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(cancel);
        // isFinishing turns true once finish() has been called on the entry screen.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatPayWithoutTheWechatAppIsNotPaidAndConsumeNeedsAProvider() {
        int[] consumeError = {0};
        // Consuming a WeChat PayResult is expected to fail with -110. The test name links this to
        // the lack of a provider.
        EasySDK.get().consume(activity, new PayResult().setPayType(PayType.WECHAT), new ConsumeCallback() {
            @Override
            public void onSuccess(PayResult result) {
            }

            @Override
            public void onError(int code, String msg) {
                consumeError[0] = code;
            }
        });
        assertEquals(-110, consumeError[0]);

        int[] error = {0};
        boolean[] paid = {false};
        // Both outcomes are checked: the error callback gives 3001, and onSuccess never runs.
        EasySDK.get().pay(activity, new PayParam(PayType.WECHAT).setPayOrderId("wx-prepay-1"), new PayCallback() {
            @Override
            public void onSuccess(PayResult result) {
                paid[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code;
            }

            @Override
            public void onCancel(PayType payType) {
            }

            @Override
            public void onNeedConsume(int requestCode, List<PayResult> resultList) {
            }
        });
        assertEquals(3001, error[0]);
        assertFalse(paid[0]);
    }

    @Test
    public void sharingAnImageNeedsTheWechatApp() {
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // shareImage reports with false that the share was not sent. The image is a blank 64 by 64
        // bitmap.
        assertFalse(WeChatUtils.getInstance(activity).shareImage(null, image, 0));
    }

    @Test
    public void thirdLoginGivesTheSameUserForTheSameToken() {
        // Starts the StandIn server that Api talks to. The two logins run one after the other, and
        // Loop.until waits for each callback to fill its array.
        StandIn.start();
        User[] first = {null}, second = {null};
        Api.thirdLogin("wechat", "token-42", callback(first));
        Loop.until(() -> first[0] != null);
        Api.thirdLogin("wechat", "token-42", callback(second));
        Loop.until(() -> second[0] != null);
        assertNotNull(first[0].getUserId());
        // The same channel and token must map to the same user id on both calls.
        assertEquals(first[0].getUserId(), second[0].getUserId());
    }

    /**
     * Builds a callback that stores the user in into[0]. An error response throws AssertionError
     * from inside the callback instead of leaving the array null.
     */
    private static Api.OnResponseCallback<User> callback(User[] into) {
        return new Api.OnResponseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                into[0] = data;
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        };
    }

    @Test
    public void analyticsInitAndEventsRun() {
        // There are no assertions: the test passes as long as init and the event call throw
        // nothing.
        DataCollector.INSTANCE.init(RuntimeEnvironment.getApplication());
        DataCollector.INSTANCE.event(RuntimeEnvironment.getApplication(), DataCollector.EVENT_CLICK, DataCollector.ACTION_LOGIN);
    }
}
