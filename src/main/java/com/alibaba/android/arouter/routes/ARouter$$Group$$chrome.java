/*
 * Registers the two routes of group "chrome" in ARouter's route table, a browser activity and a
 * browser fragment, each keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calvilia.chrome.ChromeActivity;
import com.calvilia.chrome.ChromeFragment;

import java.util.Map;

/**
 * The routes of group "chrome", written by hand as the route compiler would.
 */
public class ARouter$$Group$$chrome implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key repeats the path given to RouteMeta; null means no declared parameter types,
        // with priority -1 and extra Integer.MIN_VALUE.
        atlas.put("/chrome/ChromeActivity", RouteMeta.build(RouteType.ACTIVITY, ChromeActivity.class, "/chrome/ChromeActivity", "chrome", null, -1, Integer.MIN_VALUE));
        atlas.put("/chrome/ChromeFragment", RouteMeta.build(RouteType.FRAGMENT, ChromeFragment.class, "/chrome/ChromeFragment", "chrome", null, -1, Integer.MIN_VALUE));
    }
}
