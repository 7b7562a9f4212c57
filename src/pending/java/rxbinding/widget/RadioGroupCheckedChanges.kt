package rxbinding.widget

import android.widget.RadioGroup
import androidx.annotation.CheckResult

/**
 * 라디오그룹 체크가 변경되면 새 Checked ID 값과 함께 Observable에서 명시적으로 재발행됩니다.
 */
@CheckResult
fun RadioGroup.checkedChanges(): e.d.a.a<Int> {
    // Repeats of the same checked id are dropped, so each emission is a change.
    return RadioGroupCheckedObservable(this)
}
