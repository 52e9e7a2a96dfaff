/*
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: only the members
 * the app calls. The pages run on a ViewPager2, loop, advance at the interval while the lifecycle
 * it is given is resumed, and a line of dots under them shows the current page.
 */
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    /** The page style whose side pages show smaller. */
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advance = this::advance;
    private BaseBannerAdapter<T> adapter;
    private boolean canLoop = true;
    private int interval = 3000;
    private int scrollDuration;
    private boolean running;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** How much of the pages beside the current one shows, in px. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        RecyclerView list = (RecyclerView) viewPager.getChildAt(0);
        list.setPadding(revealWidth, 0, revealWidth, 0);
        list.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            viewPager.setPageTransformer((page, position) -> {
                float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            });
        } else {
            viewPager.setPageTransformer(null);
        }
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** How long one automatic page change takes, in ms; 0 keeps ViewPager2's own. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        this.scrollDuration = duration;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.height = height * 3;
        indicator.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    /** Pages advance only while this lifecycle is resumed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (LifecycleOwner source, Lifecycle.Event event) -> {
            if (event == Lifecycle.Event.ON_RESUME) startLoop();
            else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
        });
        return this;
    }

    public void create() {
        adapter.loop = canLoop;
        viewPager.setAdapter(adapter);
    }

    /** Shows the pages of data, from the first one. */
    public void refreshData(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.loop = canLoop;
        adapter.notifyDataSetChanged();
        int start = adapter.getItemCount() > data.size() ? data.size() * (BaseBannerAdapter.LOOP_COUNT / 2) : 0;
        viewPager.setCurrentItem(start, false);
        indicator.invalidate();
        startLoop();
    }

    /** The data index of the page on show. */
    private int getCurrentItem() {
        return adapter == null ? 0 : adapter.realPosition(viewPager.getCurrentItem());
    }

    /**
     * Only the lifecycle and refreshData start or stop the loop here; the library also stops it
     * while the banner is touched and when it leaves the window.
     */
    private void startLoop() {
        stopLoop();
        if (adapter == null || adapter.data.size() < 2) return;
        running = true;
        handler.postDelayed(advance, interval);
    }

    private void stopLoop() {
        running = false;
        handler.removeCallbacks(advance);
    }

    private void advance() {
        if (!running) return;
        int next = viewPager.getCurrentItem() + 1;
        if (next >= adapter.getItemCount()) {
            viewPager.setCurrentItem(0, false);
        } else if (scrollDuration > 0 && viewPager.beginFakeDrag()) {
            int distance = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? viewPager.getWidth() : viewPager.getHeight();
            ValueAnimator animator = ValueAnimator.ofInt(0, distance).setDuration(scrollDuration);
            int[] last = {0};
            animator.addUpdateListener(a -> {
                int value = (int) a.getAnimatedValue();
                viewPager.fakeDragBy(-(value - last[0]));
                last[0] = value;
                if (value == distance && viewPager.isFakeDragging()) viewPager.endFakeDrag();
            });
            animator.start();
        } else {
            viewPager.setCurrentItem(next, true);
        }
        handler.postDelayed(advance, interval);
    }

    /** A dot for each page; the current page's dot in the checked colour. */
    private final class Indicator extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;

        Indicator(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            int count = adapter == null ? 0 : adapter.data.size();
            if (count < 2) return;
            float r = getHeight() / 6f, gap = r * 4, cy = getHeight() / 2f;
            float start = (getWidth() - gap * (count - 1)) / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == getCurrentItem() ? checkedColor : normalColor);
                canvas.drawCircle(start + gap * i, cy, r, paint);
            }
        }
    }
}
