/*
 * Public entry for a node's responder; returns null only for detached nodes.
 */
package app.bringintoview;

import node.LayoutNode;

public abstract class BringIntoViewKt {
    public static final BringIntoViewResponder responderFor(LayoutNode layoutNode) {
        return BringIntoViewInternalKt.resolveResponder(layoutNode);
    }
}
