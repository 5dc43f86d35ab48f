package app.auth.sms;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * State of the validation forms (fragment_validate_name, fragment_validate_sms): the text typed,
 * whether it is valid, the progress of the request, and the submit action the screen sets.
 */
public class CredentialsViewModel extends ViewModel {
    private final MutableLiveData<String> inputText = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validState = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    private final ObservableField<String> inputValue = new ObservableField<>();
    private Function0<Unit> resource;

    public MutableLiveData<String> getInputText() {
        return inputText;
    }

    public MutableLiveData<Boolean> getValidState() {
        return validState;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public ObservableField<String> getInputValue() {
        return inputValue;
    }

    /**
     * The submit action; null until the screen sets one.
     */
    public Function0<Unit> getResource() {
        return resource;
    }

    public void setResource(Function0<Unit> resource) {
        this.resource = resource;
    }
}
