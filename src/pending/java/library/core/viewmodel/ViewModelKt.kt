/*
 * Koin scope extensions that build a ViewModel in two steps. createViewModelWithOwner gathers the
 * class, qualifier, parameters, optional state bundle and the owner's store and state registry
 * into ViewModelParameters. resolveViewModel then creates a provider from those parameters and
 * resolves the instance through it.
 */
package library.core.viewmodel

import android.os.Bundle

import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.createViewModelProvider
import org.koin.androidx.viewmodel.resolveInstance
import app.factory2.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

public fun <T : ViewModel> Scope.resolveViewModel(
    viewModelParameters: ViewModelParameters<T>
): T = this.createViewModelProvider(viewModelParameters).resolveInstance(viewModelParameters)

public fun <T : ViewModel> Scope.createViewModelWithOwner(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?,
): T {
    // The owner lambda is called once, so the store and the state registry both come from the same
    // owner.
    val ownerDefinition = owner()
    return resolveViewModel(
        ViewModelParameters(
            clazz,
            qualifier,
            parameters,
            state?.invoke(),
            ownerDefinition.store,
            ownerDefinition.stateRegistry,
        )
    )
}
