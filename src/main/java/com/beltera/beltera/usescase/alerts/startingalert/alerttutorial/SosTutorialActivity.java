/*
 * Shows the SOS tutorial as a ViewPager2 with next and close buttons. setupViews inflates the
 * data-binding layout, wires the string cache, adapter, shared AlertTutorialViewModel and click
 * listeners, then registers a page-change callback. That callback pushes the selected position
 * into the view model's pageIndex and relabels the next button. The next button advances one page,
 * or finishes the activity on the last page, and nextPage and prevPage are also reachable through
 * the view model's onNext and onPrev. Everything depends on setupViews having run first, since
 * binding, copies and viewModel are unset until then.
 */
package com.beltera.beltera.usescase.alerts.startingalert.alerttutorial;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TutorialPagerBinding;

import app.ui.BaseActivity;

import adapters.StringCache;

import adapters.TutorialPagerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

public final class SosTutorialActivity extends BaseActivity {

    /**
     * Assigned once in setupViews; every read checks it and throws
     * UninitializedPropertyAccessException if setupViews has not run.
     */
    private TutorialPagerBinding binding;

    /**
     * String lookup shared by the layout's resolver and by the page callback that relabels the
     * next button.
     */
    private StringCache copies;

    public SosTutorialActivity() {
        super();
    }

    /**
     * Chooses between advancing and finishing by comparing the current position with the adapter's
     * last index.
     */
    private final void onNextClick(View view) {
        TutorialPagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        TutorialPagerBinding binding = pagerBinding;
        int pos = binding.tutorialPager.getCurrentItem();
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        binding = pagerBinding;
        // With no adapter, the item count is taken as 1, so position 0 counts as the last page.
        // With 3 pages, position 2 finishes, and positions 0 or 1 call nextPage.
        RecyclerView.Adapter adapter = binding.tutorialPager.getAdapter();
        // The last page closes the tutorial instead of advancing
        if (pos == (adapter != null ? adapter.getItemCount() : 1) - 1) {
            finish();
        } else {
            nextPage();
        }

    }

    /**
     * Finishes on any page, with no position check.
     */
    private final void onCloseClick(View view) {
        finish();
    }

    /**
     * Must run after binding, copies and viewModel are set, since the callback reads all three on
     * every page selection.
     */
    private final void setupPageChangeListener() {
        TutorialPagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        TutorialPagerBinding binding = pagerBinding;
        binding.tutorialPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
                String buttonText;
                TextView nextButton;
                super.onPageSelected(pos);
                // Every selection is written to pageIndex, whether it comes from a swipe or from
                // nextPage or prevPage, so the view model holds the visible position.
                SosTutorialActivity.this.getViewModel().getPageIndex().setValue(Integer.valueOf(pos));
                StringCache stringCache = null;
                // Positions 0 and 1 get the same label resource and position 2 gets a different
                // one; any other position leaves the button text as it was.
                if(pos != 0) {
                    if(pos != 1) {
                        if(pos == 2) {
                            TutorialPagerBinding pagerBinding = SosTutorialActivity.this.binding;
                            if(pagerBinding == null){
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                pagerBinding = null;
                            }
                            nextButton = pagerBinding.nextButton;
                            StringCache currentCopies = SosTutorialActivity.this.copies;
                            if(currentCopies == null){
                                Intrinsics.throwUninitializedPropertyAccessException("copies");
                            }else {
                                stringCache = currentCopies;
                            }
                            // The resource string is passed to the cache's getCopy, and whatever
                            // that returns becomes the button label.
                            String text = SosTutorialActivity.this.getString(2131951616);
                            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                            buttonText = stringCache.getCopy(text);
                            nextButton.setText(buttonText);
                        }
                    } else {
                        TutorialPagerBinding pagerBinding = SosTutorialActivity.this.binding;
                        if (pagerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            pagerBinding = null;
                        }
                        nextButton = pagerBinding.nextButton;
                        StringCache currentCopies = SosTutorialActivity.this.copies;
                        if (currentCopies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                        } else {
                            stringCache = currentCopies;
                        }
                        String text = SosTutorialActivity.this.getString(2131952058);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                        buttonText = stringCache.getCopy(text);
                        nextButton.setText(buttonText);
                    }
                } else {
                    TutorialPagerBinding pagerBinding = SosTutorialActivity.this.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        pagerBinding = null;
                    }
                    nextButton = pagerBinding.nextButton;
                    StringCache currentCopies = SosTutorialActivity.this.copies;
                    if (currentCopies == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                    } else {
                        stringCache = currentCopies;
                    }
                    String text = SosTutorialActivity.this.getString(2131952058);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    buttonText = stringCache.getCopy(text);
                    nextButton.setText(buttonText);
                }
            }
        });
    }

    @Override
    public void setupViews() {
        // Inflating and binding must come first, because every later step reads this.binding,
        // which throws until it is assigned here.
        TutorialPagerBinding binding = (TutorialPagerBinding)DataBindingUtil.setContentView(this, 2131558452);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(...)");
        this.binding = binding;
        this.copies = StringCache.Companion.getInstance();

        TutorialPagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        StringCache stringCache = this.copies;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        // The layout receives the same StringCache instance that the page callback later uses for
        // button labels.
        pagerBinding.setResolver(stringCache);
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        pagerBinding.tutorialPager.setAdapter(new TutorialPagerAdapter(this));
        // The view model must exist before the callbacks and the tutorial model are attached
        // below, since getViewModel throws while it is unset.
        this.setViewModel(AlertTutorialViewModel.Companion.of(this));
        // Function references bound to this activity, so invoking onNext or onPrev on the view
        // model calls nextPage or prevPage here.
        getViewModel().setOnNext(new NextPageAction(this));
        getViewModel().setOnPrev(new PrevPageAction(this));
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        pagerBinding.setTutorialModel(getViewModel());
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }

        pagerBinding.nextButton.setOnClickListener(view -> onNextClick(view));
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }

        pagerBinding.closeButton.setOnClickListener(view -> onCloseClick(view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Lets the binding observe LiveData values from the tutorial model; without a lifecycle
        // owner, those bound values would not update.
        binding.setLifecycleOwner(this);
        // Registered last because its callback reads binding, copies and viewModel, all of which
        // are assigned above.
        setupPageChangeListener();
    }

    @NotNull
    public final AlertTutorialViewModel getViewModel() {
        AlertTutorialViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel(@NotNull AlertTutorialViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public AlertTutorialViewModel viewModel;

    /**
     * Requests the page after the current one. For example, from position 1 it asks for position
     * 2, and onPageSelected then updates pageIndex and the button label.
     */
    public final void nextPage() {
        TutorialPagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        TutorialPagerBinding binding = pagerBinding;
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        binding.tutorialPager.setCurrentItem(pagerBinding.tutorialPager.getCurrentItem() + 1);
    }

    /**
     * Requests the current position minus one, the counterpart of nextPage.
     */
    public final void prevPage() {
        TutorialPagerBinding pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        TutorialPagerBinding binding = pagerBinding;
        pagerBinding = this.binding;
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pagerBinding = null;
        }
        binding.tutorialPager.setCurrentItem(pagerBinding.tutorialPager.getCurrentItem() - 1);
    }
}
