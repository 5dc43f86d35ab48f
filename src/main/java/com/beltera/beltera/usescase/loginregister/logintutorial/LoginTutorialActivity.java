/*
 * Runs a paged tutorial: setupViews inflates the data-bound layout, fills a ViewPager2 from
 * TutorialPagerAdapter, links a TabLayout to it and wires navigation into an activity-scoped
 * LoginTutorialViewModel. The view model receives NextPageAction and PrevPageAction, which call
 * back into nextPage and prevPage here, so bound views can move the pager through it. A
 * page-change callback copies each selected index into the view model's pageIndex, sends a
 * per-page analytics event and relabels the login button with a string translated by the shared
 * StringCache. The login button advances one page, or finishes the activity when the pager already
 * shows its last page. The binding and the copies cache must be set by setupViews before the other
 * methods run, because they check them and throw if they are still null.
 */
package com.beltera.beltera.usescase.loginregister.logintutorial;

import adapters.TutorialPagerAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.binding.LoginTutorialBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

import adapters.AlertContextKt;
import adapters.StringCache;

public final class LoginTutorialActivity extends BaseActivity {
    /**
     * Set only in setupViews; the click listener, the page callback, nextPage and prevPage check
     * it and throw UninitializedPropertyAccessException if it is still null.
     */
    private LoginTutorialBaseBinding binding;
    /**
     * Shared StringCache instance taken in setupViews; it is bound into the layout and also
     * translates the button labels on each page change.
     */
    private StringCache copies;

    public LoginTutorialViewModel viewModel;

    /**
     * Returns the view model set by setupViews; before that it throws
     * UninitializedPropertyAccessException, so the trailing return of null is never reached.
     */
    public final LoginTutorialViewModel getViewModel() {
        LoginTutorialViewModel loginTutorialViewModel = this.viewModel;

        if (loginTutorialViewModel != null) {
            return loginTutorialViewModel;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Throws on null before the field is touched, so the field never holds null after a call.
     */
    public final void setViewModel(LoginTutorialViewModel loginTutorialViewModel) {
        Intrinsics.checkNotNullParameter(loginTutorialViewModel, "<set-?>");
        this.viewModel = loginTutorialViewModel;
    }

    @Override
    public void setupViews() {
        // Inflates the layout resource and makes it the content view, returning its generated
        // binding; the cast below assumes that binding is a LoginTutorialBaseBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, 2131558435);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");

        this.binding = (LoginTutorialBaseBinding) contentView;

        this.copies = StringCache.Companion.getInstance();

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (this.copies == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
        }

        // The string cache goes into the layout's viewModel variable, while the
        // LoginTutorialViewModel itself goes into the presenter variable further down.
        binding.setViewModel(copies);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The adapter must be in place before the TabLayoutMediator is attached, because attach
        // throws if the ViewPager2 has no adapter.
        binding.viewPager.setAdapter(new TutorialPagerAdapter(this));

        // ViewModelProvider keeps one instance per activity scope, so after a configuration change
        // this returns the earlier view model, and the two actions below replace the old ones with
        // actions bound to this activity.
        setViewModel(LoginTutorialViewModel.Companion.create(this));

        getViewModel().setNextPage(new NextPageAction(this));
        getViewModel().setPrevPage(new PrevPageAction(this));

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The presenter is set only after both actions exist, so binding expressions that call
        // getNextPage or getPrevPage find them set instead of throwing.
        binding.setPresenter(getViewModel());

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (LoginTutorialActivity.this.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                int currentItem = binding.viewPager.getCurrentItem();

                // With no adapter the count is taken as 1, so the last index is 0; with five
                // pages, index 4 finishes the activity and index 2 moves to 3.
                RecyclerView.Adapter adapter = binding.viewPager.getAdapter();

                // On the last page the button closes the tutorial, otherwise it moves forward
                if (currentItem == (adapter != null ? adapter.getItemCount() : 1) - 1) {
                    LoginTutorialActivity.this.finish();
                    return;
                }

                LoginTutorialActivity.this.nextPage();
            }
        });

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Without a lifecycle owner, LiveData used in the layout expressions would not update the
        // views.
        binding.setLifecycleOwner(this);

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The strategy leaves each tab unlabelled; the mediator only keeps one tab per page and
        // keeps tab selection and pager position in step.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public final void onConfigureTab(TabLayout.Tab tab, int i) {
                Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
            }
        });

        tabLayoutMediator.attach();

        // Registered last, so the callback's uses of binding, copies and the view model find all
        // three already set.
        registerPageListener();
    }

    private void registerPageListener() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // The index is published before the branches, so pageIndex stays current even for
                // indices above 4, which get no event and no label change.
                getViewModel().getPageIndex().setValue(Integer.valueOf(i));

                // Pages 0 to 3 each send their own event and set the button to the same string
                // resource; page 4 sends its event and uses a different resource, and moving back
                // from 4 restores the label because each lower page sets it again.
                if (i != 0) {

                    if (i != 1) {

                        if (i != 2) {

                            if (i != 3) {

                                if (i == 4) {

                                    AlertContextKt.sendAnalyticsEvents(LoginTutorialActivity.this, "SAFY_EVENT_tutorial_5");


                                    if (LoginTutorialActivity.this.binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    }

                                    TextView textView = binding.loginButton;

                                    if (LoginTutorialActivity.this.copies == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                                    }

                                    String string = LoginTutorialActivity.this.getString(2131951616);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                                    textView.setText(copies.getTranslation(string));

                                }

                            } else {

                                AlertContextKt.sendAnalyticsEvents(LoginTutorialActivity.this, "SAFY_EVENT_tutorial_4");


                                if (LoginTutorialActivity.this.binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                TextView textView2 = binding.loginButton;

                                if (LoginTutorialActivity.this.copies == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("copies");
                                }

                                String string = LoginTutorialActivity.this.getString(2131952058);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                textView2.setText(copies.getTranslation(string));
                            }
                        } else {

                            AlertContextKt.sendAnalyticsEvents(LoginTutorialActivity.this, "SAFY_EVENT_tutorial_3");

                            if (LoginTutorialActivity.this.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            }

                            TextView textView3 = binding.loginButton;

                            if (LoginTutorialActivity.this.copies == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("copies");
                            }

                            String string2 = LoginTutorialActivity.this.getString(2131952058);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            textView3.setText(copies.getTranslation(string2));
                        }

                    } else {

                        AlertContextKt.sendAnalyticsEvents(LoginTutorialActivity.this, "SAFY_EVENT_tutorial_2");


                        if (LoginTutorialActivity.this.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }

                        TextView textView4 = binding.loginButton;

                        if (LoginTutorialActivity.this.copies == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("copies");
                        }

                        String string3 = LoginTutorialActivity.this.getString(2131952058);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");

                        textView4.setText(copies.getTranslation(string3));
                    }

                } else {

                    AlertContextKt.sendAnalyticsEvents(LoginTutorialActivity.this, "SAFY_EVENT_tutorial_1");


                    if (LoginTutorialActivity.this.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    TextView textView5 = binding.loginButton;

                    if (LoginTutorialActivity.this.copies == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("copies");
                    }

                    String string4 = LoginTutorialActivity.this.getString(2131952058);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    textView5.setText(copies.getTranslation(string4));
                }
            }
        });
    }

    /**
     * Reached from the login button and from NextPageAction; ViewPager2 clamps the target to the
     * adapter's range, so on the last page the pager stays where it is.
     */
    public final void nextPage() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    /**
     * Reached through PrevPageAction; on page 0 the target of -1 is clamped back to 0.
     */
    public final void prevPage() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
    }
}
