package com.beltera.beltera.usescase.alerts.alertrunninginfo;

import adapters.StringCache;
import com.beltera.beltera.databinding.AlertRunningInfoBinding;

/**
 * Holds what the alert-running info screen reads back while it builds its texts: the binding, the
 * copies, and the premium and test flags read when the screen opens.
 */
public final class AlertRunningInfoHelper {
    private static AlertRunningInfoBinding binding;
    private static StringCache copies;
    private static boolean premium;
    private static boolean test;

    private AlertRunningInfoHelper() {
    }

    public static AlertRunningInfoBinding getBinding() {
        return binding;
    }

    public static void setBinding(AlertRunningInfoBinding value) {
        binding = value;
    }

    public static StringCache getCopies() {
        return copies;
    }

    public static void setCopies(StringCache value) {
        copies = value;
    }

    public static boolean isPremium() {
        return premium;
    }

    public static void setPremium(boolean value) {
        premium = value;
    }

    public static boolean isTest() {
        return test;
    }

    public static void setTest(boolean value) {
        test = value;
    }
}
