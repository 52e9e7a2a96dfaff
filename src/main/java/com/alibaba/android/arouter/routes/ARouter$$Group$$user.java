/*
 * Registers the nine routes of group "user" through one helper, put, which stores each RouteMeta
 * under its own path with group "user" and fixed defaults. Callers look routes up by these paths,
 * not by class names.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.gardenia.story.user.UserActivity;
import com.gardenia.story.user.info.CollectionActivity;
import com.gardenia.story.user.info.UserInfoActivity;
import com.gardenia.story.user.login.LoginActivity;
import com.gardenia.story.user.login.RegisterActivity;
import com.gardenia.story.user.main.MeFragment;
import com.gardenia.story.user.ui.AboutUsActivity;
import com.gardenia.story.user.ui.FeedbackActivity;
import com.gardenia.story.user.ui.SettingsActivity;

import java.util.Map;

/**
 * The routes of group "user", written by hand as the route compiler would.
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Paths need not match class names: "/user/UserFragment" opens MeFragment, and the login
        // screens sit at "/user/AccountLoginActivity" and "/user/AccountRegisterActivity".
        put(atlas, RouteType.FRAGMENT, MeFragment.class, "/user/UserFragment");
        put(atlas, RouteType.ACTIVITY, UserActivity.class, "/user/UserActivity");
        put(atlas, RouteType.ACTIVITY, LoginActivity.class, "/user/AccountLoginActivity");
        put(atlas, RouteType.ACTIVITY, RegisterActivity.class, "/user/AccountRegisterActivity");
        put(atlas, RouteType.ACTIVITY, UserInfoActivity.class, "/user/UserInfoActivity");
        put(atlas, RouteType.ACTIVITY, AboutUsActivity.class, "/user/AboutUsActivity");
        put(atlas, RouteType.ACTIVITY, CollectionActivity.class, "/user/CollectionActivity");
        put(atlas, RouteType.ACTIVITY, FeedbackActivity.class, "/user/FeedbackActivity");
        put(atlas, RouteType.ACTIVITY, SettingsActivity.class, "/user/SettingsActivity");
    }

    /**
     * Builds each entry with no parameter types, priority -1 and extra Integer.MIN_VALUE; a path
     * put twice keeps the later entry, since Map.put replaces.
     */
    private static void put(Map<String, RouteMeta> atlas, RouteType type, Class<?> target, String path) {
        atlas.put(path, RouteMeta.build(type, target, path, "user", null, -1, Integer.MIN_VALUE));
    }
}
