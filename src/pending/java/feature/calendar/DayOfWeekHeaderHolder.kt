/*
 * Labels each child TextView of the header with a short standalone day name, upper-cased in the
 * default locale.
 */
package feature.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendarview.ui.h_2
import org.threeten.bp.format.TextStyle
import java.util.Locale

class DayOfWeekHeaderHolder(view: View) : h_2(view) {

    init {
        // Children are matched to days by index, so every child must be a TextView and there must
        // be no more children than days.
        val daysOfWeek = daysOfWeek()

        (view as ViewGroup).children.forEachIndexed { index, view ->
            (view as TextView).text = daysOfWeek[index].getDisplayName(
                TextStyle.SHORT_STANDALONE, Locale.getDefault()
            ).toUpperCase(Locale.getDefault())
        }
    }

}
