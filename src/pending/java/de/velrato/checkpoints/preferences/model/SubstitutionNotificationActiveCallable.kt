package de.velrato.checkpoints.preferences.model

import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * Callable that returns the last current state of the substitution notification active switch setting
 */
internal object SubstitutionNotificationActiveCallable : Callable<SingleSource<out Boolean>> {
    /**
     * The setting is read on each call, so every subscription sees the value current at that
     * moment.
     */
    override fun call(): SingleSource<Boolean> = Single
            .just(UserPreferenceModel.instance.substitutionNotificationActive2)
}
