/*
 * Wraps an inflated form binding in a ConstraintLayout and forwards each setter to one binding
 * variable or to the binding's edit text. Typed text reaches the caller through an Rx subscription
 * on the edit text that calls whatever listener is currently stored. Call bindTextChanges when the
 * view is bound and unbind when it is released, so the subscription is disposed and the listener
 * reference dropped.
 */
package feature.tracking.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.DialogFormBinding
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.Disposable
import feature.tracking.substitution.planning.ScheduleModel
import library.core.util.DoubleTextChangedListener
import library.core.util.setTextChangedListener
import library.core.util.setTextOnlyIfDifferent

class AmountInputView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: DialogFormBinding = DialogFormBinding.inflate(LayoutInflater.from(context), this, true)
    private var textChangedListener: ((CharSequence) -> Unit)? = null
    private var textSubscription: Disposable? = null

    init {
        // Attached once at construction, separately from the Rx subscription, so it stays in place
        // across bind and unbind cycles.
        binding.inputEditText.setTextChangedListener(DoubleTextChangedListener(binding.inputEditText))
    }

    fun bindTextChanges(listener: ((CharSequence) -> Unit)?) {
        textChangedListener = listener
        // skipInitialValue drops the text present at subscription time, so the listener fires only
        // for later edits. The lambda reads the field on each event, so clearing it in unbind
        // silences callbacks.
        textSubscription = this
            .binding.inputEditText.textChanges()
            .skipInitialValue()
            .subscribe { textChangedListener?.invoke(it.toString()) }
    }

    fun setButtonEnabled(flag: Boolean) {
        binding.setEnabledFlag(flag)
    }

    fun setMedicineType(medicineType: CharSequence) {
        binding.setHelperText(medicineType)
    }

    fun setOnItemClicked(listener: AdapterView.OnItemClickListener?) {
        binding.setOnItemClickListener(listener)
    }

    fun setOnRemoveItemClicked(listener: View.OnClickListener?) {
        binding.setOnClickListener(listener)
    }

    fun setOnTimeSelectionClicked(listener: View.OnClickListener?) {
        binding.setOnActionClickListener(listener)
    }

    fun setScheduleModel(item: ScheduleModel) {
        binding.setPlanningItem(item)
    }

    fun setTextInput(text: CharSequence?) {
        binding.inputEditText.setTextOnlyIfDifferent(text)
    }

    fun setValidate(enabled: Boolean) {
        binding.setVisibleFlag(enabled)
    }

    /**
     * Null-checked, so calling it twice or before any bind does nothing harmful.
     */
    fun unbind() {
        textChangedListener = null
        textSubscription?.dispose()
        textSubscription = null
    }
}
