/*
 * Builds custom widgets from attribute sets made in code and checks their state colors, drawing,
 * skin handling and callbacks under Robolectric. Each test gets a fresh activity, because JUnit
 * makes a new instance per test and the field is initialized per instance. Drawing tests first
 * size a view with Screens.layout, then render it with Screens.draw, which also writes a PNG, and
 * then sample pixels from the returned bitmap. The color helper assumes the widget's background is
 * a state drawable whose current entry is a GradientDrawable.
 */
package com.calvilia.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.common.widget.cardview.XCardLinearLayout;
import com.calvilia.common.widget.checkbox.XCheckBox;
import com.calvilia.common.widget.input.InputLayout;
import com.calvilia.common.widget.space.XStatusBarSpace;
import com.calvilia.common.widget.switcher.XSwitchButton;
import com.calvilia.common.widget.utils.XDisplayHelper;
import com.calvilia.common.widget.utils.XStatusBarHelper;
import com.calvilia.common.widget.view.XButton;
import com.calvilia.common.widget.view.XImageView;
import com.calvilia.common.widget.view.XView;
import com.calvilia.skin.xskinloader.SkinManager;
import com.calvilia.skin.xskinloader.SkinResDeployerFactory;
import com.calvilia.skin.xskinloader.entity.SkinAttr;
import com.calvilia.skin.xskinloader.skinInterface.ISkinResDeployer;
import com.calvilia.testing.Screens;
import com.calvilia.xuikit.cells.CommonItemView;
import com.calvilia.xuikit.raised.RaisedLayout;
import com.calvilia.xuikit.tabbar.BottomBarItem;
import com.calvilia.xuikit.tabbar.BottomBarLayout;
import com.calvilia.xuikit.toolbar.XToolBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /**
     * getCurrent() gives the drawable chosen for the view's present state, so this reads the color
     * shown right now. The cast throws a ClassCastException if that entry is not a
     * GradientDrawable.
     */
    private static int color(View view) {
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void stateBackgroundsAndTextColorsFollowTheViewState() {
        // One set serves both widgets: a white normal background, a red pressed one, a gray
        // disabled one and a green pressed text color.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#FFFFFF")
                .addAttribute(R.attr.xp_pressedBackground, "#FF0000")
                .addAttribute(R.attr.xp_unEnabledBackground, "#CCCCCC")
                .addAttribute(R.attr.xp_pressedTextColor, "#00FF00").build();
        XView view = new XView(activity, attrs);
        assertEquals(Color.WHITE, color(view));
        view.setPressed(true);
        assertEquals(Color.RED, color(view));
        // Pressed is cleared first so that the next check sees the disabled state on its own.
        view.setPressed(false);
        view.setEnabled(false);
        assertEquals(0xFFCCCCCC, color(view));
        view.setEnabled(true);
        // Called while the view is enabled and not pressed, so the new normal color is the one in
        // use.
        view.setNormalBackgroundColor(Color.BLUE);
        assertEquals(Color.BLUE, color(view));

        XButton button = new XButton(activity, attrs);
        // The default text color is captured rather than hard-coded, so the test only checks that
        // releasing the press restores it.
        int normal = button.getCurrentTextColor();
        button.setPressed(true);
        assertEquals(Color.GREEN, button.getCurrentTextColor());
        button.setPressed(false);
        assertEquals(normal, button.getCurrentTextColor());
    }

    @Test
    public void aCardClipsItsCorners() {
        XCardLinearLayout card = new XCardLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xp_radius, "20px").build());
        View fill = new View(activity);
        fill.setBackground(new ColorDrawable(Color.RED));
        card.addView(fill, new LinearLayout.LayoutParams(-1, -1));
        // With a 20px radius, the corner arc's center is at (20,20). Pixel (1,1) lies about 26.9px
        // from it, which is outside the arc, so clipping keeps it from being red. The center pixel
        // (100,50) is inside the red child.
        Screens.layout(card, 200, 100);
        Bitmap bitmap = Screens.draw(card, "card");
        assertEquals(Color.RED, bitmap.getPixel(100, 50));
        assertNotEquals(Color.RED, bitmap.getPixel(1, 1));
        assertTrue(card.getClipToOutline());
    }

    @Test
    public void theStatusBarIsTranslucentWithLightOrDarkIcons() {
        Activity a = activity;
        // translucent is called before the light/dark calls, and those calls are checked only
        // through the light-status-bar flag on the decor view.
        XStatusBarHelper.translucent(a);
        assertEquals(Color.TRANSPARENT, a.getWindow().getStatusBarColor());
        View decor = a.getWindow().getDecorView();
        XStatusBarHelper.setStatusBarLightMode(a);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        XStatusBarHelper.setStatusBarDarkMode(a);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        int height = XStatusBarHelper.getStatusBarHeight(a);
        assertTrue(height > 0);
        XStatusBarSpace space = new XStatusBarSpace(a);
        // The width is exact and the height unspecified, so the space's measured height comes from
        // its own code and should equal the status bar height.
        space.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(height, space.getMeasuredHeight());
        // Rounds to the nearest pixel. At density 1.5, 23 * 1.5 = 34.5, and adding 0.5 gives 35.
        assertEquals((int) (23 * a.getResources().getDisplayMetrics().density + 0.5f), XDisplayHelper.dp2px(a, 23f));
    }

    @Test
    public void toolbarAndBottomBar() {
        XToolBarLayout toolbar = new XToolBarLayout(activity);
        toolbar.setTitle("7月份食谱");
        assertEquals("7月份食谱", toolbar.getTitle().toString());
        // A one-element array lets the lambda record the click.
        boolean[] back = {false};
        toolbar.setOnBackClickListener(v -> back[0] = true);
        toolbar.getChildAt(0).performClick();
        assertTrue(back[0]);
        // Runs every deployer registered for the close-icon background attribute. The checks after
        // it expect child 1 (the close icon) to take the skin color and child 0 (the back button)
        // to stay without a background.
        SkinAttr closeBackground = new SkinAttr("xp_toolbar_closeIcon_background", R.color.colorPrimary, "colorPrimary", "color");
        for (ISkinResDeployer deployer : SkinResDeployerFactory.of(closeBackground.attrName)) {
            deployer.deploy(toolbar, closeBackground, SkinManager.get());
        }
        assertEquals(SkinManager.get().getColor(R.color.colorPrimary), ((ColorDrawable) toolbar.getChildAt(1).getBackground()).getColor());
        assertNull(toolbar.getChildAt(0).getBackground());
        XImageView white = new XImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xp_colorFilter, "#FFFFFF").build());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), white.getColorFilter());

        BottomBarLayout bar = new BottomBarLayout(activity);
        for (String title : new String[]{"资讯", "首页", "我的"}) {
            bar.addItem(new BottomBarItem(activity).setText(title).setTextNormalColor(Color.GRAY)
                    .setTextSelectedColor(Color.RED).updateTab());
        }
        List<int[]> selected = new ArrayList<>();
        // Each selection appends a (previous, current) pair.
        bar.setOnItemSelectedListener((item, previous, current) -> selected.add(new int[]{previous, current}));
        // Item 1 is disabled before it is selected from code. The click record below shows
        // previous = 1, so selecting by position still took effect.
        bar.getItems().get(1).setEnabled(false);
        bar.setCurrentPosition(1);
        bar.getItems().get(2).performClick();
        // Two records: one from setCurrentPosition(1) and one from the click. The second is read
        // as previous 1 and current 2.
        assertEquals(2, selected.size());
        assertEquals(1, selected.get(1)[0]);
        assertEquals(2, selected.get(1)[1]);
        assertTrue(bar.getItems().get(2).isSelected());
        assertFalse(bar.getItems().get(1).isSelected());
        assertEquals(Color.RED, bar.getItems().get(2).getTextView().getCurrentTextColor());
    }

    @Test
    public void theRaisedLayoutDrawsItsCircleOverTheChosenSlot() throws Exception {
        // Red band, 30px circle radius, 50px content height and a 4px shadow offset. The last
        // constructor argument is the default style attribute.
        RaisedLayout raised = new RaisedLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.xp_backgroundColor, "#FF0000")
                .addAttribute(R.attr.xp_raised_circle_radius, "30px")
                .addAttribute(R.attr.xp_raised_content_height, "50px")
                .addAttribute(R.attr.xp_shadowOffset, "4px").build(), 0);
        // Three slots across 300px. The test expects slot 2 to put the circle over x = 150.
        raised.setWidthMaxProgress(3);
        raised.setCurrentProgress(2);
        raised.setShadowColor(Color.BLACK);
        Screens.layout(raised, 300, 100);
        Bitmap bitmap = Screens.draw(raised, "raised");
        // Five pixels above the bottom lies inside the red band.
        assertEquals(Color.RED, bitmap.getPixel(150, raised.getMeasuredHeight() - 5));
        // Each scan goes down a column to its first red pixel, stopping at 100 if there is none.
        // The circle column (150) must turn red higher than a plain band column (50).
        int top = 0;
        while (top < 100 && bitmap.getPixel(150, top) != Color.RED) top++;
        int side = 0;
        while (side < 100 && bitmap.getPixel(50, side) != Color.RED) side++;
        assertTrue("circle top " + top + " band top " + side, top < side);
        // mPaint is private, so reflection reads it to check that the 4px offset becomes a shadow
        // shifted 4px upward.
        java.lang.reflect.Field paint = RaisedLayout.class.getDeclaredField("mPaint");
        paint.setAccessible(true);
        assertEquals(-4f, ((Paint) paint.get(raised)).getShadowLayerDy(), 0f);
        raised.setCurrentProgress(3);
        // Moving to another slot must schedule a new layout.
        assertTrue(raised.isLayoutRequested());
    }

    @Test
    public void cellsInputCheckboxAndSwitch() {
        CommonItemView cell = new CommonItemView(activity);
        cell.setSubText("1.20MB");
        assertEquals("1.20MB", cell.getSubText().toString());

        InputLayout input = new InputLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, "textPassword").build());
        input.setText("secret");
        assertEquals("secret", input.getText().toString());
        // Child 1 is taken as the clear button and child 2 as the visibility toggle. The toggle is
        // shown for password input.
        View clear = input.getChildAt(1), eye = input.getChildAt(2);
        assertEquals(View.VISIBLE, eye.getVisibility());
        eye.performClick();
        // After the toggle, the transformation returns the text unchanged, so the password is
        // displayed rather than masked.
        assertEquals("secret", input.getEditText().getTransformationMethod().getTransformation("secret", input.getEditText()).toString());
        clear.performClick();
        assertEquals("", input.getText().toString());

        XCheckBox box = new XCheckBox(activity);
        // Both controls start unchecked, so a single click must check them.
        box.performClick();
        assertTrue(box.isChecked());
        XSwitchButton switcher = new XSwitchButton(activity);
        switcher.performClick();
        assertTrue(switcher.isChecked());
    }
}
