package app.data.entity

/**
 * Sealed, so every codec subclass must be declared in this package and module.
 */
sealed class ValueCodec<Input> {
}
