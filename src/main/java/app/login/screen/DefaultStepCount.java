/*
 * Supplies a fixed page count of 3 as one shared zero-argument function, which WidgetTutorial
 * passes to rememberPagerState for its pager.
 */
package app.login.screen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DefaultStepCount extends Lambda implements Function0 {
    public static final DefaultStepCount INSTANCE = new DefaultStepCount();

    DefaultStepCount() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 3;
    }
}
