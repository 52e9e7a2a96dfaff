package com.gardenia.story.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.chrome.ChromeActivity;
import com.calvilia.common.widget.input.InputLayout;
import com.calvilia.testing.AppRouter;
import com.calvilia.testing.Loop;
import com.calvilia.testing.StandIn;
import com.calvilia.xuikit.cells.CommonItemView;
import com.gardenia.base.api.Api;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.AppCacheUtils;
import com.gardenia.story.user.info.CollectionActivity;
import com.gardenia.story.user.info.NickNameDialog;
import com.gardenia.story.user.info.UserCenterActivity;
import com.gardenia.story.user.info.UserInfoActivity;
import com.gardenia.story.user.login.LoginActivity;
import com.gardenia.story.user.login.RegisterActivity;
import com.gardenia.story.user.ui.AboutUsActivity;
import com.gardenia.story.user.ui.FeedbackActivity;
import com.gardenia.story.user.ui.SettingsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.start();
    }

    @Before
    public void setUp() {
        // Runs before every test, since Robolectric gives each test a new application.
        AppRouter.useCurrentApplication();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners are ready.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Intent nextStarted() {
        // Each call takes the next intent off the queue, so each check sees the intent started by
        // the click just before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String phone() {
        // Eleven characters: "137" and an eight-digit number from 10000000 to 99999998.
        return "137" + (10000000 + (int) (Math.random() * 89999999));
    }

    /** A user registered on the server and kept as the logged-in user. */
    private static User loggedIn() {
        User[] user = {null};
        Api.register(phone(), "pw123", new Api.OnResponseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                user[0] = data;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        Loop.until(() -> user[0] != null);
        // Logging out first clears any user an earlier test cached before this one is saved.
        AppCacheUtils.get().logout();
        AppCacheUtils.get().saveUser(user[0]);
        return user[0];
    }

    private static User serverUser(String userId) {
        User[] got = {null};
        Api.getUserInfo(userId, new Api.OnResponseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                got[0] = data;
            }

            @Override
            public void onError(int code, String message) {
                // On error the result is an empty User, so callers see a null userId once the
                // server no longer knows the user.
                got[0] = new User();
            }
        });
        Loop.until(() -> got[0] != null);
        return got[0];
    }

    @Test
    public void theMeTabShowsLoginAndItsRowsOpenTheirScreens() {
        AppCacheUtils.get().logout();
        UserActivity host = open(UserActivity.class);
        idle();
        TextView name = host.findViewById(R.id.baby_info_name);
        // While logged out, the name shows the login text, and both the collection row and the
        // avatar open LoginActivity.
        assertEquals("登录", name.getText().toString());

        host.findViewById(R.id.my_collection).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.baby_info_avatar).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Settings, feedback and about open without a login.
        host.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        host.findViewById(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        host.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The host was opened before this login, and the clicks below are expected to follow the
        // new login state.
        User user = loggedIn();
        host.findViewById(R.id.my_collection).performClick();
        assertEquals(CollectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Opening CollectionActivity directly checks that it sets up once a user is cached.
        open(CollectionActivity.class);
        host.findViewById(R.id.baby_info_name).performClick();
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNotNull(user.getUserId());
    }

    @Test
    public void registerThenLogInAndTheChecksBeforeTheServer() {
        AppCacheUtils.get().logout();
        String phone = phone();
        RegisterActivity register = open(RegisterActivity.class);
        ((InputLayout) register.findViewById(R.id.input_phone)).setText(phone);
        ((InputLayout) register.findViewById(R.id.input_pwd)).setText("secret");
        ((InputLayout) register.findViewById(R.id.input_pwd_again)).setText("secreT");
        // The repeated password differs only in the case of one letter, so the mismatch toast
        // shows and nothing is sent.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        ((InputLayout) register.findViewById(R.id.input_pwd_again)).setText("secret");
        // With the passwords matching, the unticked agreement is the next check that stops the
        // request.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("请勾选同意隐私政策和用户协议后登录", ShadowToast.getTextOfLatestToast());
        // Clicking this text ticks the agreement. Registration then goes to the server and the
        // screen finishes.
        register.findViewById(R.id.tv_read_already).performClick();
        register.findViewById(R.id.btn_register).performClick();
        Loop.until(register::isFinishing);
        // The cached userId is kept to check that the later login returns the same user.
        String userId = AppCacheUtils.get().getUser().getUserId();

        AppCacheUtils.get().logout();
        LoginActivity login = open(LoginActivity.class);
        // With an empty phone, the phone check fails first.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((InputLayout) login.findViewById(R.id.input_phone)).setText(phone);
        ((InputLayout) login.findViewById(R.id.input_pwd)).setText("wrong");
        // The agreement is ticked first so that the wrong password reaches the server and its
        // refusal shows as a toast.
        login.findViewById(R.id.cbox_agree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        Loop.until(() -> "账号密码错误或用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((InputLayout) login.findViewById(R.id.input_pwd)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Loop.until(login::isFinishing);
        assertEquals(userId, AppCacheUtils.get().getUser().getUserId());
    }

    @Test
    public void privacyAndAgreementOpenInTheBrowser() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(ChromeActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/babyfoods/privacy/privacy_huawei.html", privacy.getStringExtra("content"));
        login.findViewById(R.id.tv_association).performClick();
        assertEquals("用户协议", shadowOf(login).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void editBabyInfoAndNickname() {
        User user = loggedIn();
        UserInfoActivity info = open(UserInfoActivity.class);
        ((EditText) info.findViewById(R.id.baby_nickname)).setText("豆豆");
        // The due date from the last period and the cycle length.
        info.findViewById(R.id.tv_change_mode).performClick();
        info.findViewById(R.id.rl_jingqi).performClick();
        DatePickerDialog menses = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date picker months count from zero, so 5 is June. With the item at position 10, which
        // shows as 30 days, the expected date 2025-03-10 is 282 days after 1 June 2024.
        menses.updateDate(2024, 5, 1);
        menses.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        info.findViewById(R.id.rl_user_interval).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 10, 0);
        idle();
        assertEquals("30天", ((TextView) info.findViewById(R.id.tv_user_interval)).getText().toString());
        assertEquals("2025-03-10", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        // Switching the mode back lets the birthday be picked directly. Month index 2 is March,
        // which gives 2025-03-01.
        info.findViewById(R.id.tv_change_mode).performClick();
        info.findViewById(R.id.ll_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2025-03-01", ((TextView) info.findViewById(R.id.tv_birthday)).getText().toString());
        // The commit is checked in three places: the server's copy, the cached user and the
        // parcelable stored under "user_info".
        info.findViewById(R.id.baby_commit).performClick();
        Loop.until(() -> "修改完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("豆豆", serverUser(user.getUserId()).getNickName());
        assertEquals("豆豆", AppCacheUtils.get().getUser().getNickName());
        User saved = com.calvilia.common.utils.cache.CacheHelper.get().getParcelable("user_info", User.class, null);
        assertEquals("豆豆", saved.getNickName());

        UserCenterActivity center = open(UserCenterActivity.class);
        center.findViewById(R.id.item_nickname).performClick();
        // The nickname dialog is shown through the fragment manager, so pending transactions are
        // run before its views are looked up.
        center.getSupportFragmentManager().executePendingTransactions();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_nickname)).setText("小米粒");
        dialog.findViewById(R.id.btn_ok).performClick();
        Loop.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小米粒", ((CommonItemView) center.findViewById(R.id.item_nickname)).getSubText().toString());
        assertEquals("小米粒", serverUser(user.getUserId()).getNickName());
        assertEquals("小米粒", AppCacheUtils.get().getUser().getNickName());

        User renamed = new User();
        renamed.setNickName("米粒");
        // saveUser replaces the cached user with one that has only a nickname, and getUser returns
        // that user.
        AppCacheUtils.get().saveUser(renamed);
        assertEquals("米粒", AppCacheUtils.get().getUser().getNickName());

        org.robolectric.android.controller.ActivityController<UserCenterActivity> restored =
                Robolectric.buildActivity(UserCenterActivity.class).setup();
        restored.get().findViewById(R.id.item_nickname).performClick();
        restored.get().getSupportFragmentManager().executePendingTransactions();
        // After recreate, the dialog fragment comes back as the first fragment, so an open
        // nickname dialog survives the activity being rebuilt.
        restored.recreate();
        assertTrue(restored.get().getSupportFragmentManager().getFragments().get(0) instanceof NickNameDialog);
    }

    @Test
    public void settingsClearCacheLogOutAndDeleteTheAccount() throws Exception {
        User user = loggedIn();
        // The me screen is opened now so the test can check that the logout below updates it too.
        UserActivity me = open(UserActivity.class);
        idle();
        SettingsActivity settings = open(SettingsActivity.class);
        CommonItemView cache = settings.findViewById(R.id.item_cache);
        // A 4096-byte file gives the cache something to clear; after the click, the size reads 0B.
        java.nio.file.Files.write(new java.io.File(settings.getCacheDir(), "x.bin").toPath(), new byte[4096]);
        cache.performClick();
        assertEquals("0B", cache.getSubText().toString());

        TextView button = settings.findViewById(R.id.btn_login);
        assertEquals("退出登录", button.getText().toString());
        // Logging out switches this button to the login text and, once the looper runs, the me
        // screen's name as well.
        button.performClick();
        idle();
        assertEquals("登录", button.getText().toString());
        assertEquals("登录", ((TextView) me.findViewById(R.id.baby_info_name)).getText().toString());

        // The user is cached again because the logout above removed it, and deleting the account
        // starts from a logged-in user.
        AppCacheUtils.get().saveUser(user);
        SettingsActivity again = open(SettingsActivity.class);
        again.findViewById(R.id.item_destroy_account).performClick();
        again.getSupportFragmentManager().executePendingTransactions();
        // Confirms with the dialog's positive button. The wait ends when the cache is logged out,
        // after which the server no longer returns the user.
        ShadowDialog.getLatestDialog().findViewById(com.calvilia.xdialog.R.id.xdialog_positive).performClick();
        Loop.until(() -> !AppCacheUtils.get().isLogin());
        assertNull(serverUser(user.getUserId()).getUserId());
    }

    @Test
    public void aboutFeedbackInviteAndRate() {
        AboutUsActivity about = open(AboutUsActivity.class);
        assertEquals("V1.0.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        User user = loggedIn();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.btn_submit);
        // Submit stays disabled until text is entered.
        assertTrue(!submit.isEnabled());
        ((EditText) feedback.findViewById(R.id.feed_back_content)).setText(" 想看更多鱼类食谱 ");
        // The counter counts the untrimmed text: eight characters plus two spaces make 10. The
        // server receives the text trimmed.
        assertEquals("10/200", ((TextView) feedback.findViewById(R.id.content_size)).getText().toString());
        submit.performClick();
        Loop.until(feedback::isFinishing);
        Map<String, Object> got = server.feedback.get(server.feedback.size() - 1);
        assertEquals("想看更多鱼类食谱", got.get("reason"));
        assertEquals(user.getUserId(), got.get("userId"));

        UserActivity me = open(UserActivity.class);
        idle();
        // sourceDir is pointed at a path in the files directory before the invite click, which is
        // expected to start a chooser for result.
        me.getApplicationInfo().sourceDir = new java.io.File(me.getFilesDir(), "app.apk").getPath();
        me.findViewById(R.id.invite_friends).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(me).getNextStartedActivityForResult().intent.getAction());
        me.findViewById(R.id.give_star).performClick();
        // Rating opens the market details page for the app's package id.
        assertEquals("market://details?id=com.elremex.babyfoods", nextStarted().getDataString());
    }
}
