/*
 * Builds the action text view used by BottomActions: a centered AppTextView at 16sp in darkPrimary
 * with the manrope_medium font.
 */
package runningnotification

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import theme.darkPrimary
import app.ui.views.AppTextView
import com.beltera.beltera.R

object ActionTextViewFactory {
  fun createTextView(it: Context): AppTextView {
    return AppTextView(it).apply {
      textSize = 16f
      // Converts the Compose color to an ARGB int for the View API.
      setTextColor(darkPrimary.toArgb())
      textAlignment = TextView.TEXT_ALIGNMENT_CENTER
      typeface = ResourcesCompat.getFont(context, R.font.manrope_medium)
    }
  }
}
