/*
 * Inflates the activity_main layout and wraps its CoordinatorLayout root. The constructor looks up
 * the ad container and the bottom navigation view by id once, and keeps them as public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velterix.musickeys.R;

/**
 * View binding of layout activity_main.
 */
public final class ActivityMainBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout adContainer;
    public final BottomNavigationView navView;

    private ActivityMainBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The cast fails if the layout's root
        // element is not a CoordinatorLayout.
        return new ActivityMainBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
