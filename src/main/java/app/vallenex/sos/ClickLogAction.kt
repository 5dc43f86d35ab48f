/*
 * Callable object that logs a fixed message through logIfDebugBuildOrDefault.
 */
package app.vallenex.sos

import adapters.logIfDebugBuildOrDefault

object ClickLogAction : () -> Unit {

    fun logClick() {
        logIfDebugBuildOrDefault("click in colum")
    }

    override fun invoke() = logClick()
}
