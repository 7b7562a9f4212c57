package scope.util

import org.koin.core.scope.Scope

class ScopeKt {
    companion object {
        // Always fails; no scope can be resolved from the holder
        @JvmStatic
        fun currentScope(holder: ScopeKt): Scope {
            // The declared return type is never produced; every call ends here.
            throw NullPointerException()
        }
    }
}
