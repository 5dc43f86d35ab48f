package model;

/**
 * State of the alert an alert-detail screen shows (the value of AlertDetailViewModel.alertStatus):
 * a past alert or one still running.
 */
public enum AlertStatus {
    HISTORIC,
    ACTIVE
}
