/*
 * Koin definition for SelectedReasonDataStore that constructs an InMemorySelectedReasonDataImpl
 * with no dependencies at all.
 */
package library.data

import library.data.store.InMemorySelectedReasonDataImpl
import library.data.store.base.SelectedReasonDataStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SelectedReasonDataStoreDefinition : Function2<Scope, DefinitionParameters, SelectedReasonDataStore> {
  /**
   * Nothing is taken from scope or parameters, and each call to invoke returns a new instance.
   */
  override fun invoke(scope:Scope, parameters:DefinitionParameters):SelectedReasonDataStore = InMemorySelectedReasonDataImpl()
}
