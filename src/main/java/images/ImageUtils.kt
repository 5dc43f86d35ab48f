package images

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import graphics.IconCompat
import graphics.IconCompatFactory

/**
 * Throws ClassCastException when the resource is not a BitmapDrawable, such as a vector drawable.
 */
fun IconCompat.Companion.resourceToImage(resources: Resources, id: Int): IconCompat =
    IconCompatFactory.fromBitmap((resources.getDrawable(id, null) as BitmapDrawable).bitmap)
