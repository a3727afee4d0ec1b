/*
 * Exercises MainActivity's menu under Robolectric: first-run defaults, the start, levels, reset,
 * exit, rate, theme, sound and about entries, the back key and ad start-up. The helpers are shared
 * with the other tests: launch builds the activity through resume, prefs reads the application's
 * default preferences, and click and press tap a view or an alert button and return the newest
 * dialog. Robolectric gives each test fresh preferences, so the first launch in a test is a first
 * run unless the test stored values itself.
 */
package com.rennenex.mathriddlesclassic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static Dialog click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Idling lets a dialog opened in response to the button be shown before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void appSetsTheDefaultFont() {
        MainActivity main = launch();
        assertTrue(main.getApplication() instanceof App);
        TextView start = main.findViewById(R.id.start_layout);
        // TypefaceUtils.load caches typefaces, so assertSame checks that the start entry uses the
        // very font object the App set as its default.
        assertSame(TypefaceUtils.load(main.getAssets(), "fonts/pixlated_font.ttf"), start.getTypeface());
    }

    @Test
    public void firstRunStoresDefaultsOnce() {
        launch();
        assertEquals(1, prefs().getInt("game_level", 0));
        // Reading with a default of true shows that the flag was stored as false, not left absent.
        assertFalse(prefs().getBoolean("sounds", true));
        assertEquals(1, prefs().getInt("theme", 0));
        prefs().edit().putInt("game_level", 5).apply();
        // A second launch keeps the changed level, so the defaults are not written again.
        launch();
        assertEquals(5, prefs().getInt("game_level", 0));
    }

    @Test
    public void startAndLevelsOpenTheirScreens() {
        MainActivity main = launch();
        prefs().edit().putInt("game_level", 4).apply();
        main.findViewById(R.id.start_layout).performClick();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // Start resumes at the stored level, here 4.
        assertEquals(4, game.getIntExtra("requested_level", 0));
        main.findViewById(R.id.levels_layout).performClick();
        assertEquals(LevelsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetDialogCancelsOrResets() {
        MainActivity main = launch();
        prefs().edit().putInt("game_level", 9).apply();
        Dialog dialog = click(main, R.id.reset_layout);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(9, prefs().getInt("game_level", 0));
        dialog = click(main, R.id.reset_layout);
        dialog.findViewById(R.id.reset).performClick();
        assertFalse(dialog.isShowing());
        // Confirming the reset puts the stored level back to 1.
        assertEquals(1, prefs().getInt("game_level", 0));
        assertEquals("Reset Successful !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogCancelsOrFinishes() {
        MainActivity main = launch();
        Dialog dialog = click(main, R.id.exit_layout);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        // The exit dialog uses the same ids, so R.id.reset is its confirm button.
        click(main, R.id.exit_layout).findViewById(R.id.reset).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateLeadsToStoreOrFeedbackMail() {
        MainActivity main = launch();
        Dialog rate = click(main, R.id.rate_app);
        assertEquals("How would you rate your experience with our game?", title(rate));
        // Positive on the first rating dialog leads to a 5-star request, and positive there opens
        // the store page.
        Dialog stars = press(rate, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Help us by rating 5 stars?", title(stars));
        press(stars, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("play.google.com", store.getData().getHost());

        // Neutral on the first rating dialog leads to feedback, and negative there sends a mail
        // through a chooser.
        Dialog feedback = press(click(main, R.id.rate_app), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Feedback", title(feedback));
        press(feedback, DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The mail has exactly one recipient.
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertEquals("Feedback for Math Riddles", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The remaining buttons close their dialogs without finishing the activity.
        press(feedback, DialogInterface.BUTTON_POSITIVE);
        press(press(click(main, R.id.rate_app), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_NEUTRAL);
        assertFalse(main.isFinishing());
    }

    @Test
    public void backKeyDeclinesIntoFinish() {
        MainActivity main = launch();
        // Back opens the rating flow, and both orders, positive then neutral or neutral then
        // positive, end by finishing.
        main.onBackPressed();
        press(press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());

        main = launch();
        main.onBackPressed();
        press(press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void boardThemeIsStoredAndColoursTheBoard() {
        MainActivity main = launch();
        Dialog dialog = click(main, R.id.board_theme);
        // The theme dialog cannot be cancelled, and the theme that is already stored, 1, starts
        // checked.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.theme_1)).isChecked());
        dialog.findViewById(R.id.theme_3).performClick();
        // Picking a theme stores it at once, before save is pressed.
        assertEquals(3, prefs().getInt("theme", 0));
        dialog.findViewById(R.id.save_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Theme Applied!", ShadowToast.getTextOfLatestToast());

        // A GameActivity built with no extras shows board_color_3, so the board colour comes from
        // the stored theme.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(main.getResources().getColor(R.color.board_color_3),
                ((ColorDrawable) game.findViewById(R.id.board_view).getBackground()).getColor());
    }

    @Test
    public void soundToggleIsStored() {
        ToggleButton sound = launch().findViewById(R.id.sound_button);
        assertFalse(sound.isChecked());
        sound.performClick();
        assertTrue(prefs().getBoolean("sounds", false));
        // A new launch restores the checked state from the stored flag.
        assertTrue(((ToggleButton) launch().findViewById(R.id.sound_button)).isChecked());
    }

    @Test
    public void aboutShowsVersionAndOpensLinks() {
        MainActivity main = launch();
        Dialog about = click(main, R.id.info);
        assertEquals("v 2.00", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        // Each about link must start a VIEW intent whose data has a host.
        int[] links = {R.id.privacy_policy, R.id.lottie, R.id.picasso, R.id.callygraphy, R.id.progressview, R.id.tutorialview};
        for (int link : links) {
            about.findViewById(link).performClick();
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertNotNull(view.getData().getHost());
        }
    }

    @Test
    public void startUpInitialisesTheAdSdk() {
        // The status is cleared first, so the assertion proves that this launch set it.
        MobileAds.status = null;
        launch();
        assertNotNull(MobileAds.status);
    }
}
