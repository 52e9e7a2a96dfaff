/*
 * Wraps an inflated dialog view and caches findViewById results by id.
 */
package com.calvilia.xdialog.base;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of a dialog's layout, looked up once each.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * A found view is cached. A missing id stores null, which reads back as a miss, so the search
     * for it repeats on each call.
     */
    public View findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
