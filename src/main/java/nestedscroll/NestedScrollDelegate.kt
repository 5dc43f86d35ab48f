/*
 * Forwards nested scroll and fling events to the NestedHandler reached through the host. When no
 * host or handler is set, it returns zero offsets or velocities, so nothing is consumed. It also
 * supplies a coroutine scope from scopeSupplier, which by default reads the scope field.
 */
package nestedscroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class NestedScrollDelegate {
    var host: AppConfig? = null

    // By default hands out the scope set on this delegate, which may still be missing
    var scopeSupplier: () -> CoroutineScope? = { scope }

    var scope: CoroutineScope? = null

    val nestedHandler: NestedHandler?
        get() = host?.nestedHandler

    suspend fun nestedFlingSuspend(consumed: Velocity, available: Velocity): Velocity =
        nestedHandler?.fling(consumed, available) ?: Velocity.Zero

    fun nestedPreScroll(consumed: Offset, available: Offset, source: Int): Offset =
        nestedHandler?.preScroll(consumed, available, source) ?: Offset.Zero

    suspend fun nestedScrollSuspend(available: Velocity): Velocity =
        nestedHandler?.scroll(available) ?: Velocity.Zero

    fun nestedPreFling(available: Offset, source: Int): Offset =
        nestedHandler?.preFling(available, source) ?: Offset.Zero

    /**
     * Throws IllegalStateException when the supplier yields null, for example before any scope is
     * set.
     */
    fun requireScope(): CoroutineScope =
        scopeSupplier() ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
