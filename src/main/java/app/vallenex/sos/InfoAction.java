package app.vallenex.sos;

import w9.EnumEntries;
import w9.EnumEntriesKt;

/**
 * Values written to the view model's info action; headerInfo writes BUTTON_SOS on click.
 */
public enum InfoAction {
    BUTTON_SOS,
    INFO;

    private static final EnumEntries entries = EnumEntriesKt.a(values());
}
