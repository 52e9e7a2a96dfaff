package com.calvilia.skin.xskinloader;

import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The deployers of each attribute name. A name may have several, each acting on its own view
 * type; registering the same deployer twice keeps one.
 */
public class SkinResDeployerFactory {
    private static final Map<String, Set<ISkinResDeployer>> DEPLOYERS = new HashMap<>();

    public static synchronized void registerDeployer(String attrName, ISkinResDeployer deployer) {
        Set<ISkinResDeployer> set = DEPLOYERS.get(attrName);
        if (set == null) {
            set = new LinkedHashSet<>();
            DEPLOYERS.put(attrName, set);
        }
        set.add(deployer);
    }

    public static synchronized Set<ISkinResDeployer> of(String attrName) {
        Set<ISkinResDeployer> set = DEPLOYERS.get(attrName);
        return set == null ? Collections.emptySet() : new LinkedHashSet<>(set);
    }

    public static synchronized boolean isSupportedAttr(String attrName) {
        return DEPLOYERS.containsKey(attrName);
    }
}
