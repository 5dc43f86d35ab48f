/*
 * Shows a paged alert tutorial in a ViewPager2 fed by TutorialPagerAdapter, with a next button and
 * a back button. setupViews must run first, because it creates the binding, fetches the
 * StringCache instance, attaches the adapter and obtains AlertTutorialViewModel. It also points
 * the view model's onNext and onPrev at nextPage and prevPage, and finally registers the page
 * listener. On every page change the listener copies the position into the view model's page
 * LiveData and relabels the next button. Pressing next on the last page finishes the activity, and
 * back finishes it at any page.
 */
package com.beltera.beltera.usescase.alert.alerttutorial;

import kotlin.jvm.internal.Intrinsics;

import adapters.TutorialPagerAdapter;

import app.ui.binding.BaseLayoutBinding;

import app.ui.BaseActivity;

import adapters.StringCache;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beltera.beltera.R;

public final class AlertTutorialActivity extends BaseActivity {
    /**
     * Null until setupViews runs. Every read checks it, and
     * Intrinsics.throwUninitializedPropertyAccessException always throws, so the null assignment
     * after that call never runs.
     */
    private BaseLayoutBinding binding;
    /**
     * Translation cache used to set the text of the next button. It is also handed to the layout
     * as its view-model variable.
     */
    private StringCache copies;

    /**
     * Set through setViewModel in setupViews. getViewModel throws if it is read before that.
     */
    public AlertTutorialViewModel viewModel;

    /**
     * Static accessors that let the anonymous page callback reach the private binding and copies
     * fields.
     */
    public static final BaseLayoutBinding getBinding(AlertTutorialActivity activity) {
        return activity.binding;
    }

    public static final StringCache getCopies(AlertTutorialActivity activity) {
        return activity.copies;
    }

