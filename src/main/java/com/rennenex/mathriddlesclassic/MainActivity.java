/*
 * Runs the game's main menu: each menu view opens another activity or a dialog, or changes a
 * stored setting. onCreate seeds default settings on first run, then wires the start, levels,
 * reset, exit, rate, theme, sound and info controls. settings, created there, is the store that
 * the handlers and sound helpers read and write. The rating and feedback dialogs take a mode: 2
 * comes from the back button and lets declining close the activity, 1 from the rate button only
 * dismisses.
 */
package com.rennenex.mathriddlesclassic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.riddle.helper.GamePreferences;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ui.toast.style.StyledToast;

import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate and null before it; the sound helpers and click handlers assume onCreate
     * has run.
     */
    public GamePreferences settings;

    /**
     * "Yes" hands off to sendFeedbackEmail; "No" either ends the activity or just closes the
     * dialog, depending on mode.
     */
    public void showFeedbackDialog(final int mode)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder( this);
        builder.setTitle("Feedback");
        builder.setMessage("Can you please provide some feedback so that we could improve?");
        DialogInterface.OnClickListener feedbackListener=
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Mode 2 means the dialog chain began with the back button, so declining
                        // finishes the activity; any other mode leaves the menu open.
                        if (mode == 2)
                            finish();
                        else
                            dialog.dismiss();
                    }

                };
        builder.setPositiveButton("No, thanks", feedbackListener);

        DialogInterface.OnClickListener yesFeedbackListener=
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Sending feedback leaves the activity open in either mode; the dialog
                        // button closes the dialog by itself.
                        sendFeedbackEmail();

                    }

                };

        builder.setNegativeButton("Yes, Send Feedback", yesFeedbackListener);

        builder.show();
    }
    /**
     * Two-step prompt: "It's good" closes this dialog and opens a second one asking for a store
     * rating, while "It's Poor" opens the feedback dialog with the same mode, so either branch can
     * still finish the activity when mode is 2.
     */
    public final void showRatingDialog(final int mode)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder( this);
        builder.setTitle("How would you rate your experience with our game?");

        DialogInterface.OnClickListener goodRatingListener=
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        AlertDialog.Builder rateAppBuilder= new AlertDialog.Builder( MainActivity.this);
                        rateAppBuilder.setTitle("Help us by rating 5 stars?");
                        rateAppBuilder.setMessage("If you like our game, you can show your support by rating the game 5 stars and make our day with a awesome review.");

                        DialogInterface.OnClickListener rateAppListener=
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                            // Opening the store does not finish the activity, even
                                            // in mode 2.
                                            openPlayStore();


                                    }

                                };
                        rateAppBuilder.setPositiveButton("Sure, Rate App", rateAppListener);

                        DialogInterface.OnClickListener noThanksListener=
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Only mode 2, the back-button path, exits here; mode 1
                                        // returns to the menu.
                                        if(mode==2)
                                            finish();
                                    }

                                };
                        rateAppBuilder.setNeutralButton("No, thanks", noThanksListener);

                        rateAppBuilder.show();
                    }

                };
        builder.setPositiveButton("It's good", goodRatingListener);

        DialogInterface.OnClickListener feedbackRatingListener=
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showFeedbackDialog(mode);
                    }

                };
        builder.setNeutralButton("It's Poor", feedbackRatingListener);

        builder.show();


    }

    /**
     * Reads the flag through settings.preferences; a missing key counts as off.
     */
    public boolean isSoundOn() {
        return settings.preferences.getBoolean("sounds", false);
    }

    /**
     * Writes the same key isSoundOn reads, through the settings helper.
     */
    public void setSoundEnabled(boolean enabled) {
        settings.putBoolean("sounds", enabled);
    }


    /**
     * Static entry point that shows the rating dialog on the given activity with the given mode.
     */
    public static void requestRating(MainActivity mainActivity, int mode) {
        mainActivity.showRatingDialog(mode);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext( ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Does not call super, so back never closes the menu directly; it opens the rating dialog in
     * mode 2, and only the two decline buttons along that chain finish the activity.
     */
    @Override
    public void onBackPressed() {
        requestRating(this, 2);
    }

    public void openPlayStore() {

        // A plain ACTION_VIEW on a web store link, so whichever app handles that link, the store
        // app or a browser, opens it.
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
        playStoreIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.mathriddlesclassic"));
        startActivity(playStoreIntent);
    }

    public void sendFeedbackEmail() {

        Intent feedbackIntent= new Intent(Intent.ACTION_SEND);
        String[] emailAddress={"player.feedback.example"};
        feedbackIntent.putExtra(Intent.EXTRA_EMAIL,emailAddress);
        feedbackIntent.putExtra(Intent.EXTRA_SUBJECT,"Feedback for Math Riddles");
        feedbackIntent.putExtra(Intent.EXTRA_TEXT,"Feedback:");
        // The message/rfc822 type narrows the chooser to apps that handle email messages, and the
        // chooser lets the user pick one each time.
        feedbackIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(feedbackIntent,"Choose Your Account : "));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.activity_main);

        // Starts the ads SDK on each creation; the completion callback is empty, so nothing here
        // waits on it.
        MobileAds.initialize( this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        settings = new GamePreferences( this);
        // First-run check: the DBINITIALIZER flag is read directly from the default shared
        // preferences, not through settings, and once true the seeding below is skipped on every
        // later launch.
        SharedPreferences dbInitializer = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        if (!dbInitializer.getBoolean("DBINITIALIZER", false)) {
            Editor editor = dbInitializer.edit();
            editor.putBoolean("DBINITIALIZER", Boolean.TRUE);
            editor.apply();
            // Seeds level 1, sound off and theme 1, the values the menu controls expect when they
            // first read them.
            settings.putInt("game_level", 1);
            settings.putBoolean("sounds",false);
            settings.putInt("theme",1);

        }

        // Starts the game without finishing the menu, so backing out of the game returns here.
        findViewById( R.id.start_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this, GameActivity.class);
                // Continues at the saved level; if the key is missing, the default 0 is passed as
                // the requested level.
                intent.putExtra("requested_level", settings.preferences.getInt("game_level", 0));
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

        // Opens the level list; that screen starts the game itself and finishes, so the menu stays
        // beneath.
        findViewById( R.id.levels_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( MainActivity.this, LevelsActivity.class);

                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        });

        // The reset dialog uses a custom layout; its window background is made transparent so only
        // the layout's own shape shows, and requireNonNull fails fast if the dialog has no window.
        findViewById( R.id.reset_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.reset_game, null);
                LinearLayout cancelButton = view.findViewById( R.id.cancel);
                LinearLayout resetButton = view.findViewById( R.id.reset);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                Objects.requireNonNull( dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the level progress goes back to 1; sound and theme settings are
                        // kept.
                        settings.putInt("game_level", 1);
                        dialog.dismiss();
                        new StyledToast(MainActivity.this, "Reset Successful !", Toast.LENGTH_LONG, R.style.success_toast).show();


                    }
                });

            }
        });

        // Same custom-dialog pattern as reset: the exit layout's confirm button also has the id
        // reset, and pressing it closes the dialog and then finishes the activity.
        findViewById( R.id.exit_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.exit_game, null);
                LinearLayout cancelButton = view.findViewById( R.id.cancel);
                LinearLayout resetButton = view.findViewById( R.id.reset);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                Objects.requireNonNull( dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                resetButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();

                    }
                });

            }
        });


        findViewById( R.id.rate_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1, so declining anywhere in the rating chain just closes the dialog and
                // keeps the menu open.
                requestRating( MainActivity.this, 1);

            }
        });

        findViewById( R.id.board_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

                LayoutInflater layoutInflater = getLayoutInflater();
                View view = layoutInflater.inflate( R.layout.themes_dialog, null);
                Button save = view.findViewById( R.id.save_button);
                RadioGroup group= view.findViewById( R.id.rb_group);
                RadioButton theme1=  view.findViewById( R.id.theme_1);
                RadioButton theme2=  view.findViewById( R.id.theme_2);
                RadioButton theme3=  view.findViewById( R.id.theme_3);
                // Pre-checks the radio button for the stored theme 1, 2 or 3; any other stored
                // value, including the default 0, leaves none checked.
                if( settings.preferences.getInt("theme",0)==1){
                    theme1.setChecked(true);
                }else   if( settings.preferences.getInt("theme",0)==2){
                    theme2.setChecked(true);
                }else   if( settings.preferences.getInt("theme",0)==3){
                    theme3.setChecked(true);
                }




                builder.setView(view);
                final AlertDialog dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Not cancelable, so back or an outside tap can't close it; Save is the only way
                // out.
                dialog.setCancelable(false);

                // Attached after the pre-check, so setting the initial button doesn't write the
                // theme back; each later change is stored at once, before Save is pressed.
                group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Ids other than the three theme buttons are ignored and leave the stored
                        // theme unchanged.
                        switch (i){

                            case R.id.theme_1:
                                settings.putInt("theme",1);
                                break;
                            case R.id.theme_2:
                                settings.putInt("theme",2);
                                break;
                            case R.id.theme_3:
                                settings.putInt("theme",3);
                                break;
                        }

                    }
                });

                save.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v)
                    {
                        // Save stores nothing itself; the radio listener already wrote the theme,
                        // so this only closes the dialog and confirms.
                        dialog.dismiss();
                        new StyledToast( MainActivity.this, "Theme Applied!", Toast.LENGTH_LONG, R.style.success_toast).show();

                    }
                });


            }
        });

        ToggleButton soundButton= findViewById( R.id.sound_button);
        // State is set before the listener is attached, so setting the toggle's first state
        // doesn't trigger a write.
        soundButton.setChecked(isSoundOn());
        soundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle change is saved at once; there is no separate confirm step.
                setSoundEnabled(b);
            }
        });


        findViewById( R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder   builder = new AlertDialog.Builder( MainActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View aboutView = inflater.inflate( R.layout.about_app, null);
                Button button = aboutView.findViewById( R.id.privacy_policy);
                TextView textView= aboutView.findViewById( R.id.version_name);

                // The version label is a fixed string, not read from the package.
                textView.setText("v 2.00");


                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each link opens in whichever app handles ACTION_VIEW for that web
                        // address, leaving this activity underneath.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/captionsappprivacypolicy/Riddles/"));
                        startActivity(browserIntent);

                    }
                });

                // Each credit row opens the project page of a library listed in the about layout.
                aboutView.findViewById( R.id.lottie).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/airbnb/lottie-android"));
                        startActivity(browserIntent);

                    }
                });

                aboutView.findViewById( R.id.picasso).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/square/picasso"));
                        startActivity(browserIntent);

                    }
                });

                aboutView.findViewById( R.id.callygraphy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/chrisjenx/Calligraphy"));
                        startActivity(browserIntent);

                    }
                });

                aboutView.findViewById( R.id.progressview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/skydoves/ProgressView"));
                        startActivity(browserIntent);

                    }
                });

                aboutView.findViewById( R.id.tutorialview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/ECLaboratorio/BubbleShowCase-Android"));
                        startActivity(browserIntent);

                    }
                });

                builder.setView(aboutView);
                Dialog dialog = builder.create();
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }
        });
    }

}
