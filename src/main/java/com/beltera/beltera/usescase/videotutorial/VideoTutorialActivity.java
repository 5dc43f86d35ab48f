package com.beltera.beltera.usescase.videotutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.PlayerFactory;
import adapters.BindingAdapters;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import com.beltera.beltera.R;

import bindings.ActivityVideoTutorialBinding;

import app.ui.BaseActivity;

/**
 * Full-screen player for a tutorial video whose URL arrives in the "extra_video_url" intent extra.
 * The exit button closes the activity.
 */
public final class VideoTutorialActivity extends BaseActivity {

    private ActivityVideoTutorialBinding binding;
    private ExoPlayer player;
    private StringCache copies;

    @Override
    public void setupViews() {
        // The cast assumes activity_video_tutorial generates ActivityVideoTutorialBinding. Setting
        // the lifecycle owner lets bound observable data update the views while the activity is
        // active.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_tutorial);
        binding = (ActivityVideoTutorialBinding) viewDataBinding;
        copies = StringCache.Companion.getInstance();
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
        StringCache currentCopies = StringCache.Companion.getInstance();
        String string = getString(R.string.BACK);
        // The label is looked up through StringCache, using the text of the BACK string resource as the
        // key.
        BindingAdapters.setText(button, currentCopies.getTranslation(string));
        setupExitButton();
    }

    @Override
    protected void onDestroy() {
        // Both calls are skipped when no player was ever assigned. They run before
        // super.onDestroy, while the field still holds the player.
        ExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
        ExoPlayer releasedPlayer = player;
        if (releasedPlayer != null) {
            releasedPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Does nothing if player is still null, so it must run after the player is assigned. Nothing
     * here removes the listener again.
     */
    private final void addPlayerListener() {
        ExoPlayer currentPlayer = player;
        if (currentPlayer != null) {
            // Only the player-state callback adds behaviour; every other callback keeps the
            // listener's default.
            currentPlayer.addListener(new Player.Listener() {
                @Override // androidx.media3.common.Player.Listener
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // State 3: the player is ready, so the loading view is hidden
                    if (playbackState == 3) {
                        ActivityVideoTutorialBinding currentBinding = VideoTutorialActivity.this.binding;
                        // 8 is View.GONE. The view was made visible in initPlayer, and nothing in
                        // this listener shows it again.
                        currentBinding.loadingView.setVisibility(8);
                    }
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
        // The player starts playing as soon as it is ready (the factory's default).
        ExoPlayer createdPlayer = PlayerFactory.create(this, string);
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
        // The exit button closes this activity.
        videoTutorialActivity.finish();
    }
}
