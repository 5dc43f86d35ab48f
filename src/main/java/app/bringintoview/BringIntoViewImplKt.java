/*
 * Asks the nearest responder to bring a layout node, or a rect inside it, into view. A detached
 * node or a node with no responder ends at once with AlertItem.INSTANCE. Otherwise the node's
 * coordinator and a lazy rect supplier go to the responder. The coroutine suspend marker it
 * returns is passed through so the caller can suspend, and any other result becomes
 * AlertItem.INSTANCE.
 */
package app.bringintoview;

import layout.LayoutCoordinates;

import node.LayoutNode;
import node.LayoutNodeKt;

import runtime.Lambda;

import functions.Resource;

import geometry.RectKt;

import core.AlertItem;

import coroutines.Continuation;

import suspension.IntrinsicsKt;

import units.IntSizeKt;

abstract class BringIntoViewImplKt {
    public static final Object bringIntoViewImpl(LayoutNode layoutNode, geometry.Rect rect, Continuation continuation) {
        if (!layoutNode.getNodes().isAttached()) {
            return AlertItem.INSTANCE;
        }
        final LayoutCoordinates coordinator = LayoutNodeKt.getCoordinator(layoutNode);
        BringIntoViewResponder responderFor = BringIntoViewKt.responderFor(layoutNode);
        if (responderFor == null) {
            return AlertItem.INSTANCE;
        }
        // The rect is read only when the responder calls get(), so a null request takes the
        // coordinator's size at that moment.
        final geometry.Rect rect2 = rect;
        // Supplies the requested rect, or the node's own bounds when none was given
        final class RectSupplier extends Lambda implements Resource {
            RectSupplier() {
                super(0);
            }

            @Override
            public final geometry.Rect get() {
                geometry.Rect rect3 = rect2;
                if (rect3 == null) {
                    LayoutCoordinates layoutCoordinates = coordinator;
                    // A coordinator that has detached by the time get() runs gives null, so the
                    // responder has nothing to reveal.
                    LayoutCoordinates layoutCoordinates2 = layoutCoordinates.isAttached() ? layoutCoordinates : null;
                    if (layoutCoordinates2 != null) {
                        // The fallback rect sits at the local origin with the node's size, e.g. a
                        // 200x100 node gives Rect(0, 0, 200, 100).
                        return RectKt.toRect(IntSizeKt.toSize(layoutCoordinates2.getSize()));
                    }
                    return null;
                }
                return rect3;
            }
        }
        Object bringIntoView = responderFor.bringIntoView(coordinator, new RectSupplier(), continuation);
        if (bringIntoView == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return bringIntoView;
        }
        return AlertItem.INSTANCE;
    }

    // Bit 0 of mask set means no rect was passed
    public static Object bringIntoViewImpl$default(LayoutNode layoutNode, geometry.Rect rect, Continuation continuation, int mask, Object obj) {
        // This goes through bringIntoViewSuspend, which calls bringIntoViewImpl back with the rect
        // nulled when bit 0 is set.
        return BringIntoViewSuspendKt.bringIntoViewSuspend(layoutNode, (mask & 1) != 0 ? null : rect, continuation);
    }
}
