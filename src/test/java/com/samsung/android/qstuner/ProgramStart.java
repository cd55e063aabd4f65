/*
 * Runs the launcher activity once and prints to standard output what the user would see. If the
 * launcher starts no further screen, it prints the latest toast. Otherwise it builds the started
 * screen from the recorded intent and prints its class, title and visible texts and switch states.
 */
package com.samsung.android.qstuner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program in its host (README: "Start"): the launcher activity with the host stand-ins
 * in place, then the screen it opens, and prints what that screen shows. Settings:
 * -Dqstuner.platform.level=N (plug-in host level, default 11000), -Dqstuner.country=CN (sales country).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() {
        // Integer.getInteger falls back to 11000 when the property is absent or not a valid
        // integer.
        HostStandIns.install(Integer.getInteger("qstuner.platform.level", 11000));
        if (System.getProperty("qstuner.country") != null) {
            ShadowSystemProperties.override("ro.csc.countryiso_code", System.getProperty("qstuner.country"));
        }
        Robolectric.buildActivity(QsTunerActivity.class).setup();
        // Robolectric records started activities instead of launching them, so the next screen has
        // to be built by hand from this intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            System.out.println("[start] no screen opened; toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        ShadowLooper.idleMainLooper();
        // The support action bar's title is used when the screen is an AppCompatActivity that has
        // one; otherwise the window title is used.
        CharSequence title = screen instanceof AppCompatActivity
                && ((AppCompatActivity) screen).getSupportActionBar() != null
                ? ((AppCompatActivity) screen).getSupportActionBar().getTitle() : screen.getTitle();
        System.out.println("[start] screen: " + screen.getClass().getName());
        System.out.println("[start] title: " + title);
        print(screen.getWindow().getDecorView(), "  ");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the tree depth-first in child order and skips a hidden view together with its whole
     * subtree. Every level gets the same indent, so the output is flat. A text view with text
     * prints that text, plus [on] or [off] if it is also a compound button. A compound button with
     * empty text prints only its state.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String state = view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println("[start] " + indent + ((TextView) view).getText() + state);
        } else if (view instanceof CompoundButton) {
            System.out.println("[start] " + indent + (((CompoundButton) view).isChecked() ? "[on]" : "[off]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
