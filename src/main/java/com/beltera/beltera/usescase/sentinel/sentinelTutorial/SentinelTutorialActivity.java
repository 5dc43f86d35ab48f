/*
 * Runs a paged tutorial. setupViews binds the layout, fills a ViewPager2 with
 * TutorialPagerAdapter, and gets the activity-scoped view model, handing it NextPage and PrevPage
 * references back to this activity. It then registers a page callback that copies each selected
 * position into the view model's currentPage and resets the next button's label. The next button
 * moves forward one page, or finishes on the last page; the close button always finishes. binding
 * and copies are only assigned in setupViews, so the other methods throw an uninitialized-property
 * exception if they run before it.
 */
package com.beltera.beltera.usescase.sentinel.sentinelTutorial;

import kotlin.jvm.internal.Intrinsics;

import com.beltera.beltera.R;

import adapters.TutorialPagerAdapter;

import adapters.StringCache;

import app.ui.BaseActivity;

import app.ui.binding.TutorialBindingImpl;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class SentinelTutorialActivity extends BaseActivity{

    /**
     * Every reader checks this for null first and throws the Kotlin uninitialized-property
     * exception instead of failing with a plain NullPointerException.
     */
    private TutorialBindingImpl binding;
    /**
     * Assigned in setupViews or through setViewModel; getViewModel throws while it is still null.
     */
    public SentinelTutorialViewModel viewModel;
    private StringCache copies;

    /**
     * Needs binding to be set. setupViews calls this last, after the adapter and view model exist,
     * because the callback reads both.
     */
    private void setupPageCallback() {
        TutorialBindingImpl binding = SentinelTutorialActivity.this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Copies the pager position into currentPage so anything watching it follows
                // swipes as well as button presses.
                getViewModel().getCurrentPage().setValue(position);
                // copies is read once per page change but only null-checked inside a branch.
                // Positions outside 0 to 3 match no case, so they leave the button label unchanged
                // and never touch copies.
                StringCache copies = SentinelTutorialActivity.this.copies;
                // The last page shows a different label on the next button
                switch (position) {
                    // Positions 0, 1 and 2 all set the next button to str_next passed through
                    // StringCache.translate.
                    case 0:
                        TutorialBindingImpl binding = SentinelTutorialActivity.this.binding;
                        if(binding == null){
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        TextView textView = binding.nextButton;
                        if(copies == null){
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                            copies = null;
                        }
                String string = getString(R.string.str_next);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(copies.translate(string));
                        break;
                    case 1:
                        TutorialBindingImpl binding2 = SentinelTutorialActivity.this.binding;
                        if(binding2 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding2 = null;
                        }
                        TextView textView2 = binding2.nextButton;
                        if(copies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                            copies = null;
                        }
                        String string2 = getString(R.string.str_next);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        textView2.setText(copies.translate(string2));
                        break;
                    case 2:
                        TutorialBindingImpl binding3 = SentinelTutorialActivity.this.binding;
                        if(binding3 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding3 = null;
                        }
                        TextView textView3 = binding3.nextButton;
                        if(copies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                            copies = null;
                        }
                        String string3 = getString(R.string.str_next);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        textView3.setText(copies.translate(string3));
                        break;
                    // Position 3 takes its label from a resource id written as a number rather
                    // than an R constant, and still passes it through translate.
                    case 3:
                        TutorialBindingImpl binding4 = SentinelTutorialActivity.this.binding;
                        if(binding4 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding4 = null;
                        }
                        TextView textView4 = binding4.nextButton;
                        if(copies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                            copies = null;
                        }
                        String string4 = getString(2131951616);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        textView4.setText(copies.translate(string4));
                }
            }
        });
    }

    /**
     * Finishes when the pager already shows its last item, otherwise calls nextPage. With 4 items,
     * currentItem 3 equals itemCount - 1 = 3, so the activity finishes; at currentItem 2 it moves
     * to 3.
     */
    private void onNextClicked() {
        TutorialBindingImpl binding = this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        int currentItem = binding.viewPager.getCurrentItem();
        TutorialBindingImpl binding2 = this.binding;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        RecyclerView.Adapter adapter = binding2.viewPager.getAdapter();
        // With no adapter the count falls back to 1, so the last index is 0: the activity finishes
        // only from position 0 and otherwise calls nextPage.
        int itemCount = adapter != null ? adapter.getItemCount() : 1;
        if (currentItem == itemCount - 1) {
            finish();
        } else {
            nextPage();
        }
    }

    private void onCloseClicked() {
        finish();
    }

    @Override
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sentinel_tutorial);
        copies = StringCache.Companion.getInstance();

        binding.setCopies(copies);
        // The adapter receives this activity, and its item count decides when onNextClicked
        // finishes instead of advancing.
        binding.viewPager.setAdapter(new TutorialPagerAdapter(this));

        // Obtained after the adapter is set. The view model gets references back to this activity,
        // so calling onNext or onPrev runs nextPage or prevPage here.
        viewModel = SentinelTutorialViewModel.Companion.obtain(this);
        viewModel.setOnNext(new NextPage(this));
        viewModel.setOnPrev(new PrevPage(this));
        binding.setViewModel(viewModel);

        binding.nextButton.setOnClickListener(view -> onNextClicked());
        binding.closeButton.setOnClickListener(view -> onCloseClicked());

        // Without a lifecycle owner, LiveData on the bound view model would not update the layout.
        binding.setLifecycleOwner(this);

        setupPageCallback();
    }

    /**
     * Returns the stored view model or throws; the throw call does not return normally.
     */
    public final SentinelTutorialViewModel getViewModel() {
        SentinelTutorialViewModel sentinelTutorialViewModel = this.viewModel;
        if (sentinelTutorialViewModel != null) {
            return sentinelTutorialViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Requests current index plus one. onNextClicked only calls this when the pager is not on its
     * last item.
     */
    public final void nextPage() {
        TutorialBindingImpl binding = this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ViewPager2 viewPager2 = binding.viewPager;
        TutorialBindingImpl binding2 = this.binding;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        viewPager2.setCurrentItem(binding2.viewPager.getCurrentItem() + 1);
    }

    /**
     * Reached through the PrevPage reference held in the view model, and requests current index
     * minus one.
     */
    public final void prevPage() {
        TutorialBindingImpl binding = this.binding;
        if(binding == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ViewPager2 viewPager2 = binding.viewPager;
        TutorialBindingImpl binding2 = this.binding;
        if(binding2 == null){
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        viewPager2.setCurrentItem(binding2.viewPager.getCurrentItem() - 1);
    }

    public final void setViewModel(SentinelTutorialViewModel sentinelTutorialViewModel) {
        // A null argument throws before the field is replaced.
        Intrinsics.checkNotNullParameter(sentinelTutorialViewModel, "<set-?>");
        this.viewModel = sentinelTutorialViewModel;
    }
}
