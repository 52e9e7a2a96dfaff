package com.calvilia.skin.xskinloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a skin package (an APK holding resources under the app's own names) and answers each
 * lookup by the app's resource id from the skin's resource of the same type and name, or from
 * the app's own resource when the skin has none or no skin is loaded. Views whose skinnable
 * attributes were recorded at inflation are recoloured when a skin loads.
 */
public class SkinManager implements ISkinResourceManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private final Map<View, List<SkinAttr>> views = new WeakHashMap<>();
    private Context context;
    private Resources skinResources;
    private String skinPackage;

    public static SkinManager get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Loads the skin file and recolours the views on record; false if it can't be read.
     */
    public boolean loadSkin(String path) {
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
            if (info == null) return false;
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, path);
            Resources app = context.getResources();
            skinResources = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
            skinPackage = info.packageName;
        } catch (ReflectiveOperationException e) {
            return false;
        }
        for (Map.Entry<View, List<SkinAttr>> e : new ArrayList<>(views.entrySet())) {
            if (e.getKey() != null) apply(e.getKey(), e.getValue());
        }
        return true;
    }

    public boolean isSkinLoaded() {
        return skinResources != null;
    }

    /** Keeps the view's skinnable attributes, and applies the loaded skin to it at once. */
    public void track(View view, List<SkinAttr> attrs) {
        views.put(view, attrs);
        if (isSkinLoaded()) apply(view, attrs);
    }

    private void apply(View view, List<SkinAttr> attrs) {
        for (SkinAttr attr : attrs) {
            for (ISkinResDeployer deployer : SkinResDeployerFactory.of(attr.attrName)) {
                deployer.deploy(view, attr, this);
            }
        }
    }

    /** The skin's id for the app's resource resId under type, or 0. */
    private int skinId(int resId, String type) {
        if (skinResources == null) return 0;
        try {
            String name = context.getResources().getResourceEntryName(resId);
            return skinResources.getIdentifier(name, type, skinPackage);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    @Override
    public int getColor(int resId) {
        int id = skinId(resId, "color");
        return id != 0 ? skinResources.getColor(id, null) : ContextCompat.getColor(context, resId);
    }

    @Override
    public Drawable getDrawable(int resId) {
        int id = skinId(resId, "drawable");
        return id != 0 ? skinResources.getDrawable(id, null) : ContextCompat.getDrawable(context, resId);
    }

    @Override
    public Drawable getDrawableForMipmap(int resId) {
        int id = skinId(resId, "mipmap");
        return id != 0 ? skinResources.getDrawable(id, null) : ContextCompat.getDrawable(context, resId);
    }
}
