/*
 * Lets a modifier chain carry modifiers built by a composable factory, and expands them later
 * inside a Composer. appendComposed appends a ComposedModifier holding the factory and inspector
 * info. The materialize functions fold over the chain and swap each ComposedModifier for what its
 * factory returns, inside a replaceable group.
 */
package app.compose.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.appendComposed(
    inspector: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier,
): Modifier = then(
    ComposedModifier(
        inspector = inspector,
        factory = factory,
    )
)

fun Composer.materialize(modifier: Modifier): Modifier {
    return materializeComposed(modifier)
}

// Replaces every ComposedModifier in the chain with the modifier its factory builds, recursively.
private fun Composer.materializeComposed(modifier: Modifier): Modifier {
    // A chain with no ComposedModifier is returned unchanged, and no group is started.
    if (modifier.all(NotComposedFilter)) return modifier

    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        val next =
            if (element is ComposedModifier) {
                // The factory is invoked directly with this Composer and 0 as the extra Int. Its
                // result is materialized again, so nested composed modifiers are expanded too.
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                materialize(factory(Modifier, this, 0))
            } else {
                element
            }
        // foldIn visits elements outer to inner, so the rebuilt chain keeps the original order.
        acc then next
    }
    endReplaceableGroup()
    return result
}

private object NotComposedFilter : (Modifier.Element) -> Boolean {
    override fun invoke(element: Modifier.Element): Boolean {
        return element !is ComposedModifier
    }
}

/**
 * Wraps the same expansion in an extra group opened with startReplaceGroup.
 */
fun Composer.materializeWithGroup(modifier: Modifier): Modifier {
    startReplaceGroup(439770924)
    val result = materializeComposed(modifier)
    endReplaceGroup()
    return result
}
