/*
 * Koin definition for SelectedTriggerDataStore that constructs an InMemorySelectedTriggerDataImpl
 * without resolving anything.
 */
package library.data

import library.data.store.InMemorySelectedTriggerDataImpl
import library.data.store.base.SelectedTriggerDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectedTriggerDataStoreDefinition : Function2<Scope, DefinitionParameters, SelectedTriggerDataStore> {
  /**
   * Scope and parameters are both unused, so every invocation simply returns a fresh instance.
   */
  override fun invoke(scope:Scope, parameters:DefinitionParameters):SelectedTriggerDataStore = InMemorySelectedTriggerDataImpl()
}
