package feature.tracking.util.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.AbstractCheckableFormBinding
import com.jakewharton.rxbinding3.view.visibility
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.disposables.Disposable
import timber.log.Timber

class DepotSizeInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // we inflate the custom view and bind it to this reference
    val binding = AbstractCheckableFormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by observeDepotCheckbox and disposed in detachListeners. A second observe call replaces
     * it without disposing the first.
     */
    var subscribe: Disposable? = null

    /*
    optional text tracker, only needed by depot size input, but initialized base on that behavior, accessing it before
    might lead to a crash. It is also important to release it on detach event notification since sensitive code.
     */
    lateinit var textWatcher: TextWatcher

    init {
        // detect number type
        binding.inputEdit.addTextChangedListener(DecimalSeparatorTextWatcher(binding.inputEdit))
    }

    /**
     * The DecimalSeparatorTextWatcher added in init stays attached, and subscribe keeps its
     * disposed value.
     */
    fun detachListeners() {
        // accessing textWatcher before it is initialized throws an UninitializedPropertyAccessException
        binding.inputEdit.removeTextChangedListener(textWatcher)

        subscribe?.dispose()
    }

    private class DepotSizeTextWatcher(private val listener: ((String) -> Unit)?) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {}

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (Timber.treeCount() > 0) {
                Timber.d("Depot text changed")
            }
            listener?.invoke(text.toString())
        }
    }

    fun addDepotSizeListener(callback: ((String) -> Unit)?) {
        // Each call replaces textWatcher. A watcher from an earlier call stays attached, and
        // detachListeners can no longer remove it.
        textWatcher = DepotSizeTextWatcher(callback).also {
            binding.inputEdit.addTextChangedListener(it)
        }
    }

    fun observeDepotCheckbox(callback: ((Boolean) -> Unit)?) {
        subscribe = binding.checkBox.checkedChanges()
                .skipInitialValue()
                .subscribe { callback?.invoke(it) }
    }

    fun setDepotSize(sizeText: CharSequence) {
        binding.inputEdit.setTextIfChanged(sizeText)
    }

    /**
     * This sets the checkbox to match isVisible as well as changing the group's visibility, so the
     * two stay in step.
     */
    fun setDepotSizeVisibility(isVisible: Boolean) {
        binding.checkBox.isChecked = isVisible
        binding.group.visibility(View.GONE).accept(isVisible)
    }

}
