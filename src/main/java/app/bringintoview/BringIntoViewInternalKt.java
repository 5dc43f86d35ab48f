/*
 * Finds a node's bring-into-view responder and moves rects between two coordinate spaces.
 */
package app.bringintoview;

import layout.LayoutCoordinates;

import node.LayoutNode;
import node.ModifierLocalKt;

import geometry.Rect;

abstract class BringIntoViewInternalKt {
    private static final Rect localRectIn(LayoutCoordinates layoutCoordinates, LayoutCoordinates layoutCoordinates2, Rect rect) {
        // The offset is the top-left of the second coordinates' bounding box seen from the first;
        // e.g. (10, 20) shifts Rect(0, 0, 5, 5) to (10, 20, 15, 25).
        long topLeft = layoutCoordinates.localBoundingBoxOf(layoutCoordinates2, false).getTopLeft();
        return rect.translate(topLeft);
    }

    public static final Rect translateRect(LayoutCoordinates layoutCoordinates, LayoutCoordinates layoutCoordinates2, Rect rect) {
        return localRectIn(layoutCoordinates, layoutCoordinates2, rect);
    }

    public static final BringIntoViewResponder resolveResponder(LayoutNode layoutNode) {
        if (!layoutNode.getNodes().isAttached()) {
            return null;
        }
        // A responder set as a modifier local wins; without one, ViewRectKt supplies a view-based
        // fallback, so only detached nodes give null.
        BringIntoViewResponder bringIntoViewResponder = (BringIntoViewResponder) ModifierLocalKt.getValue(layoutNode, BringIntoViewKeys.Responder);
        return bringIntoViewResponder == null ? ViewRectKt.bringIntoViewSpec(layoutNode) : bringIntoViewResponder;
    }
}
