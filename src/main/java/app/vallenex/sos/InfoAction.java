/*
 * Choices for the view model's selected button; headerInfo writes BUTTON_SOS.
 */
package app.vallenex.sos;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InfoAction {
    BUTTON_SOS,
    INFO;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
