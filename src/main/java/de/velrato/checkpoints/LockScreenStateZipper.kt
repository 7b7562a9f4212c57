/*
 * Maps pin flag, force flag, last timestamp and timeout to a pair: the pin flag unchanged, and
 * show-lock, which is true when forced or when timestamp plus timeout is at or before now.
 */
package de.velrato.checkpoints

class LockScreenStateZipper :
        (Boolean, Boolean, Long, Long) -> Pair<Boolean, Boolean> {
    override fun invoke(pinLockEnabled: Boolean, forcedShow: Boolean,
                        lastTimestamp: Long,
                        timeoutInMillis: Long) = Pair(pinLockEnabled,
                forcedShow ||
                        (timeoutInMillis + lastTimestamp <= System.currentTimeMillis()))
}
