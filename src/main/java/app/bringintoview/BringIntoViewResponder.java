/*
 * Implemented by whatever reveals content, given the requester's coordinates and a rect supplier.
 */
package app.bringintoview;

import layout.LayoutCoordinates;

import functions.Resource;

import coroutines.Continuation;

public interface BringIntoViewResponder {
    Object bringIntoView(LayoutCoordinates layoutCoordinates, Resource resource, Continuation continuation);
}
