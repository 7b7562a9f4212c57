/*
 * Koin definition for SelectedReasonRepository that wraps one scope-resolved dependency in a
 * SelectedReasonDataRepository.
 */
package library.data

import library.data.repository.SelectedReasonDataRepository
import library.data.repository.base.SelectedReasonRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectedReasonRepositoryDefinition : Function2<Scope, DefinitionParameters, SelectedReasonRepository> {
  /**
   * The single get() is typed by the constructor parameter, and a missing definition for it makes
   * Koin throw.
   */
  override fun invoke(scope:Scope, parameters:DefinitionParameters):SelectedReasonRepository = SelectedReasonDataRepository(scope.get())
}
