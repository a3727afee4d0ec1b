/*
 * Runs one riddle level: onCreate reads the requested level from the intent, shows that level's
 * riddle image, and wires the keyboard's check button to compare the typed text with the level's
 * answer. A correct answer stores the next level as unlocked and moves to the success screen,
 * while a wrong one opens a dialog with a sound and a way into the hint choices. Hints and answers
 * sit behind rewarded video ads, and the hintRevealed and answerRevealed flags remember, for this
 * activity instance only, which ones have been earned. The toolbar medal and the badge dialog both
 * derive a rank from the stored game_level, and a guided tour runs once on first launch.
 */
package com.rennenex.mathriddlesclassic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import app.riddle.helper.AnswerHelper;
import app.riddle.helper.GamePreferences;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.skydoves.progressview.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import showcase.tour.view.ShowcaseSequence;
import showcase.tour.view.ShowcaseTarget;

import ui.toast.style.StyledToast;

public class GameActivity extends AppCompatActivity {
    /**
     * Custom keyboard view; its typed text is the player's answer, and it contains the hint and
     * check buttons.
     */
    public KeyboardView keyboard;
    public ImageButton hintButton,checkButton;

    /**
     * 1-based level number; every per-level array in this class (answers, riddle images, hints,
     * answer texts) is indexed with level-1.
     */
    public int level;
    public GamePreferences prefs;
    /**
     * Player for the wrong-answer sound; it is replaced on each wrong answer and released in
     * onDestroy, so at most one is held at a time.
     */
    public MediaPlayer wrongSound;
    /**
     * Set only when a rewarded ad grants its reward; both start false in onCreate and are not
     * saved, so a new activity instance asks for the ads again.
     */
    public boolean hintRevealed,answerRevealed;

    /**
     * Current rewarded ad; loadRewardedAd replaces it, and each shown ad's close callback swaps in
     * a freshly loading one.
     */
    public RewardedAd rewardedAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so the title
        // removal and fullscreen flags come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);
        hintRevealed = false;
        answerRevealed = false;



        ImageView hint_image = findViewById(R.id.hint_image);
        TextView hint_text = findViewById(R.id.hint_text);


        rewardedAd = new RewardedAd(GameActivity.this,
                getResources().getString(R.string.video_ad));

        // Loading starts here so an ad may be ready by the time the player asks for a hint.
        loadRewardedAd();


        prefs = new GamePreferences(this);
        LinearLayout board_view = findViewById(R.id.board_view);
        // The stored theme value is used as 1-based: theme 2 picks board_color_2.
        board_view.setBackgroundColor(this.getResources().getColor(new int[]{R.color.board_color_1,R.color.board_color_2,R.color.board_color_3}
        [prefs.preferences.getInt("theme", 0)-1]));


        //Get intent
        Intent intent = getIntent();
        // Falls back to level 1 when the extra is missing.
        level = intent.getIntExtra("requested_level", 1);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.ic_back_button_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                // Called after finish so leaving this screen uses a fade instead of the default
                // transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Right-aligned toolbar view; it is also the target of the badge step in the first-run
        // tour.
        View textView = LayoutInflater.from(this).inflate(R.layout.toxt_layout, null);
        toolbar.addView(textView,new Toolbar.LayoutParams(Gravity.RIGHT));

        ImageView puzzleView = findViewById(R.id.puzzleView);

        keyboard =  findViewById(R.id.keyboard);

        // answers[level-1] holds the integer answer for each level.
        final int[] answers = this.getResources().getIntArray(R.array.answers);
        this.getSupportActionBar().setTitle("Level "+level);

        final int[] riddle_images_array = {R.drawable.riddle_1, R.drawable.riddle_2,
                R.drawable.riddle_3, R.drawable.riddle_4, R.drawable.riddle_5,
                R.drawable.riddle_6, R.drawable.riddle_7, R.drawable.riddle_8,
                R.drawable.riddle_9, R.drawable.riddle_10, R.drawable.riddle_11,
                R.drawable.riddle_12, R.drawable.riddle_13, R.drawable.riddle_14,
                R.drawable.riddle_15, R.drawable.riddle_16, R.drawable.riddle_17,
                R.drawable.riddle_18, R.drawable.riddle_19, R.drawable.riddle_20,
                R.drawable.riddle_21, R.drawable.riddle_22, R.drawable.riddle_23,
                R.drawable.riddle_24, R.drawable.riddle_25, R.drawable.riddle_26,
                R.drawable.riddle_27, R.drawable.riddle_28, R.drawable.riddle_29,
                R.drawable.riddle_30, R.drawable.riddle_31, R.drawable.riddle_32,
                R.drawable.riddle_33, R.drawable.riddle_34, R.drawable.riddle_35,
                R.drawable.riddle_36, R.drawable.riddle_37, R.drawable.riddle_38,
                R.drawable.riddle_39, R.drawable.riddle_40, R.drawable.riddle_41,
                R.drawable.riddle_42, R.drawable.riddle_43, R.drawable.riddle_44,
                R.drawable.riddle_45, R.drawable.riddle_46, R.drawable.riddle_47,
                R.drawable.riddle_48, R.drawable.riddle_49, R.drawable.riddle_50,
                R.drawable.riddle_51, R.drawable.riddle_52, R.drawable.riddle_52};
        // Only levels 1 to 52 have images; a higher level goes straight to the success screen as
        // if level 52 were just solved, and this activity finishes.
        if(level <= 52){
            puzzleView.setImageDrawable(this.getResources().getDrawable(riddle_images_array[level-1]));
        }else{
            Intent success_intent = new Intent(GameActivity.this, SuccessActivity.class);
            success_intent.putExtra("success_level", 52);
            startActivity(success_intent);
            finish();
        }


