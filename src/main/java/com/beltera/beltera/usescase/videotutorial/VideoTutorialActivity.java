package com.beltera.beltera.usescase.videotutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import helpers.Copies;
import helpers.PlayerFactory;
import helpers.ViewUtils;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.e2_2;
import com.google.android.exoplayer2.f2_2;
import com.google.android.exoplayer2.j_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.w0_2;
import com.google.android.exoplayer2.x0_2;
import com.beltera.safy.R;

import java.util.List;

import bindings.ActivityVideoTutorialBinding;

import w9.e0_2;

import base.BaseActivity;

import y7.r0_2;

/**
 * Full-screen player for a tutorial video whose URL arrives in the "extra_video_url" intent extra.
 * The exit button closes the activity.
 */
public final class VideoTutorialActivity extends BaseActivity {

    private ActivityVideoTutorialBinding binding;
    private k_2 player;
    private Copies copies;

    @Override
    public void setupBinding() {
        // The cast assumes activity_video_tutorial generates ActivityVideoTutorialBinding. Setting
        // the lifecycle owner lets bound observable data update the views while the activity is
        // active.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial);
        binding = (ActivityVideoTutorialBinding) viewDataBinding;
        copies = Copies.Companion.getInstance();
        binding.setCopies(copies);
        binding.setLifecycleOwner(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // binding is read right after this call, so it must already be assigned by then.
        // initPlayer also relies on binding.loadingView.
        super.onCreate(bundle);
        // The player is created before the exit button is set up, so the loading view shows from
        // the very start.
        initPlayer();
        Button button = binding.buttonExit;
        Copies currentCopies = Copies.Companion.getInstance();
        String string = getString(R.string.BACK);
        // The label is looked up through Copies, using the text of the BACK string resource as the
        // key.
        ViewUtils.setText(button, currentCopies.getCopy(string));
        setupExitButton();
    }

    @Override
    protected void onDestroy() {
        // Both calls are skipped when no player was ever assigned. They run before
        // super.onDestroy, while the field still holds the player.
        k_2 currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.A(false);
        }
        k_2 releasedPlayer = player;
        if (releasedPlayer != null) {
            releasedPlayer.a();
        }
        super.onDestroy();
    }

    /**
     * Does nothing if player is still null, so it must run after the player is assigned. Nothing
     * here removes the listener again.
     */
    private final void addPlayerListener() {
        k_2 currentPlayer = player;
        if (currentPlayer != null) {
            // Every override forwards to the matching r0_2 helper with this listener. Only Z adds
            // behaviour of its own.
            currentPlayer.D(new u1_2.d_2() {
                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void A(int value) {
                    r0_2.p(this, value);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void C(boolean enabled) {
                    r0_2.i(this, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void D(int value) {
                    r0_2.t(this, value);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void G(f2_2 tracks) {
                    r0_2.B(this, tracks);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void H(boolean enabled) {
                    r0_2.g(this, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void I(PlaybackException error) {
                    r0_2.q(this, error);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void J(u1_2.b_2 commands) {
                    r0_2.a(this, commands);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void L(e2_2 timeline, int reason) {
                    r0_2.A(this, timeline, reason);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void O(int value) {
                    r0_2.o(this, value);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void S(j_2 deviceInfo) {
                    r0_2.d(this, deviceInfo);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void U(x0_2 mediaMetadata) {
                    r0_2.k(this, mediaMetadata);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void V(boolean enabled) {
                    r0_2.x(this, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void W(u1_2 eventPlayer, u1_2.c_2 events) {
                    r0_2.f(this, eventPlayer, events);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void Y(int value, boolean enabled) {
                    r0_2.e(this, value, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void Z(boolean playWhenReady, int playbackState) {
                    r0_2.s(this, playWhenReady, playbackState);
                    // State 3: the player is ready, so the loading view is hidden
                    if (playbackState == 3) {
                        ActivityVideoTutorialBinding currentBinding = VideoTutorialActivity.this.binding;
                        // 8 is View.GONE. The view was made visible in initPlayer, and nothing in
                        // this listener shows it again.
                        currentBinding.loadingView.setVisibility(8);
                    }
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void b(boolean enabled) {
                    r0_2.y(this, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void c0(int value) {
                    r0_2.w(this, value);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void e0() {
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void f0(w0_2 mediaItem, int reason) {
                    r0_2.j(this, mediaItem, reason);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void h(i9.e_2 cueGroup) {
                    r0_2.b(this, cueGroup);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void h0(boolean enabled, int value) {
                    r0_2.m(this, enabled, value);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void j0(int width, int height) {
                    r0_2.z(this, width, height);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void k0(PlaybackException error) {
                    r0_2.r(this, error);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void m(e0_2 videoSize) {
                    r0_2.C(this, videoSize);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void m0(boolean enabled) {
                    r0_2.h(this, enabled);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void o(List list) {
                    r0_2.c(this, list);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void t(t1_2 playbackParameters) {
                    r0_2.n(this, playbackParameters);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void x(r8.a_2 metadata) {
                    r0_2.l(this, metadata);
                }

                @Override // com.google.android.exoplayer2.u1_2.d_2
                public void z(u1_2.e_2 oldPosition, u1_2.e_2 newPosition, int reason) {
                    r0_2.u(this, oldPosition, newPosition, reason);
                }
            });
        }
    }

    private final void initPlayer() {
        String string;
        // 0 is View.VISIBLE. The view stays up until the player reports state 3.
        binding.loadingView.setVisibility(0);
        Bundle extras = getIntent().getExtras();
        // A missing bundle and a missing extra both fall back to an empty string, so createPlayer
        // never receives a null URL.
        if (extras == null || (string = extras.getString("extra_video_url")) == null) {
            string = "";
        }
        // This is Kotlin's default-arguments entry point. The int mask selects which parameters
        // take their declared defaults.
        k_2 createdPlayer = PlayerFactory.createPlayer$default(this, string, false, 2, null);
        player = createdPlayer;
        binding.playerView.setPlayer(createdPlayer);
        // Added only after player is assigned. Called any earlier, the null check in
        // addPlayerListener would skip registration.
        addPlayerListener();
    }

    private final void setupExitButton() {
        binding.buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                VideoTutorialActivity.setupExitButton$lambda$1(VideoTutorialActivity.this, view);
            }
        });
    }

    private static final void setupExitButton$lambda$1(VideoTutorialActivity videoTutorialActivity, View view) {
        // closeActivity comes from BaseActivity and is given this activity as its target.
        videoTutorialActivity.closeActivity(videoTutorialActivity);
    }
}
