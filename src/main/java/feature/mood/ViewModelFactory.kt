package feature.mood

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named
import kotlin.reflect.KClass

/**
 * Resolves the view model of the given class from Koin, using a named qualifier when a name is given
 */
class ViewModelFactory(
    private val clazz: KClass<out ViewModel>,
    private val viewModelName: String? = null,
    private val parameters: ParametersDefinition? = null
) : ViewModelProvider.Factory, KoinComponent {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An empty name is treated like null, so it also falls back to the unqualified definition.
        val properties = viewModelName?.takeIf { it.isNotEmpty() }?.let {
            named(it)
        }
        // modelClass is ignored and clazz decides what Koin returns. A mismatch surfaces as a
        // ClassCastException at the caller.
        return getKoin().get(clazz, properties, parameters) as T
    }
}
