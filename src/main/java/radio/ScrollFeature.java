package radio;

/**
 * The sensitivity form of the settings.
 */
public final class ScrollFeature {

    private ScrollFeature() {
    }

    /**
     * The three option values the form's radio buttons stand for; the selected count is compared
     * with them.
     */
    public interface RadioOption {
        int firstValue();

        int secondValue();

        int thirdValue();
    }
}
