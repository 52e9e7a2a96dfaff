package com.calvilia.xuikit.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarItems sharing the width; one is selected at a time. A tap on an enabled item,
 * or setCurrentPosition (which also selects a disabled item), selects it and tells the listener
 * the item, the previous and the new position.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int currentPosition;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void addItem(final BottomBarItem item) {
        final int position = items.size();
        items.add(item);
        item.setOnClickListener(v -> setCurrentPosition(position));
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        item.setStatus(position == currentPosition);
    }

    public List<BottomBarItem> getItems() {
        return items;
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        int previous = currentPosition;
        currentPosition = position;
        for (int i = 0; i < items.size(); i++) items.get(i).setStatus(i == position);
        if (listener != null) listener.onItemSelected(items.get(position), previous, position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
