package rxbinding.widget

import android.widget.Adapter
import android.widget.AdapterView
import androidx.annotation.CheckResult

/**
 * AdapterView의 Item Selection에 대해 아이템 변경되면 새 item 값으로 재발행됩니다.
 */
@CheckResult
fun <T : Adapter> AdapterView<T>.itemSelections(): e.d.a.a<Int> {
    // Emitted values are positions, or AdapterView.INVALID_POSITION when nothing is selected.
    return ItemSelectionObservable(this)
}