        // The hint and check buttons live inside the keyboard view and are found through its
        // findView.
        hintButton = keyboard.findView(R.id.hint_button);

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openHintChoice(GameActivity.this);


            }
        });

        checkButton = keyboard.findView(R.id.buttonCheckAnswer);
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = keyboard.getInputText();

                // The typed text must match the answer's decimal form exactly: for an answer of
                // 12, "12" passes while "012" or "12 " fails.
                if(answer.equals(String.valueOf(answers[level-1]))){
                    Intent success_intent = new Intent(GameActivity.this, SuccessActivity.class);
                    success_intent.putExtra("success_level", level);
                    // Progress only moves forward: solving level 3 while game_level is 10 tests 4
                    // > 10 and keeps 10, while solving level 10 stores 11.
                    if(level+1 > prefs.preferences.getInt("game_level", 0)){
                        prefs.putInt("game_level", level+1);
                    }
                    // The success screen is started before finish, so it replaces this activity
                    // with a fade.
                    startActivity(success_intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }else{
                    prefs = new GamePreferences(GameActivity.this);
                    // The previous player is freed before a new one is created, so repeated wrong
                    // answers do not pile up players.
                    if (wrongSound != null) wrongSound.release();
                    wrongSound = MediaPlayer.create(GameActivity.this,R.raw.incorrect);
                    AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.wrong_answer, null);
                    LinearLayout tryAgain = view.findViewById(R.id.try_again);
                    final LinearLayout seekHelp = view.findViewById(R.id.seek_help);
                    LottieAnimationView animationView = view.findViewById(R.id.lav_actionBar);
                    animationView.playAnimation();
                    builder.setView(view);
                    final Dialog wrongDialog = builder.create();
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    wrongDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wrongDialog.show();
                    // Sound plays only while the sound toggle has stored "sounds" as true.
                    if(prefs.preferences.getBoolean("sounds", false)) {
                        try {
                            // A player that is already playing is stopped, released and recreated
                            // so the clip starts from the beginning; any failure while playing is
                            // only logged.
                            if (wrongSound.isPlaying()) {
                                wrongSound.stop();
                                wrongSound.release();
                                wrongSound = MediaPlayer.create(GameActivity.this, R.raw.incorrect);
                            }
                            wrongSound.start();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    tryAgain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wrongDialog.dismiss();
                        }
                    });
                    seekHelp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The hint choice opens before this dialog is dismissed, so the player
                            // goes straight from the wrong answer to the hint options.
                            openHintChoice(GameActivity.this);
                            wrongDialog.dismiss();
                        }
                    });

                }
            }
        });
        /*
         * Start showcase view
         */

        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The TUTORIAL flag lives in the default shared preferences; once it is true, onCreate
        // returns here and the tour is skipped.
        boolean hasLaunched = mPrefs.getBoolean("TUTORIAL", false);
        if(hasLaunched){
            return;
        }
        // The flag is saved before the tour starts, so the tour shows only once even if the
        // activity is closed partway through.
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean("TUTORIAL",true);
        editor.apply();


        ShowcaseTarget hint_button_target = new ShowcaseTarget(this);
        hint_button_target.title = "Hint";
        hint_button_target.description = "You can always view the hints from here.";
        hint_button_target.target(hintButton);


        ShowcaseTarget badge_view_target = new ShowcaseTarget(this);
        badge_view_target.title = "Badge and Progress";
        badge_view_target.description = "You can view the badge and game progress from here.";
        badge_view_target.color = getResources().getColor(R.color.red_dark);
        badge_view_target.target(textView);


        ShowcaseTarget answer_button_target = new ShowcaseTarget(this);
        answer_button_target.title = "Answer";
        answer_button_target.description = "After you decided your answer submit by pressing this button.";
        answer_button_target.color = getResources().getColor(R.color.colorPrimary);
        answer_button_target.target(checkButton);




        // Steps are added in the order check button, then toolbar badge view, then hint button.
        ShowcaseSequence showcase = new ShowcaseSequence();
        showcase.add(answer_button_target);
        showcase.add(badge_view_target);
        showcase.add(hint_button_target);
        showcase.start(0);
        /*
         * End showcase view
         */
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Setting up the toolbar
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.toolbar_menu, menu);

        MenuItem menu_setting = menu.findItem(R.id.menu_main_setting);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The icon follows the stored game_level in five bands: up to 1, 2 to 19, 20 to 36, 37 to
        // 52, and above 52; the bands cover every value without overlap, so exactly one setIcon
        // runs.
        int level = prefs.getInt("game_level", 0);
        if(level <= 1)
            menu_setting.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_medal_gold));
        if(level > 1 && level <= 19 )
            menu_setting.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_medal_silver));
        if(level > 19 && level <= 36 )
            menu_setting.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_medal_no_badge));
        if(level > 36 && level <= 52 )
            menu_setting.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_medal_diamong_red));
        if(level > 52 )
            menu_setting.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_medal_diamond));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) {
        switch (menu_item.getItemId()) {
            case R.id.menu_main_setting:

                // The badge dialog uses the same level bands as the toolbar icon, each with its
                // own animation, label and progress within the band.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.current_badge_dialog, null);
                final TextView badge_label = view.findViewById(R.id.badge_label);
                badge_label.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rh.ttf"));
                final ProgressView level_progress_bar = view.findViewById(R.id.lvl_progress);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                int current_level = prefs.getInt("game_level", 0);
                final LottieAnimationView lottieAnimationView = view.findViewById(R.id.lav_actionBar);
                if(current_level <= 1) {
                    lottieAnimationView.setAnimation("no_trophy_yet.json");
                    // With no level past 1, the bar sits at a fixed half.
                    level_progress_bar.setProgress(50f);
                    badge_label.setText("No Badges");

                }
                if(current_level > 1 && current_level <= 19 ) {
                    lottieAnimationView.setAnimation("silver.json");
                    // Progress fills across the band 2 to 19: level 10 gives 100 - (9/17)*100 ≈
                    // 47.1, and level 19 gives 100. The next two bands use the same divisor of 17.
                    level_progress_bar.setProgress(100f - ((19 - current_level)/17f)*100);
                    badge_label.setText("Beginner");

                }
                if(current_level > 19 && current_level <= 36 ) {
                    lottieAnimationView.setAnimation("badge.json");
                    level_progress_bar.setProgress(100f - ((36 - current_level)/17f)*100);
                    badge_label.setText("Intermediate");

                }
                if(current_level > 36 && current_level <= 52 ) {
                    lottieAnimationView.setAnimation("advanced.json");
                    level_progress_bar.setProgress(100f - ((52 - current_level)/17f)*100);
                    badge_label.setText("Advanced");

                }
                if(current_level > 52) {
                    lottieAnimationView.setAnimation("absolute_mad_lad.json");
                    level_progress_bar.setProgress(100f);
                    badge_label.setText("Absolute Mad Lad");

                }
                lottieAnimationView.playAnimation();
                builder.setView(view);
                Dialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();


                return true;
            default:
                // Any other item is left to the superclass.
                return super.onOptionsItemSelected(menu_item);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through the ViewPump set
        // up at application start, which applies the Calligraphy font.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Frees the wrong-answer player if one was ever created.
        if (wrongSound != null) wrongSound.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit as the toolbar back icon: finish with a fade.
        finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Builds a new RewardedAd from the video_ad unit id, starts loading it and returns it. Loading
     * is asynchronous, so callers check isLoaded before showing it. Both load callbacks are empty,
     * so a failed load only shows up as isLoaded still being false.
     */
    public RewardedAd loadRewardedAd() {
        rewardedAd = new RewardedAd(GameActivity.this,
                    getResources().getString(R.string.video_ad));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

            }

            @Override
            public void onRewardedAdFailedToLoad(int i) {

            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, adLoadCallback);
        return rewardedAd;
    }

    /**
     * Hint-choice dialog with two actions. Show hint reopens an earned hint for free and otherwise
     * plays a rewarded ad first. Show answer requires the hint first, then likewise reopens an
     * earned answer or plays an ad. Without a loaded ad, a toast asks the player to retry and
     * nothing is revealed.
     */
    public final void showHintChoiceDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.show_hint_dialog, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView hint_text = view.findViewById(R.id.hint_text);
        ImageView hint_image = view.findViewById(R.id.hint_image);
        TextView answer_text = view.findViewById(R.id.answer_text);
        ImageView answer_image = view.findViewById(R.id.answer_image);
        // Once an item has been earned, its image is hidden and its label is set to plain text.
        if(hintRevealed){
            hint_text.setText("Show Hint");
            hint_image.setVisibility(View.GONE);
        }
        if(answerRevealed){
            answer_text.setText("Show Answer");
            answer_image.setVisibility(View.GONE);
        }

        view.findViewById(R.id.show_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hintRevealed){
                    showHintDialog();
                }else{
                    // Without a loaded ad, the toast is shown and return skips the dismiss below,
                    // so the choice dialog stays open.
                    if(!rewardedAd.isLoaded()) {
                        new StyledToast(GameActivity.this,
                                "No or Poor Internet connection. Please try again after some time !",
                                Toast.LENGTH_LONG, R.style.error_toast).show();
                        return;
                    }
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // The shown ad is replaced with a newly loading one so a later request
                            // can be served.
                            rewardedAd = loadRewardedAd();
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // The reward, not the closing of the ad, reveals the hint; closing the
                            // ad without earning the reward leaves hintRevealed false.
                            showHintAfterAd(GameActivity.this);
                            hintRevealed = true;
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int i) {
                        }
                    };
                    rewardedAd.show(GameActivity.this, adCallback);
                }
                // Dismissed on both paths, including right after the ad starts showing.
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.show_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is offered only after the hint: without it, a toast appears and the
                // dialog stays open.
                if(hintRevealed){
                    if(answerRevealed){
                        showAnswerDialog();
                        dialog.dismiss();
                        return;
                    }
                    // Same ad flow as the hint, but the reward sets answerRevealed before showing
                    // the answer.
                    if(rewardedAd.isLoaded()) {
                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                            @Override
                            public void onRewardedAdOpened() {
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                rewardedAd = loadRewardedAd();
                            }

                            @Override
                            public void onUserEarnedReward(RewardItem reward) {
                                answerRevealed = true;
                                showAnswerDialog();
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int i) {
                            }
                        };
                        rewardedAd.show(GameActivity.this, adCallback);
                        dialog.dismiss();
                        return;
                    }
                    // Reached only when the hint is known but no ad is loaded; the dialog stays
                    // open.
                    new StyledToast(GameActivity.this,
                            "No or Poor Internet connection. Video can not be loaded at the moment !",
                            Toast.LENGTH_LONG, R.style.error_toast).show();
                }else{
                    new StyledToast(GameActivity.this,
                            "See hint first !",
                            Toast.LENGTH_LONG, R.style.error_toast).show();
                }
            }
        });

    }
    /**
     * Answer dialog for the current level: the text comes from answers_hint at level-1, and
     * AnswerHelper supplies an image resource id, where 0 hides the image view.
     */
    public final void showAnswerDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.hint_n_answer_dialog, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("Answer");
        AnswerHelper helper = new AnswerHelper(GameActivity.this);
        TextView hint_text = view.findViewById(R.id.hint_or_text);
        hint_text.setText(helper.context.getResources().getStringArray(R.array.answers_hint)[level-1]);
        ImageView imageView = view.findViewById(R.id.hint_ans_image);
        if (helper.getAnswerImage(level) != 0) {
            imageView.setImageDrawable(this.getResources().getDrawable(helper.getAnswerImage(level)));
        } else {
            imageView.setVisibility(View.GONE);
        }
        Button close = view.findViewById(R.id.close_button);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Hint dialog that reuses the answer dialog's layout, titled Hint, with its text taken from
     * the hints array at level-1.
     */
    public final void showHintDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.hint_n_answer_dialog, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("Hint");
        final int[] hint_images_array = {R.drawable.riddle_7_hint,
                R.drawable.riddle_9_hint,R.drawable.riddle_11_hint};
        TextView hint_text = view.findViewById(R.id.hint_or_text);
        hint_text.setText(this.getResources().getStringArray(R.array.hints)[level-1]);
        ImageView imageView = view.findViewById(R.id.hint_ans_image);
        // Only levels 7, 9 and 11 have a hint image. Zero means none, and the image view is then
        // hidden.
        int hint_image_id = (level==7?hint_images_array[0]:
                        level==9?hint_images_array[1]:
                        level==11?hint_images_array[2]: 0);
        if (hint_image_id != 0) {

            imageView.setImageDrawable(this.getResources().getDrawable(hint_image_id));

        } else {
            imageView.setVisibility(View.GONE);
        }
        Button close = view.findViewById(R.id.close_button);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }
    /**
     * Static wrapper used by the click listeners; it calls showHintChoiceDialog on the given
     * activity.
     */
    public static void openHintChoice(GameActivity gActivity){
        gActivity.showHintChoiceDialog();
    }

    /**
     * Called from the rewarded ad's reward callback to show the hint dialog on the given activity.
     */
    public static void showHintAfterAd(GameActivity gActivity){
        gActivity.showHintDialog();
    }
}
