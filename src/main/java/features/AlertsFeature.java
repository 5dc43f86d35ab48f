package features;

/**
 * The alert recordings list of the alert detail.
 */
public final class AlertsFeature {

    private AlertsFeature() {
    }

    /**
     * Told which recording of the list was tapped (its position).
     */
    public interface AlertCallback {
        void onAlertClick(Integer position);
    }
}
