/*
 * Creates each inflated view, first through the AppCompat delegate when the inflater belongs to an
 * AppCompatActivity and otherwise by class name, then scans its XML attributes. setFactory must
 * run before the layout is inflated. Each attribute whose name has a registered deployer and whose
 * value refers to an app color, drawable or mipmap resource becomes a SkinAttr. A non-empty list
 * goes to SkinManager.track, which applies any loaded skin at once.
 */
package com.calvilia.skin.xskinloader;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.skin.xskinloader.entity.SkinAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * The inflater factory that records, for each view it creates, the attributes a registered
 * deployer handles whose values refer to colour, drawable or mipmap resources, so that
 * SkinManager can recolour the view. View creation goes to AppCompat in an AppCompatActivity.
 */
public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    /**
     * Packages are tried in this order for bare tag names, and the first class that loads wins, so
     * "TextView" becomes android.widget.TextView.
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final AppCompatActivity activity;

    private SkinInflaterFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Installs the factory on the inflater; call it before the activity's super.onCreate. */
    public static void setFactory(LayoutInflater inflater) {
        Context context = inflater.getContext();
        SkinManager.get().init(context);
        // SkinManager is initialised even when the factory is not installed. An inflater that
        // already has a factory keeps it, and the views it inflates are then never tracked.
        if (inflater.getFactory() != null) return;
        inflater.setFactory2(new SkinInflaterFactory(context instanceof AppCompatActivity ? (AppCompatActivity) context : null));
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // A null activity, or a delegate that returns null, falls through to create.
        View view = activity != null ? activity.getDelegate().createView(parent, name, context, attrs) : null;
        if (view == null) view = create(name, context, attrs);
        if (view != null) collect(view, context, attrs);
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private static View create(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A dot after the first character marks a fully qualified name, which gets one try with no
        // prefix.
        if (name.indexOf('.') > 0) {
            try {
                return inflater.createView(name, null, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                return null;
            }
        }
        for (String prefix : PREFIXES) {
            try {
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException | InflateException ignored) {
                // try the next package
            }
        }
        return null;
    }

    private static void collect(View view, Context context, AttributeSet attrs) {
        List<SkinAttr> skinAttrs = new ArrayList<>();
        Resources res = context.getResources();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            if (!SkinResDeployerFactory.isSupportedAttr(attrName)) continue;
            String value = attrs.getAttributeValue(i);
            // Compiled layouts give resource references as "@" and a decimal id, such as
            // "@2131099700". Literal values and theme references (starting with "?") are skipped
            // here, and "@0" is skipped by the id check below.
            if (value == null || !value.startsWith("@")) continue;
            int id;
            try {
                id = Integer.parseInt(value.substring(1));
            } catch (NumberFormatException e) {
                continue;
            }
            if (id == 0) continue;
            try {
                // An id this app's Resources can't resolve throws, and the attribute is dropped.
                String type = res.getResourceTypeName(id);
                if ("color".equals(type) || "drawable".equals(type) || "mipmap".equals(type)) {
                    skinAttrs.add(new SkinAttr(attrName, id, res.getResourceEntryName(id), type));
                }
            } catch (Resources.NotFoundException ignored) {
                // not a resource of this app
            }
        }
        if (!skinAttrs.isEmpty()) SkinManager.get().track(view, skinAttrs);
    }
}
