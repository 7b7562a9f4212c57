/*
 * Builds view models for a ViewModelProvider by resolving one fixed class from Koin, with an
 * optional named qualifier and parameters.
 */
package feature.tracking.substitution.planning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named

class KoinViewModelFactory(private val kClass: KClass<*>,
                           private val qualifier: String? = null,
                           private val parameters: ParametersDefinition? = null
) : ViewModelProvider.Factory, KoinComponent {
  /**
   * modelClass is ignored and kClass decides the instance; a null or empty qualifier means an
   * unqualified lookup, and the cast to T is unchecked.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
          getKoin().get<Any>(kClass as KClass<Any>, if (!qualifier.isNullOrEmpty()) named(qualifier) else null, parameters) as T
}
