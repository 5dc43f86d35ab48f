/*
 * Builds the fallback responder used when no modifier-local one is set: it asks the hosting
 * Android View to show the requested rect on screen.
 */
package app.bringintoview;

import layout.LayoutCoordinates;
import layout.LayoutCoordinatesKt;

import node.AndroidViewKt;
import node.LayoutNode;

import android.graphics.Rect;
import android.view.View;

import functions.Resource;

import core.AlertItem;

import coroutines.Continuation;

public abstract class ViewRectKt {
    private static final Rect toRect(geometry.Rect rect) {
        // The int casts drop the fraction, e.g. left 10.7 becomes 10 and right 99.9 becomes 99.
        return new Rect((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom());
    }

    public static final Rect toAndroidRect(geometry.Rect rect) {
        return toRect(rect);
    }

    public static final BringIntoViewResponder bringIntoViewSpec(final LayoutNode layoutNode) {
        return new BringIntoViewResponder() {
            @Override
            public final Object bringIntoView(LayoutCoordinates layoutCoordinates, Resource resource, Continuation continuation) {
                geometry.Rect rect;
                View view = AndroidViewKt.getView(layoutNode);
                // The supplied rect is local to the requester, so adding its root position puts it
                // in root space; e.g. local (0, 0, 50, 50) at offset (30, 40) becomes (30, 40, 80,
                // 90).
                long positionInRoot = LayoutCoordinatesKt.positionInRoot(layoutCoordinates);
                geometry.Rect rect3 = (geometry.Rect) resource.get();
                if (rect3 != null) {
                    rect = rect3.translate(positionInRoot);
                } else {
                    rect = null;
                }
                if (rect != null) {
                    // A null rect requests nothing; false for the immediate flag lets the view
                    // animate the scroll.
                    view.requestRectangleOnScreen(ViewRectKt.toAndroidRect(rect), false);
                }
                // The call finishes at once and never returns the suspend marker.
                return AlertItem.INSTANCE;
            }
        };
    }
}
