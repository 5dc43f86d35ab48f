package app.auth.sms;

/**
 * Screen side of the validation forms (fragment_validate_name, fragment_validate_sms): told when
 * the hint is tapped and when the form is submitted.
 */
public interface CredentialsFormState {
    void onHintClick();

    void onSubmitClick();
}
