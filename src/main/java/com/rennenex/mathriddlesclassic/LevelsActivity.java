/*
 * Shows a grid of levels and starts a game at the chosen level if it is unlocked. onCreate builds
 * a fullscreen screen with a back toolbar, turns an int resource array into one label per grid
 * cell, and reads the saved unlocked level once. Each tap then either launches GameActivity with a
 * 1-based level and closes this screen, or shows an error toast.
 */
package com.rennenex.mathriddlesclassic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.riddles.helpers.LevelGridAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Arrays;

import ui.toast.style.StyledToast;

public class LevelsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Window features must be requested before setContentView, so this has to come first.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.levels);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon( getResources().getDrawable(R.drawable.ic_back_button_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        getSupportActionBar().setTitle("Game Levels");
        // Turn the int array into strings by stripping the brackets that Arrays.toString adds
        int []  levels = getResources().getIntArray(R.array.answer_alternatives);
        // Needs a non-empty array: for {1, 2, 3} the text is "[1, 2, 3]", the split yields "" and
        // "1, 2, 3", and index 1 takes the second; an empty array has no index 1.
        String levelsString= Arrays.toString(levels).split("[\\[\\]]")[1];

        String  splitby =", ";

        String [] gridLevels = levelsString.split(splitby);

        LevelGridAdapter adapter= new LevelGridAdapter(this,gridLevels);
        GridView gridView= findViewById(R.id.gridview);
        gridView.setAdapter(adapter);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once and captured by the listener; a missing key gives 0, which locks every cell.
        final int unlockedLevel = prefs.getInt("game_level", 0);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Grid positions are 0-based and levels 1-based: with unlockedLevel 3, positions 0
                // to 2 open levels 1 to 3 and position 3 is refused.
                if(i<unlockedLevel){
                    Intent intent = new Intent(LevelsActivity.this, GameActivity.class);
                    intent.putExtra("requested_level", i+1);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                    // Finishing here means backing out of the game skips this list.
                    finish();
                }else
                    new StyledToast(LevelsActivity.this, "You have not unlocked this level yet !", Toast.LENGTH_LONG, R.style.error_toast).show();

            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext( ViewPumpContextWrapper.wrap(newBase));
    }

    public void onBackPressed()
    {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
