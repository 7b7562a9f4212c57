/*
 * Fills a header row with short, upper-cased weekday names in the default locale, starting from
 * the locale's first day of the week.
 */
package feature.calendar

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import java.util.Locale
import org.threeten.bp.format.TextStyle
import com.kizitonwose.calendarview.ui.ViewContainer

class DaysOfWeekViewHolder constructor(view: View) : ViewContainer(view) {
    init {
        val container = view as ViewGroup
        val daysOfWeek = getDaysOfWeek()
        // Child i gets daysOfWeek[i], so every child must be a TextView and there can be at most
        // seven of them.
        container.children.forEachIndexed { index, field: View ->
            val day = field as TextView
            val dayOfWeek = daysOfWeek[index]
            val title = dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()).uppercase(Locale.getDefault())
            day.text = title
        }
    }
}
