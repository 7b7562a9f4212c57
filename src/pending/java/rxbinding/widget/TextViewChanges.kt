package rxbinding.widget

import android.widget.TextView
import androidx.annotation.CheckResult

/**
 * TextView 의 텍스트가 변경될 때 명시적으로 Observable을 전송합니다.
 */
@CheckResult
fun TextView.textChanges(): e.d.a.a<CharSequence> {
    // Emits the current text from every onTextChanged callback the view fires.
    return TextViewChangeObservable(this)
}
