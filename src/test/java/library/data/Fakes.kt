package library.data

import io.reactivex.schedulers.Schedulers
import library.data.executor.PostExecutionThread
import library.data.executor.ThreadExecutor
import java.lang.reflect.Proxy

/** A store whose members fail unless the fake overrides them (`object : Store by unused() { … }`). */
inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

/** Runs the use cases' work on the calling thread. */
val sameThread = object : ThreadExecutor {
    override fun execute(command: Runnable) = command.run()
}

val trampoline = object : PostExecutionThread {
    override val scheduler = Schedulers.trampoline()
}
