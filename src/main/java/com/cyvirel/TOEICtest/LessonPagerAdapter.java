/*
 * Supplies the question pages to the pager. It creates one new SectionFragment per page and passes
 * the page index through the SECTION_NUM_KEY argument. The page count comes from
 * FragmentMainActivity.totalRowCount, so it must be set before the pager asks for pages.
 */
package com.cyvirel.TOEICtest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class LessonPagerAdapter extends FragmentPagerAdapter {

    final FragmentMainActivity activity;

    public LessonPagerAdapter(FragmentMainActivity fragmentMainActivity) {
        super(fragmentMainActivity.getSupportFragmentManager());
        activity = fragmentMainActivity;

    }

    // Creates the page fragment for the given index.
    @Override
    public Fragment getItem(int pageIndex) {
        Fragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        // The index goes into the arguments bundle rather than a constructor, so a fragment the
        // system recreates still knows its page.
        args.putInt(SectionFragment.SECTION_NUM_KEY, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    // Number of pages.
    @Override
    public int getCount() {
        return FragmentMainActivity.totalRowCount;
    }

    // Page title.
    @Override
    public CharSequence getPageTitle(int position) {
        if (FragmentMainActivity.DEBUG) {
            Log.d("EnglishTest", "getPageTitle(" + position + ").");
        }
        // Titles are 1-based, e.g. position 0 gives "No. 1. ".
        return "No. " + (position + 1) + ". ";
    }
}
