/*
 * Drives GameActivity under Robolectric through a player's paths: loading a level, typing on the
 * keypad, checking answers, the hint and answer dialogs behind a rewarded ad, the badge menu, the
 * tutorial and leaving. Each game is reached by first launching MainActivity, which stores the
 * first-run defaults, and then marking the tutorial as seen so its dialogs do not cover the board.
 * The click helper idles the main looper after each click, so posted work runs before the newest
 * dialog is read. Results are read from the shadows of the last started activity, dialog and
 * toast.
 */
package com.rennenex.mathriddlesclassic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.skydoves.progressview.ProgressView;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Before
    public void mediaInfo() {
        // Every media source reports a 200 ms duration with no preparation delay, so the
        // wrong-answer sound can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** The main screen's first run, then the game at the given level, past the tutorial. */
    static GameActivity game(int level) {
        MainActivity main = MainActivityTest.launch();
        // tutorialShowsAnswerBadgeHintOnce deliberately skips this flag to see the tutorial.
        MainActivityTest.prefs().edit().putBoolean("TUTORIAL", true).apply();
        return launch(new Intent(main, GameActivity.class).putExtra("requested_level", level));
    }

    static GameActivity launch(Intent intent) {
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    static Dialog click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Indexed by digit, so KEYS[7] is the 7 key.
     */
    static final int[] KEYS = {R.id.t9_key_0, R.id.t9_key_1, R.id.t9_key_2, R.id.t9_key_3, R.id.t9_key_4,
            R.id.t9_key_5, R.id.t9_key_6, R.id.t9_key_7, R.id.t9_key_8, R.id.t9_key_9};

    static String type(GameActivity game, String keys) {
        for (char key : keys.toCharArray()) {
            // key - '0' turns a digit character into its index; any non-digit character would fall
            // outside the array.
            game.findViewById(KEYS[key - '0']).performClick();
        }
        return game.keyboard.getInputText();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int answer(GameActivity game, int level) {
        // The answers array is zero-based, so level 3's answer sits at index 2.
        return game.getResources().getIntArray(R.array.answers)[level - 1];
    }

    @Test
    public void levelShowsItsRiddleAndBoard() {
        GameActivity game = game(3);
        assertEquals("Level 3", game.getSupportActionBar().getTitle().toString());
        ImageView riddle = game.findViewById(R.id.puzzleView);
        assertEquals(R.drawable.riddle_3, shadowOf(riddle.getDrawable()).getCreatedFromResId());
        assertEquals(game.getResources().getColor(R.color.board_color_1),
                ((ColorDrawable) game.findViewById(R.id.board_view).getBackground()).getColor());
        Toolbar toolbar = game.findViewById(R.id.toolbar);
        java.util.ArrayList<View> badge = new java.util.ArrayList<>();
        toolbar.findViewsWithText(badge, "Badge", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the toolbar carries the text "Badge".
        assertEquals(1, badge.size());

        // Level 53 lies past the 52 levels, so the test expects the activity to report level 52 as
        // solved and close instead of showing a board.
        GameActivity past = game(53);
        Intent success = shadowOf(past).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(52, success.getIntExtra("success_level", 0));
        assertTrue(past.isFinishing());
    }

    @Test
    public void keypadTypesClearsAndDeletes() {
        GameActivity game = game(1);
        assertEquals("42", type(game, "42"));
        game.findViewById(R.id.t9_key_backspace).performClick();
        assertEquals("4", game.keyboard.getInputText());
        game.findViewById(R.id.t9_key_clear).performClick();
        assertEquals("", game.keyboard.getInputText());
        // Backspace on empty input leaves it empty rather than failing.
        game.findViewById(R.id.t9_key_backspace).performClick();
        assertEquals("", game.keyboard.getInputText());
    }

    @Test
    public void rightAnswerOpensSuccessAndRaisesLevelOnce() {
        GameActivity game = game(3);
        type(game, String.valueOf(answer(game, 3)));
        game.checkButton.performClick();
        Intent success = shadowOf(game).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(3, success.getIntExtra("success_level", 0));
        // The first run stored level 1; solving level 3 stores 4, one past the solved level.
        assertEquals(4, MainActivityTest.prefs().getInt("game_level", 0));
        assertTrue(game.isFinishing());

        GameActivity earlier = game(2);
        type(earlier, String.valueOf(answer(earlier, 2)));
        earlier.checkButton.performClick();
        // Solving an earlier level leaves the stored level at 4, so progress is not lowered.
        assertEquals(4, MainActivityTest.prefs().getInt("game_level", 0));
    }

    @Test
    public void wrongAnswerDialogPlaysSoundOnlyWhenOn() {
        GameActivity game = game(3);
        // A leading 0 makes the typed text differ from the answer, for example 12 typed as 012,
        // and the test expects the wrong-answer dialog.
        type(game, "0" + answer(game, 3));
        game.checkButton.performClick();
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(wrong.isShowing());
        // Sounds are off after the first run, so the sound is only prepared, not played.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(game.wrongSound).getState());
        click(wrong.findViewById(R.id.try_again));
        assertFalse(wrong.isShowing());
        // A wrong answer leaves the stored level at its first-run value of 1.
        assertEquals(1, MainActivityTest.prefs().getInt("game_level", 0));

        MainActivityTest.prefs().edit().putBoolean("sounds", true).apply();
        // With sounds now on, the next check of the same input must play the sound.
        game.checkButton.performClick();
        wrong = ShadowDialog.getLatestDialog();
        assertTrue(game.wrongSound.isPlaying());
        // Seek help replaces the wrong-answer dialog with the help choice dialog.
        Dialog choice = click(wrong.findViewById(R.id.seek_help));
        assertFalse(wrong.isShowing());
        assertNotNull(choice.findViewById(R.id.show_hint));
    }

    @Test
    public void hintComesAfterAnAdThenFreely() {
        GameActivity game = game(9);
        // This opens the help choice and then its hint option. With the stubbed ad loaded, the
        // hint for level 9 appears, which is index 8 of the hints array.
        Dialog hint = click(click(game.hintButton).findViewById(R.id.show_hint));
        assertEquals("Hint", text(hint, R.id.title));
        assertEquals(game.getResources().getStringArray(R.array.hints)[8], text(hint, R.id.hint_or_text));
        assertTrue(game.hintRevealed);
        assertTrue(game.rewardedAd.isLoaded());

        // Once hintRevealed is set, an unloaded ad no longer blocks the hint, and the choice still
        // reads "Show Hint".
        game.rewardedAd = new RewardedAd(game, "not loaded");
        Dialog choice = click(game.hintButton);
        assertEquals("Show Hint", text(choice, R.id.hint_text));
        assertEquals("Hint", text(click(choice.findViewById(R.id.show_hint)), R.id.title));

        GameActivity offline = game(9);
        offline.rewardedAd = new RewardedAd(offline, "not loaded");
        choice = click(offline.hintButton);
        // On a fresh game without a loaded ad, the choice dialog stays the latest dialog and only
        // a connection toast appears.
        assertSame(choice, click(choice.findViewById(R.id.show_hint)));
        assertEquals("No or Poor Internet connection. Please try again after some time !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintImageOnlyOnLevelsSevenNineAndEleven() {
        GameActivity game = game(1);
        for (int level = 1; level <= 52; level++) {
            // Setting level directly lets one activity show the hint dialog for all 52 levels.
            game.level = level;
            game.showHintDialog();
            ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.hint_ans_image);
            boolean shown = level == 7 || level == 9 || level == 11;
            assertEquals("level " + level, shown ? View.VISIBLE : View.GONE, image.getVisibility());
            if (shown) {
                // Images are looked up by the name riddle_<level>_hint, for example riddle_9_hint.
                int expected = game.getResources().getIdentifier("riddle_" + level + "_hint", "drawable", game.getPackageName());
                assertEquals(expected, shadowOf(image.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void answerNeedsTheHintThenAnAd() {
        GameActivity game = game(7);
        Dialog choice = click(game.hintButton);
        // Before the hint has been seen, the answer option leaves the choice dialog up and only
        // shows a toast.
        assertSame(choice, click(choice.findViewById(R.id.show_answer)));
        assertEquals("See hint first !", ShadowToast.getTextOfLatestToast());
        click(choice.findViewById(R.id.show_hint));
        Dialog answer = click(click(game.hintButton).findViewById(R.id.show_answer));
        assertEquals("Answer", text(answer, R.id.title));
        // answers_hint is zero-based too: index 6 holds level 7's explanation, which must contain
        // the numeric answer.
        assertEquals(game.getResources().getStringArray(R.array.answers_hint)[6], text(answer, R.id.hint_or_text));
        assertTrue(text(answer, R.id.hint_or_text).contains(String.valueOf(answer(game, 7))));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.hint_ans_image).getVisibility());
        assertTrue(game.answerRevealed);
        assertTrue(game.rewardedAd.isLoaded());

        game.level = 8;
        // Level 8 is shown with no answer image.
        game.showAnswerDialog();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.hint_ans_image).getVisibility());
    }

    @Test
    public void badgeFollowsTheLevelBand() {
        GameActivity game = game(1);
        String pixlated = "fonts/pixlated_font.ttf";
        // Each row holds the stored level, the expected menu icon, the badge label and the
        // progress percent. For example, level 10 expects 100 - 900/17, about 47.06.
        Object[][] bands = {{1, R.drawable.ic_medal_gold, "No Badges", 50f}, {10, R.drawable.ic_medal_silver, "Beginner", 100f - 900f / 17},
                {20, R.drawable.ic_medal_no_badge, "Intermediate", 100f - 1600f / 17}, {37, R.drawable.ic_medal_diamong_red, "Advanced", 100f - 1500f / 17},
                {53, R.drawable.ic_medal_diamond, "Absolute Mad Lad", 100f}};
        for (Object[] band : bands) {
            MainActivityTest.prefs().edit().putInt("game_level", (int) band[0]).apply();
            // Rebuilding the menu lets the icon follow the newly stored level, and idling runs the
            // rebuild.
            game.invalidateOptionsMenu();
            shadowOf(Looper.getMainLooper()).idle();
            Toolbar toolbar = game.findViewById(R.id.toolbar);
            assertEquals(band[1], shadowOf(toolbar.getMenu().findItem(R.id.menu_main_setting).getIcon()).getCreatedFromResId());
            assertTrue(game.onOptionsItemSelected(new RoboMenuItem(R.id.menu_main_setting)));
            Dialog badge = ShadowDialog.getLatestDialog();
            assertEquals(band[2], text(badge, R.id.badge_label));
            // A tolerance of 0.01 absorbs float rounding in the progress value.
            assertEquals((float) band[3], ((ProgressView) badge.findViewById(R.id.lvl_progress)).getProgress(), 0.01f);
            // The badge label must use a typeface other than the pixlated default.
            assertNotSame(TypefaceUtils.load(game.getAssets(), pixlated), ((TextView) badge.findViewById(R.id.badge_label)).getTypeface());
        }
    }

    @Test
    public void tutorialShowsAnswerBadgeHintOnce() {
        MainActivity main = MainActivityTest.launch();
        // With no TUTORIAL flag, the three tutorial steps appear in order, each after the previous
        // one is dismissed.
        GameActivity game = launch(new Intent(main, GameActivity.class));
        for (String title : new String[] {"Answer", "Badge and Progress", "Hint"}) {
            Dialog step = ShadowDialog.getLatestDialog();
            assertTrue(step.isShowing());
            // A step's text is the first child of its content view and starts with the title and a
            // newline.
            TextView text = (TextView) ((ViewGroup) step.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(text.getText().toString().startsWith(title + "\n"));
            step.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second launch must show no step, so having seen the tutorial once is remembered.
        launch(new Intent(main, GameActivity.class));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backArrowAndKeyFinishWithFade() {
        GameActivity game = game(1);
        LevelsActivityTest.backArrow(game.findViewById(R.id.toolbar));
        assertTrue(game.isFinishing());
        // The back arrow finishes the game with fade_out as the exit animation.
        assertEquals(android.R.anim.fade_out, shadowOf(game).getPendingTransitionExitAnimationResourceId());
        GameActivity back = game(1);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void successGoesOnToTheNextLevel() {
        GameActivity game = game(5);
        type(game, String.valueOf(answer(game, 5)));
        game.checkButton.performClick();
        // SuccessActivity is built from the very intent GameActivity started, so its extras carry
        // over.
        SuccessActivity success = Robolectric.buildActivity(SuccessActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) success.findViewById(R.id.success_text)).getText().toString().contains("5"));
        success.findViewById(R.id.next_button).performClick();
        // The intent from the next button is launched as-is and must open level 6.
        GameActivity next = launch(shadowOf(success).getNextStartedActivity());
        assertEquals("Level 6", next.getSupportActionBar().getTitle().toString());
        assertTrue(success.isFinishing());
    }
}
