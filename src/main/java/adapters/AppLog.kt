package adapters

/**
 * Java facade of the debug log (AppLog.logIfDebugBuild, AppLog.logIfDebugBuildOrDefault): both
 * log through [String.logIfDebugBuild].
 */
object AppLog {
    @JvmStatic
    fun logIfDebugBuild(message: String?, tag: String) = message.logIfDebugBuild(tag)

    @JvmStatic
    @JvmOverloads
    fun logIfDebugBuildOrDefault(message: String?, tag: String = "SILOS") = message.logIfDebugBuild(tag)
}

/** Plain-call form of [String.logIfDebugBuild]. */
fun logIfDebugBuild(message: String?, tag: String = "SILOS") = message.logIfDebugBuild(tag)
