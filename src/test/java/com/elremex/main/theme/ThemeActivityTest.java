/*
 * Tests the theme screen, reached through the router from a throwaway activity. Choosing the night
 * skin must recolour the background, list text, toolbar back icon and SkinManager lookups. It must
 * also post a SkinModel event and be remembered when the screen is opened again. A second test
 * loads a green skin file and checks that a colour the skin does not define falls back to the
 * app's own value.
 */
package com.elremex.main.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilia.skin.xskinloader.SkinManager;
import com.calvilia.testing.Screens;
import com.elremex.main.R;
import com.gardenia.base.router.RouterUtils;
import com.gardenia.base.theme.SkinModel;
import com.gardenia.base.utils.LiveEventUtils;
import com.gardenia.base.utils.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeActivityTest {

    private static ThemeActivity open() {
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Navigates through the router, then builds ThemeActivity from the intent it started, so
        // the screen gets the extras the router sets.
        RouterUtils.build("/main/ThemeActivity").initBundleBuilder().build().navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // A 480 by 800 layout creates the list's rows, so findViewHolderForAdapterPosition returns
        // holders for positions 0 and 1.
        Screens.layout(root, 480, 800);
        return activity;
    }

    private static RecyclerView list(ThemeActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void choosingTheNightSkinRecoloursTheScreenAndIsRemembered() {
        ThemeActivity activity = open();
        List<SkinModel> events = new ArrayList<>();
        // observeForever needs no lifecycle owner. Every SkinModel posted from here on is
        // collected, and the last one is checked.
        LiveEventUtils.get(SkinModel.class).observeForever(events::add);
        // The background colour before the switch, compared with the night colour later.
        int lightBg = ((ColorDrawable) activity.binding.getRoot().getBackground()).getColor();

        // Position 1 is the night skin and position 0 the white one. Idling lets the posted
        // recolouring finish before the checks.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("night", ThemeUtils.INSTANCE.getSkinModel().getName());
        assertFalse(ThemeUtils.INSTANCE.getSkinModel().isStatusBarLightMode());
        assertEquals(0xFF121212, ((ColorDrawable) activity.binding.getRoot().getBackground()).getColor());
        assertTrue(lightBg != 0xFF121212);
        TextView text = list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.theme_item_text);
        assertEquals(0xFFE6E6E6, text.getCurrentTextColor());
        assertEquals(0xFFE6E6E6, SkinManager.get().getColor(R.color.title_text_color));
        android.widget.ImageView back = (android.widget.ImageView) activity.binding.xtoolBar.getChildAt(0);
        // The back icon is the toolbar's first child, and it is tinted with the night title colour
        // using SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(0xFFE6E6E6, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
        assertEquals("night", events.get(events.size() - 1).getName());
        Screens.draw(activity.getWindow().getDecorView(), "theme-night");

        // A freshly opened screen must show the check on the night row, so the choice outlives the
        // first screen.
        ThemeActivity again = open();
        View nightCheck = list(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.theme_item_check);
        assertEquals(View.VISIBLE, nightCheck.getVisibility());

        list(again).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Checked with no idling, so the skin name updates as part of the click.
        assertEquals("white", ThemeUtils.INSTANCE.getSkinModel().getName());
    }

    @Test
    public void aNameTheSkinLacksFallsBackToTheAppsOwnResource() {
        open();
        // Copies skins/green.skin from assets to a file named green.skin and loads the copy.
        // colorPrimary then comes from the skin, while the second colour, missing from it, keeps
        // the app's value.
        SkinManager.get().loadSkin(com.calvilia.common.utils.utils.FileUtils.copyAssetsSkinFile(
                org.robolectric.RuntimeEnvironment.getApplication(), "skins/green.skin", "green.skin"));
        assertEquals(0xFF4CAF50, SkinManager.get().getColor(R.color.colorPrimary));
        assertEquals(0xFFFB7299, SkinManager.get().getColor(R.color.beautiful_pink_bilibili));
    }
}
