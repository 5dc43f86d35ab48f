/*
 * Wraps a callback, so invoking this action runs it once.
 */
package app.ui.constraints

class InvokeCallbackAction(private val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
