package feature.tracking.substitution.planning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import mc.a_2
import org.koin.core.parameter.ParametersDefinition
import tc.b_2

class KoinViewModelFactory(private val kClass: KClass<*>,
                           private val qualifier: String? = null,
                           private val parameters: ParametersDefinition? = null
) : ViewModelProvider.Factory, a_2 {
  /**
   * The requested modelClass is ignored; resolution uses kClass. An empty qualifier is treated
   * like null.
   */
  override fun <T : ViewModel?> create(modelClass: Class<T>): T =
          getKoin().b<T>(kClass, if (!qualifier.isNullOrEmpty()) b_2.b(qualifier) else null, parameters)
}
