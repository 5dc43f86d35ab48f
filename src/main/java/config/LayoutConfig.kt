package config

import android.content.res.Configuration
import android.content.res.Resources

/** Screen-size facts of the device. */
object LayoutConfig {
    /** True on large and extra-large screens (tablets). */
    @JvmStatic
    fun isLargeScreen(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
