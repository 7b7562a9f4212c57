/*
 * Serves a fixed list of fragments, supplied by the caller, as ViewPager2 pages, one page per list
 * entry in list order.
 */
package feature.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StatisticsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // A position at or past the end, such as 3 with three fragments, is rethrown as a
        // RuntimeException wrapping an ArrayIndexOutOfBoundsException that names both numbers.
        if (position >= fragments.size) {
            throw RuntimeException(ArrayIndexOutOfBoundsException(
                "Position $position does not exist in list " +
                        "of ${fragments.size} fragments"
            ))

        }
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
