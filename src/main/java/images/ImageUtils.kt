/*
 * Wraps a bitmap drawable resource in an IconCompat; any other drawable type fails the cast.
 */
package images

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.IconCompat

fun resourceToImage(resources: Resources, id: Int): IconCompat =
    IconCompat.createWithBitmap((resources.getDrawable(id, null) as BitmapDrawable).bitmap)
