/*
 * Feeds a ViewPager from a list of ModelFrag entries, each giving one page's title and fragment.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
package com.briletra.parent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class TabPagerAdapter(
    fm: FragmentManager,
    private var contentList: ArrayList<ModelFrag>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return contentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return contentList[position].title
    }

    override fun getItem(position: Int): Fragment {
        return contentList[position].fragment
    }
}
