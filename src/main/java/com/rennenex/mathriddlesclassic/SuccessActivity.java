/*
 * Shows a full-screen message naming the level read from the "success_level" extra. Its next
 * button starts GameActivity at the following level, fades between the two screens and finishes
 * this one. Fonts come from the ViewPump wrapper installed in attachBaseContext, so they apply to
 * every view this screen inflates.
 */
package com.rennenex.mathriddlesclassic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shown after a level is solved; goes on to the next level.
 */
public class SuccessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; requesting it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_success);
        // With no extra the screen reports level 1, and the next button then asks for level 2.
        final int level = getIntent().getIntExtra("success_level", 1);
        TextView successText = findViewById(R.id.success_text);
        successText.setText("Level " + level + " solved!");
        findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SuccessActivity.this, GameActivity.class);
                // Level 5 sends requested_level 6; this code checks no upper bound.
                intent.putExtra("requested_level", level + 1);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Finishing keeps this screen off the back stack, so back from the next game does
                // not return here.
                finish();
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every view inflated through this context passes through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
