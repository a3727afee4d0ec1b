/*
 * Tests LevelsActivity opened the way a user reaches it: by clicking the levels entry on
 * MainActivity and building the intent that click started. backArrow is shared with
 * GameActivityTest to press a toolbar's up button.
 */
package com.rennenex.mathriddlesclassic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

    static LevelsActivity open() {
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.levels_layout).performClick();
        return Robolectric.buildActivity(LevelsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static void backArrow(Toolbar toolbar) {
        // The up button is found as an ImageButton child of the toolbar; every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void toolbarAndBackFinishWithFade() {
        LevelsActivity levels = open();
        assertEquals("Game Levels", levels.getSupportActionBar().getTitle().toString());
        backArrow(levels.findViewById(R.id.toolbar));
        assertTrue(levels.isFinishing());
        // Leaving applies fade_in as the enter animation.
        assertEquals(android.R.anim.fade_in, shadowOf(levels).getPendingTransitionEnterAnimationResourceId());
        LevelsActivity back = open();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void gridOpensOnlyUnlockedLevels() {
        MainActivityTest.launch();
        // A stored level of 2 unlocks grid positions 0 and 1, which are levels 1 and 2.
        MainActivityTest.prefs().edit().putInt("game_level", 2).apply();
        LevelsActivity levels = open();
        GridView grid = levels.findViewById(R.id.gridview);
        assertEquals(52, grid.getAdapter().getCount());
        TextView last = (TextView) grid.getAdapter().getView(51, null, (ViewGroup) grid);
        // The last cell at position 51 shows 52, so each label is its position plus one.
        assertEquals("52", last.getText().toString());

        // Position 2 is level 3, above the stored 2, so it only shows a toast and starts nothing.
        grid.performItemClick(null, 2, 2);
        assertEquals("You have not unlocked this level yet !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(levels).getNextStartedActivity());
        // Position 1 opens level 2 and finishes the grid.
        grid.performItemClick(null, 1, 1);
        Intent game = shadowOf(levels).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(2, game.getIntExtra("requested_level", 0));
        assertTrue(levels.isFinishing());
    }
}
