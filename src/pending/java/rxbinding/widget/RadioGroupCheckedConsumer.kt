/*
 * Wraps a lambda that checks the given ID on this group, or clears all checks when it is -1.
 */
package rxbinding.widget

import android.widget.RadioGroup
import androidx.annotation.CheckResult

@CheckResult
fun RadioGroup.checked(): io.reactivex.x.e_2<in Int> {
    return io.reactivex.x.e_2<Int> { checkedId ->
        if (checkedId != -1) {
            this.check(checkedId)
        } else {
            this.clearCheck()
        }
    }
}
