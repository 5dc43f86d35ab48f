package com.beltera.beltera

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout the mapper knows inflates through DataBindingUtil to its binding, with its bound views found. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    @Test
    fun everyMappedLayoutInflatesWithItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val field = DataBinderMapperImpl::class.java.getDeclaredField("layoutIdToIndex").apply { isAccessible = true }
        val layouts = field.get(null) as SparseIntArray
        val broken = mutableListOf<String>()
        for (i in 0 until layouts.size()) {
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            try {
                val binding: ViewDataBinding? = DataBindingUtil.inflate(LayoutInflater.from(context), layouts.keyAt(i), FrameLayout(context), false)
                if (binding == null) { broken += "$name: no binding"; continue }
                binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) }
                    .filter { it.isAccessible = true; it.get(binding) == null }
                    .forEach { broken += "$name: ${binding.javaClass.simpleName}.${it.name} not found" }
            } catch (e: RuntimeException) {
                broken += "$name: $e"
            }
        }
        assertEquals("", broken.joinToString("\n"))
    }
}
