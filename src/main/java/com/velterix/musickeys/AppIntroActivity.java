/*
 * Shows a two-slide introduction built on the AppIntro2 library, with both slides on the primary
 * colour, and closes itself when the user presses Done.
 */
package com.velterix.musickeys;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;

/**
 * Displays app intro
 *
 */

public class AppIntroActivity extends AppIntro2 {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each slide takes a title, a description, a white icon and the primary colour as its
        // background, and slides appear in the order they are added.
        addSlide(AppIntroFragment.newInstance(getString(R.string.app_intro), getString(R.string.app_intro_description),
                R.drawable.ic_audiotrack_white_48dp,
                getResources().getColor(R.color.colorPrimary)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.app_intro2), getString(R.string.app_intro2_description),
                R.drawable.ic_report_problem_white_48dp,
                getResources().getColor(R.color.colorPrimary)));


        setBarColor(getResources().getColor(R.color.colorPrimary));

        setImmersiveMode();

        // With skip disabled the user must page through to Done, while forward swiping stays
        // allowed because the swipe lock is off.
        setSkipButtonEnabled(false);

        setButtonsEnabled(true);

        setNextPageSwipeLock(false);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // Ends the activity once the library has handled Done.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

}
