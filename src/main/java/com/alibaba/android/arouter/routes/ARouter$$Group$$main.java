/*
 * Fills ARouter's route table with the five routes of group "main", three activities and two
 * fragments, each put under its path and built with the same defaults.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elremex.main.FoodsListActivity;
import com.elremex.main.MainActivity;
import com.elremex.main.fragment.EmptyFragment;
import com.elremex.main.home.HomeFragment;
import com.elremex.main.theme.ThemeActivity;

import java.util.Map;

/**
 * The routes of group "main", written by hand as the route compiler would.
 */
public class ARouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every route here sits under /main/, matching the group "main" given to RouteMeta; map
        // key and path are the same string.
        atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/MainActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/FoodsListActivity", RouteMeta.build(RouteType.ACTIVITY, FoodsListActivity.class, "/main/FoodsListActivity", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/main/HomeFragment", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/ThemeActivity", RouteMeta.build(RouteType.ACTIVITY, ThemeActivity.class, "/main/ThemeActivity", "main", null, -1, Integer.MIN_VALUE));
        // A path may have more levels than the group: this fragment lives at
        // /main/fragment/EmptyFragment, still in group "main".
        atlas.put("/main/fragment/EmptyFragment", RouteMeta.build(RouteType.FRAGMENT, EmptyFragment.class, "/main/fragment/EmptyFragment", "main", null, -1, Integer.MIN_VALUE));
    }
}
