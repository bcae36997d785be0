/*
 * Drives the intro screen in Robolectric by collecting every shown view under the window's decor
 * view. The test then reads the texts of those views or clicks a button found by its visible
 * label. It checks the first slide's texts and that Skip and Done are absent there, that Next
 * moves to the second slide, and that Done finishes the activity.
 */
package com.velterix.musickeys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {
    /**
     * Depth-first walk that stops at any view that is not shown. isShown also checks the
     * ancestors, so children of a hidden group are never collected, even when their own visibility
     * is VISIBLE.
     */
    private static void collect(View view, List<View> views) {
        if (view.isShown()) {
            views.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), views);
                }
            }
        }
    }

    private static List<String> texts(AppIntroActivity activity) {
        // Runs pending main-looper work first, so that a page change queued by the last click has
        // taken effect before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Clicks the first shown Button whose text equals the label exactly, then drains the looper.
     * If no button matches, the test fails.
     */
    private static void press(AppIntroActivity activity, String label) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void introShowsBothSlidesInTurnAndEndsOnDone() {
        AppIntroActivity activity = Robolectric.setupActivity(AppIntroActivity.class);
        List<String> first = texts(activity);
        assertTrue(first.contains(activity.getString(R.string.app_intro)));
        assertTrue(first.contains(activity.getString(R.string.app_intro_description)));
        // The button labels are compared as literal English strings, not resource lookups, so
        // these checks depend on the default locale.
        assertFalse(first.contains("Skip"));
        assertFalse(first.contains("Done"));

        press(activity, "Next");
        List<String> second = texts(activity);
        assertTrue(second.contains(activity.getString(R.string.app_intro2)));
        assertFalse(second.contains(activity.getString(R.string.app_intro)));

        press(activity, "Done");
        assertTrue(activity.isFinishing());
    }
}
