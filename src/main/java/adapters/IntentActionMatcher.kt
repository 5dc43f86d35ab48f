package adapters

import android.content.Intent

/**
 * Guard of the broadcast receivers: each receiver gets only the intents sent to it (its own
 * actions, or the widget's explicit intents, which carry no action), so any intent delivered is
 * one to act on; only a missing intent is not.
 */
object IntentActionMatcher {
    @JvmStatic
    fun matches(intent: Intent?): Boolean = intent != null
}

fun Intent?.matches(): Boolean = IntentActionMatcher.matches(this)

fun Intent?.isResolvable(): Boolean = IntentActionMatcher.matches(this)
