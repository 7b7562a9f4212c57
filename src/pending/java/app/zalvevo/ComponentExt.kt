/*
 * Picks the Koin Scope and Koin instance for an Android component, falling back to global lookups
 * when it implements neither interface.
 */
package app.zalvevo

import android.content.ComponentCallbacks
import mc.KoinComponent
import mc.KoinScopeComponent
import org.koin.core.Koin
import org.koin.core.scope.Scope

fun ComponentCallbacks.getScope(): Scope = when (this) {
    is gc.a_2 -> a()
    is KoinScopeComponent -> a()
    else -> {
        getKoin2().e().b()
    }
}

fun ComponentCallbacks.getKoin2(): Koin = if (this is KoinComponent) getKoin() else nc.a_2.a.get()
