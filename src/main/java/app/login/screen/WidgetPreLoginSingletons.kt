package app.login.screen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Shared composable lambdas of the widget pre-login screens: the tutorial pager's page content,
 * which shows TutorialPage(page).
 */
object WidgetPreLoginSingletons {
    private val content: @Composable PagerScope.(page: Int) -> Unit = { page ->
        WidgetPreLoginScreenKt.TutorialPage(page, currentComposer, 0)
    }

    fun pageContent(): @Composable PagerScope.(page: Int) -> Unit = content
}
