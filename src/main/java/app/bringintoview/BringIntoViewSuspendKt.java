/*
 * Public wrappers over BringIntoViewImplKt; the $default form forwards the mask, and bit 0 drops
 * the rect so the node's own bounds are used.
 */
package app.bringintoview;

import node.LayoutNode;

import geometry.Rect;

import coroutines.Continuation;

public abstract class BringIntoViewSuspendKt {
    public static final Object bringIntoViewSuspend(LayoutNode layoutNode, Rect rect, Continuation continuation) {
        return BringIntoViewImplKt.bringIntoViewImpl(layoutNode, rect, continuation);
    }

    public static Object bringIntoViewSuspend$default(LayoutNode layoutNode, Rect rect, Continuation continuation, int mask, Object obj) {
        return BringIntoViewImplKt.bringIntoViewImpl$default(layoutNode, rect, continuation, mask, obj);
    }
}
