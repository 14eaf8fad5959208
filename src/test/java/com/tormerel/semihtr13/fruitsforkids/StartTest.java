/*
 * Follows the app's start as a phone does: it asks the package manager for the launch intent and
 * builds whichever activity that intent names. It then checks that activity's logo, name and
 * animations. Finally it checks that MainActivity is started exactly 1600 ms after creation and
 * not a millisecond earlier, that the splash is finishing, and that the menu opens with its four
 * banners.
 */
package com.tormerel.semihtr13.fruitsforkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher that the manifest names, as a phone opens it, followed to the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenOpensMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest's launch entry, not from a name written in
        // the test.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        // Only create runs at first, so the animations are checked before start and resume run
        // them.
        Activity splash = controller.create().get();

        ImageView logo = splash.findViewById(R.id.imgLogo);
        TextView text = splash.findViewById(R.id.txtLogo);
        assertNotNull(logo.getDrawable());
        assertEquals(context.getString(R.string.app_name), text.getText().toString());
        assertNotNull(logo.getAnimation());
        assertNotNull(text.getAnimation());
        // The clock is read right after create, the moment the delay is measured from.
        long created = SystemClock.uptimeMillis();
        controller.start().resume().visible(); // runs the animations, so the clock moves on

        // Idles up to 1599 ms after create, whatever start and resume used up: if they took 300
        // ms, this idles 1299 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 1599 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more millisecond reaches 1600 ms, when the menu must have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(4, ((ViewFlipper) menu.findViewById(R.id.viewFlipper)).getChildCount());
    }
}
