/*
 * Stores a launch count as an int in its own preferences file, and reads 0 until setCount is first
 * called. The caller decides when to raise the count and when to stop.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches until the review is asked for.
 */
public class ReviewCounter {
    private final SharedPreferences preferences;

    public ReviewCounter(Context context) {
        this.preferences = context.getSharedPreferences("review", Context.MODE_PRIVATE);
    }

    public int count() {
        return preferences.getInt("launch_count", 0);
    }

    public void setCount(int count) {
        preferences.edit().putInt("launch_count", count).apply();
    }
}