    /**
     * Called last in setupViews, after the adapter is attached, so the first selection is reported
     * against a populated pager.
     */
    private final void setupPageListener() {
        BaseLayoutBinding baseLayoutBinding = this.binding;
        if (baseLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding = null;
        }
        baseLayoutBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The view model is updated before the label, so the page LiveData follows every
                // selection, including swipes.
                AlertTutorialActivity.this.getViewModel().getPage().setValue(Integer.valueOf(position));
                StringCache stringCache = null;
                // Positions 0 to 2 show the alerttutorial_next text and position 3 shows accept.
                // Any other position leaves the label as it was last set, so moving from page 3 to
                // page 4 keeps "accept".
                if (position == 0) {
                    BaseLayoutBinding baseLayoutBinding2 = AlertTutorialActivity.getBinding(AlertTutorialActivity.this);
                    if (baseLayoutBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        baseLayoutBinding2 = null;
                    }
                    TextView textView = baseLayoutBinding2.nextButton;
                    StringCache stringCache2 = AlertTutorialActivity.getCopies(AlertTutorialActivity.this);
                    if (stringCache2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                        stringCache2 = null;
                    }
                    String string = AlertTutorialActivity.this.getString(R.string.alerttutorial_next);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    textView.setText(stringCache2.getTranslation(string));
                } else if (position == 1) {
                    BaseLayoutBinding baseLayoutBinding3 = AlertTutorialActivity.getBinding(AlertTutorialActivity.this);
                    if (baseLayoutBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        baseLayoutBinding3 = null;
                    }
                    TextView textView2 = baseLayoutBinding3.nextButton;
                    StringCache stringCache3 = AlertTutorialActivity.getCopies(AlertTutorialActivity.this);
                    if (stringCache3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                        stringCache3 = null;
                    }
                    String string2 = AlertTutorialActivity.this.getString(R.string.alerttutorial_next);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    textView2.setText(stringCache3.getTranslation(string2));
                } else if (position == 2) {
                    BaseLayoutBinding baseLayoutBinding4 = AlertTutorialActivity.getBinding(AlertTutorialActivity.this);
                    if (baseLayoutBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        baseLayoutBinding4 = null;
                    }
                    TextView textView3 = baseLayoutBinding4.nextButton;
                    StringCache stringCache4 = AlertTutorialActivity.getCopies(AlertTutorialActivity.this);
                    if (stringCache4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                        stringCache4 = null;
                    }
                    String string3 = AlertTutorialActivity.this.getString(R.string.alerttutorial_next);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    textView3.setText(stringCache4.getTranslation(string3));
                } else if (position == 3) {
                    BaseLayoutBinding baseLayoutBinding5 = AlertTutorialActivity.getBinding(AlertTutorialActivity.this);
                    if (baseLayoutBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        baseLayoutBinding5 = null;
                    }
                    TextView textView4 = baseLayoutBinding5.nextButton;
                    StringCache stringCache5 = AlertTutorialActivity.getCopies(AlertTutorialActivity.this);
                    if (stringCache5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                    } else {
                        stringCache = stringCache5;
                    }
                    String string4 = AlertTutorialActivity.this.getString(R.string.accept);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    textView4.setText(stringCache.getTranslation(string4));
                }
            }
        });
    }

    /**
     * Handler for the next button. With an adapter of 4 items, position 3 equals 4 - 1, so the
     * activity finishes; position 1 instead advances to page 2.
     */
    private static final void onNextClicked$lambda$0(AlertTutorialActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BaseLayoutBinding baseLayoutBinding = this$0.binding;
        BaseLayoutBinding baseLayoutBinding2 = null;
        if (baseLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding = null;
        }
        int position = baseLayoutBinding.viewPager.getCurrentItem();
        BaseLayoutBinding baseLayoutBinding3 = this$0.binding;
        if (baseLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            baseLayoutBinding2 = baseLayoutBinding3;
        }
        RecyclerView.Adapter adapter = baseLayoutBinding2.viewPager.getAdapter();
        // When no adapter is attached the count is taken as 1, so only position 0 counts as the
        // last page.
        if (position == (adapter == null ? 1 : adapter.getItemCount()) - 1) {
            this$0.finish();
        } else {
            this$0.nextPage();
        }
    }

    /**
     * Back closes the whole tutorial rather than going to the previous page.
     */
    private static final void onBackClicked$lambda$1(AlertTutorialActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override // app.ui.BaseActivity
    public void setupViews() {
        // Inflates the layout through data binding and keeps the result as the screen's binding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_alert_tutorial);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        this.binding = (BaseLayoutBinding) contentView;
        // copies must be set before binding.setViewModel below reads it.
        this.copies = StringCache.Companion.getInstance();
        BaseLayoutBinding baseLayoutBinding = this.binding;
        ViewDataBinding viewDataBinding = null;
        if (baseLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding = null;
        }
        StringCache stringCache2 = this.copies;
        if (stringCache2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache2 = null;
        }
        // The layout's view-model variable receives the StringCache, not AlertTutorialViewModel.
        baseLayoutBinding.setViewModel(stringCache2);
        BaseLayoutBinding baseLayoutBinding2 = this.binding;
        if (baseLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding2 = null;
        }
        baseLayoutBinding2.viewPager.setAdapter(new TutorialPagerAdapter(this));
        // Obtained through ViewModelProvider and scoped to this activity, so the same instance
        // survives configuration changes.
        setViewModel(AlertTutorialViewModel.INSTANCE.obtain(this));
        // The view model holds these function references, which call back into this activity's
        // paging methods.
        getViewModel().setOnNext(new NextPageFunction(this));
        getViewModel().setOnPrev(new PrevPageFunction(this));
        BaseLayoutBinding baseLayoutBinding3 = this.binding;
        if (baseLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding3 = null;
        }
        baseLayoutBinding3.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                AlertTutorialActivity.onNextClicked$lambda$0(AlertTutorialActivity.this, it);
            }
        });
        BaseLayoutBinding baseLayoutBinding4 = this.binding;
        if (baseLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding4 = null;
        }
        baseLayoutBinding4.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View it) {
                AlertTutorialActivity.onBackClicked$lambda$1(AlertTutorialActivity.this, it);
            }
        });
        BaseLayoutBinding baseLayoutBinding5 = this.binding;
        if (baseLayoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewDataBinding = baseLayoutBinding5;
        }
        // Lets LiveData-backed expressions in the layout follow this activity's lifecycle.
        viewDataBinding.setLifecycleOwner(this);
        // Must come after the adapter is attached.
        setupPageListener();
    }

    public final AlertTutorialViewModel getViewModel() {
        AlertTutorialViewModel alertTutorialViewModel = this.viewModel;
        if (alertTutorialViewModel != null) {
            return alertTutorialViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Moves one page forward from the current item. ViewPager2 clamps the target to the adapter
     * range, so calling this on the last page stays there.
     */
    public final void nextPage() {
        BaseLayoutBinding baseLayoutBinding = this.binding;
        BaseLayoutBinding baseLayoutBinding2 = null;
        if (baseLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding = null;
        }
        ViewPager2 viewPager2 = baseLayoutBinding.viewPager;
        BaseLayoutBinding baseLayoutBinding3 = this.binding;
        if (baseLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            baseLayoutBinding2 = baseLayoutBinding3;
        }
        viewPager2.setCurrentItem(baseLayoutBinding2.viewPager.getCurrentItem() + 1);
    }

    /**
     * Moves one page back. On page 0 the target of -1 is clamped to 0.
     */
    public final void prevPage() {
        BaseLayoutBinding baseLayoutBinding = this.binding;
        BaseLayoutBinding baseLayoutBinding2 = null;
        if (baseLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            baseLayoutBinding = null;
        }
        ViewPager2 viewPager2 = baseLayoutBinding.viewPager;
        BaseLayoutBinding baseLayoutBinding3 = this.binding;
        if (baseLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            baseLayoutBinding2 = baseLayoutBinding3;
        }
        viewPager2.setCurrentItem(baseLayoutBinding2.viewPager.getCurrentItem() - 1);
    }

    /**
     * Rejects null through the Kotlin parameter check.
     */
    public final void setViewModel(AlertTutorialViewModel alertTutorialViewModel) {
        Intrinsics.checkNotNullParameter(alertTutorialViewModel, "<set-?>");
        this.viewModel = alertTutorialViewModel;
    }
}
