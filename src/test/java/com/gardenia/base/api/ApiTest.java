package com.gardenia.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calvilia.testing.Loop;
import com.calvilia.testing.StandIn;
import com.gardenia.base.ADConfigBean;
import com.gardenia.base.enties.BabyFoods;
import com.gardenia.base.enties.News;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.AppCacheUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandIn.start();
    }

    /** Records the answer of an Api call. */
    static class Answer<T> implements Api.OnResponseCallback<T> {
        T data;
        Integer code;
        String message;
        /**
         * Either callback sets this flag, and await polls only the flag, so a success that carries
         * null data still ends the wait.
         */
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            this.code = code;
            this.message = message;
            done = true;
        }

        Answer<T> await() {
            Loop.until(() -> done);
            return this;
        }
    }

    private static String newPhone() {
        // The added value runs from 10000000 to 99999998. The result is therefore always "139"
        // followed by eight digits, eleven characters in all.
        return "139" + (10000000 + (int) (Math.random() * 89999999));
    }

    private static User register(String phone, String password) {
        Answer<User> a = new Answer<>();
        Api.register(phone, password, a);
        return a.await().data;
    }

    @Test
    public void registerThenLoginGivesTheSameUserAndWrongDetailsAreRefused() {
        String phone = newPhone();
        User user = register(phone, "secret1");
        assertNotNull(user.getUserId());

        Answer<User> login = new Answer<>();
        Api.login(phone, "secret1", login);
        assertEquals(user.getUserId(), login.await().data.getUserId());

        Answer<User> wrong = new Answer<>();
        Api.login(phone, "nope", wrong);
        // The server refuses a wrong password and a second registration of the same phone, both
        // with code 101.
        assertEquals(101, (int) wrong.await().code);
        assertEquals("账号或密码错误", wrong.message);

        Answer<User> twice = new Answer<>();
        Api.register(phone, "other", twice);
        assertEquals(101, (int) twice.await().code);
    }

    @Test
    public void updateThenGetShowsTheNewNicknameAndDeleteRemovesTheUser() {
        String phone = newPhone();
        User user = register(phone, "pw");
        Answer<User> update = new Answer<>();
        // Only the nickname, the registered userId and the birthday are given; the constructor's
        // other arguments are null.
        Api.updateUserInfo(new User(null, "豆豆妈", null, user.getUserId(), "2025-03-01", null, null), update);
        assertEquals("豆豆妈", update.await().data.getNickName());

        Answer<User> got = new Answer<>();
        Api.getUserInfo(user.getUserId(), got);
        assertEquals("豆豆妈", got.await().data.getNickName());
        assertEquals("2025-03-01", got.data.getBirthday());

        Answer<String> delete = new Answer<>();
        Api.deleteUserInfo(user, delete);
        assertNotNull(delete.await().data);
        // After deletion, the same phone and password can no longer log in, and login fails with
        // 101.
        Answer<User> login = new Answer<>();
        Api.login(phone, "pw", login);
        assertEquals(101, (int) login.await().code);
    }

    @Test
    public void newsArePagedFromPageOne() {
        Answer<List<News>> page2 = new Answer<>();
        // Pages count from one: page 2 with 3 per page holds the fourth to sixth items, as the
        // introductions confirm.
        Api.getNewsList(2, 3, page2);
        assertEquals(3, page2.await().data.size());
        assertTrue(page2.data.get(0).getTitle(), page2.data.get(0).getIntroduce().contains("第4期"));
        assertTrue(page2.data.get(2).getIntroduce().contains("第6期"));

        Answer<List<News>> beyond = new Answer<>();
        // A page past the end gives an empty list, not an error. A page size of 0 is refused with
        // code 1.
        Api.getNewsList(20, 3, beyond);
        assertTrue(beyond.await().data.isEmpty());

        Answer<List<News>> bad = new Answer<>();
        Api.getNewsList(1, 0, bad);
        assertEquals(1, (int) bad.await().code);
        assertEquals("页码或每页条数错误", bad.message);
    }

    @Test
    public void foodsAndRecommendationsAreOfTheMonth() {
        Answer<List<BabyFoods>> july = new Answer<>();
        Api.getFoodsList(7, july);
        assertTrue(july.await().data.size() >= 3);
        for (BabyFoods f : july.data) assertEquals(7, (int) f.getMonth());
        assertTrue(july.data.get(0).getCoverImage().startsWith("http://127.0.0.1:" + server.port() + "/images/"));

        Answer<List<BabyFoods>> recommend = new Answer<>();
        Api.getFoodsRecommend(5, recommend);
        assertTrue(!recommend.await().data.isEmpty() && recommend.data.size() < july.data.size());
        for (BabyFoods f : recommend.data) assertEquals(5, (int) f.getMonth());
    }

    @Test
    public void feedbackCarriesTheCachedUser() {
        User user = register(newPhone(), "pw");
        // Logging out first leaves only this user in the cache. The feedback request is expected
        // to carry this user's userId and id.
        AppCacheUtils.get().logout();
        AppCacheUtils.get().saveUser(user);
        Answer<String> sent = new Answer<>();
        Api.feedback("希望多些食谱", sent);
        assertNotNull(sent.await().data);
        // server.feedback records each posted body in order, so the last entry belongs to this
        // test.
        Map<String, Object> got = server.feedback.get(server.feedback.size() - 1);
        assertEquals("希望多些食谱", got.get("reason"));
        assertEquals(user.getUserId(), got.get("userId"));
        assertEquals(user.getId(), got.get("u_id"));
    }

    @Test
    public void theAppConfigOfThisPackageCarriesTheAdConfig() {
        Answer<String> config = new Answer<>();
        Api.getConfig(RuntimeEnvironment.getApplication(), config);
        // The response is a JSON string. Its adParams field is itself a JSON string, so it is
        // parsed a second time into ADConfigBean.
        JsonObject data = new Gson().fromJson(config.await().data, JsonObject.class).getAsJsonObject("data");
        assertEquals("com.elremex.babyfoods", data.get("packageName").getAsString());
        assertEquals("huawei", data.get("channel").getAsString());
        ADConfigBean ads = new Gson().fromJson(data.get("adParams").getAsString(), ADConfigBean.class);
        assertEquals("CSJ", ads.getData().getAdConfigs().get(0).getAdchannel());
    }

    @Test
    public void aServerThatIsDownGivesErrorOne() {
        // While the server is down, the call fails with code 1.
        StandIn.whileDown(() -> {
            Answer<User> a = new Answer<>();
            Api.getUserInfo("nobody", a);
            assertEquals(1, (int) a.await().code);
        });
    }
}
