/*
 * Gives a ViewPager2 an effectively endless run of DayListFragment pages, each created from a
 * signed offset from the middle page.
 */
package feature.calendar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CalendarPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    /**
     * For example, position 1073741824 gives offset 1, and position 0 gives -1073741823.
     */
    override fun createFragment(position: Int): Fragment {
        // Page in the middle of the range is offset 0
        return DayListFragment.newInstance(position - Int.MAX_VALUE / 2)
    }
}
