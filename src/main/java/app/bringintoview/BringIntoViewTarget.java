/*
 * Pairs a rect-to-rect mapping with a suspendable call that takes a rect supplier.
 */
package app.bringintoview;

import functions.Resource;

import geometry.Rect;

import coroutines.Continuation;

public interface BringIntoViewTarget {
    Rect calculateRectForParent(Rect rect);

    Object bringChildIntoView(Resource resource, Continuation continuation);
}
