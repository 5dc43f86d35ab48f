package R8

/**
 * The touch-sensitivity levels stored by the server settings (getTouchSensitivity), from the
 * least tolerant (1) to the most tolerant (5); 3 is the default, and 5 the Samsung default.
 */
object SignalLevel {
    val levels = Levels

    object Levels {
        fun low() = 1
        fun mediumLow() = 2
        fun medium() = 3
        fun mediumHigh() = 4
        fun high() = 5
    }
}
