/*
 * Koin definition for SelectedTriggerRepository that wraps one dependency, resolved from the
 * scope, in a SelectedTriggerDataRepository.
 */
package library.data

import library.data.repository.SelectedTriggerDataRepository
import library.data.repository.base.SelectedTriggerRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectedTriggerRepositoryDefinition : Function2<Scope, DefinitionParameters, SelectedTriggerRepository> {
  /**
   * get() infers its type from SelectedTriggerDataRepository's constructor parameter, and the
   * definition parameters are ignored.
   */
  override fun invoke(scope:Scope, parameters:DefinitionParameters):SelectedTriggerRepository = SelectedTriggerDataRepository(scope.get())
}
