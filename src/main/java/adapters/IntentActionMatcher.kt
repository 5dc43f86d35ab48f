package adapters

import android.content.Intent

/**
 * Guard of the broadcast receivers: each is registered for its own action, so an intent that
 * carries an action is one to act on.
 */
object IntentActionMatcher {
    @JvmStatic
    fun matches(intent: Intent?): Boolean = intent?.action != null
}

fun Intent?.matches(): Boolean = IntentActionMatcher.matches(this)

fun Intent?.isResolvable(): Boolean = IntentActionMatcher.matches(this)
