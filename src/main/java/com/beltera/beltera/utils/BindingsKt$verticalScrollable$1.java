/*
 * A LinearLayoutManager whose vertical scrolling follows the scrollable field, which defaults to
 * false, so scrolling stays off until it is set.
 */
package com.beltera.beltera.utils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BindingsKt$verticalScrollable$1 extends LinearLayoutManager {

    // Whether vertical scrolling is currently allowed
    boolean scrollable;

    @Override
    public boolean canScrollVertically() {
        // RecyclerView asks this before scrolling vertically, so false blocks vertical scrolling.
        return this.scrollable;
    }

    protected BindingsKt$verticalScrollable$1() {
        super(null);
    }

}
