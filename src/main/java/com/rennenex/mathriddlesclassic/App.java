/*
 * Sets up app-wide startup: multidex support is installed as the base context is attached, then a
 * ViewPump instance is registered whose Calligraphy interceptor gives inflated views a default
 * font.
 */
package com.rennenex.mathriddlesclassic;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyInterceptor interceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/pixlated_font.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build());
        builder.addInterceptor(interceptor);
        final ViewPump viewPump = builder.build();
        // Global registration, so any activity whose context is wrapped with
        // ViewPumpContextWrapper gets the default font unless a view sets the fontPath attribute.
        ViewPump.init(viewPump);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
