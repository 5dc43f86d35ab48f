/*
 * Abstract data-binding base for the login tutorial screen. A RelativeLayout, a login Button, a
 * TabLayout and a ViewPager2 are stored once from the subclass constructor. The screen's string
 * resolver and its LoginTutorialViewModel live in protected fields that the abstract setters fill
 * and the getters return.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltera.beltera.usescase.loginregister.logintutorial.LoginTutorialViewModel;

import adapters.StringCache;

public abstract class LoginTutorialBaseBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout rootRelativeLayout;
    public final Button loginButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    protected StringCache viewModel;
    protected LoginTutorialViewModel presenter;

    /**
     * The ViewPager2 and the TabLayout are only held here; nothing in this class connects them to
     * each other.
     */
    protected LoginTutorialBaseBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       RelativeLayout rootRelativeLayout,
                                       Button loginButton,
                                       TabLayout tabLayout,
                                       ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootRelativeLayout = rootRelativeLayout;
        this.loginButton = loginButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Each subclass decides which dirty bits a new resolver sets.
     */
    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(LoginTutorialViewModel presenter);
    public LoginTutorialViewModel getPresenter() {
        return presenter;
    }
}
