package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of one personal-data row: a label (first value) above its value (second value).
 */
public abstract class LabelValueBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView secondValueText;
    public final TextView firstValueText;

    protected String firstValue;
    protected String secondValue;

    protected LabelValueBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView secondValueText, TextView firstValueText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.secondValueText = secondValueText;
        this.firstValueText = firstValueText;
    }

    public abstract void setFirstValue(@Nullable String firstValue);
    public String getFirstValue() {
        return firstValue;
    }

    public abstract void setSecondValue(@Nullable String secondValue);
    public String getSecondValue() {
        return secondValue;
    }

    /** The row's label is its first value. */
    public void setLabel(@Nullable String label) {
        setFirstValue(label);
    }

    /** The row's value is its second value. */
    public void setValue(@Nullable String value) {
        setSecondValue(value);
    }
}
