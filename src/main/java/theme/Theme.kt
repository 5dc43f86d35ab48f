package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * Kotlin form of the app theme (app.theme2.AppTheme, written in Java): Kotlin composables call it
 * as AppTheme { … }; it hands the content to the Java composable through currentComposer.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    app.theme2.AppTheme.AppTheme(darkTheme, content as Function2<Composer, Int, Unit>, currentComposer, 0, 0)
}
