/*
 * Share page of the notes pager, which plays the profile's background music on a loop behind a
 * tappable music icon. showUserProfile downloads the track and prepares a MediaPlayer
 * asynchronously; the prepared flag gates playback, and the icon's tag records whether music is
 * playing. Pauses come from onPause, startLoadData and MusicStopEvent, which the host pager posts
 * on page changes. onDestroy releases the player and sets destroyed, so a late download builds no
 * new one.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.home.entity.event.MusicStopEvent;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubSharePagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import ui.profile.UserProfileView;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.ListHeaderBinding;

import java.io.IOException;

public class ProfileNoteSubShareFragment extends BaseNoteSubListFragment implements UserProfileView {

    /**
     * Broadcasts a stop to every observing share page; each one pauses through pauseMusic.
     */
    public static void sendMusicStopEvent() {
        LiveEventBus
                .get(MusicStopEvent.class.getSimpleName())
                .post(new MusicStopEvent());
    }

    /**
     * Created only after a successful download; released and nulled in onDestroy or on a setup
     * failure.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public String title() {
        return "分享";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile_sub_share;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return ((ListHeaderBinding) binding).listView;
    }

    @Override
    public BaseProfileNoteSubListPagePresenter createPresenter() {
        ProfileNoteSubSharePagePresenter presenter = new ProfileNoteSubSharePagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed with this fragment as lifecycle owner; each stop event pauses playback if the
        // player is ready.
        LiveEventBus
                .get(MusicStopEvent.class.getSimpleName(), MusicStopEvent.class)
                .observe(this, entity -> pauseMusic());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked by the download callback, which can finish after this point.
        destroyed = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Set by the prepared listener; until then, taps show a toast and pauseMusic returns early.
     */
    public boolean prepared;

    private boolean destroyed;

    @Override
    public void startLoadData() {
        super.startLoadData();
        // Each load starts paused: the icon shows the disabled state and the tag is set to false.
        // The click handler needs that tag, because it unboxes it.
        pauseMusic();
        ((ListHeaderBinding) binding).avatarImage.setImageResource(R.mipmap.icon_music_disable);
        ((ListHeaderBinding) binding).avatarImage.setTag(false);
        ViewUtils.setOnClick(((ListHeaderBinding) binding).avatarImage, v -> {
            if (!prepared) {
                ToastUtils.show("音频资源准备中～");
                return;
            }
            // Without a page entity from the presenter, the tap does nothing.
            ItemUserProfilePageEntity profilePageEntity = ((ProfileNoteSubSharePagePresenter) presenter).getPageEntity();
            if (profilePageEntity == null) {
                return;
            }
            // the tag holds whether the music is currently playing
            boolean started = (boolean) ((ListHeaderBinding) binding).avatarImage.getTag();
            // Toggles from the tag: false starts playback, shows the enabled icon and stores true;
            // true pauses, shows the disabled icon and stores false.
            if (started) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
            ((ListHeaderBinding) binding).avatarImage.setImageResource(started ? R.mipmap.icon_music_disable : R.mipmap.icon_music_enable);
            ((ListHeaderBinding) binding).avatarImage.setTag(!started);
        });
        ViewUtils.setOnClick(((ListHeaderBinding) binding).titleText, v -> {
            ProfileShareSelectFeedActivity.launch(getUid());
        });
    }

    @Override
    public void setFollowed(boolean followed) {
        // Followed hides both the title and the music icon; not followed shows both. The title's
        // change is also passed to VdsAgent, but the icon's is not.
        if (followed) {
            TextView titleText = ((ListHeaderBinding) binding).titleText;
            titleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleText, View.GONE);
            ((ListHeaderBinding) binding).avatarImage.setVisibility(View.GONE);
        } else {
            TextView titleText = ((ListHeaderBinding) binding).titleText;
            titleText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleText, View.VISIBLE);
            ((ListHeaderBinding) binding).avatarImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops music while the page is not in the foreground.
        pauseMusic();
    }

    /**
     * Does nothing before the player is prepared. Resetting the icon and tag to false means the next tap
     * starts playback again.
     */
    public final void pauseMusic() {
        if (mediaPlayer == null || !prepared) {
            return;
        }
        ((ListHeaderBinding) binding).avatarImage.setImageResource(R.mipmap.icon_music_disable);
        ((ListHeaderBinding) binding).avatarImage.setTag(false);
        mediaPlayer.pause();
    }

    @Override
    public void showUserProfile(ItemUserProfilePageEntity entity) {
        // Returns early when there is no music URL, and once a player exists no new download
        // starts.
        if (TextUtils.isEmpty(entity.getBgmUrl())) {
            return;
        }
        if (mediaPlayer != null) {
            return;
        }
        ViewUtils.download(entity.getBgmUrl(), musicUrl -> {
            if (TextUtils.isEmpty(musicUrl)) {
                return;
            }
            // Rechecked in the callback, because another download may have created a player first
            // or the page may already be destroyed.
            if (mediaPlayer != null || destroyed) {
                return;
            }

            try {
                mediaPlayer = new MediaPlayer();
                // prepareAsync returns at once; prepared only turns true when this listener runs,
                // and looping keeps the track repeating.
                mediaPlayer.setOnPreparedListener(mp -> {
                    prepared = true;
                });
                mediaPlayer.setDataSource(musicUrl);
                mediaPlayer.setLooping(true);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On a bad data source, the half-built player is released and nulled, so a later
                // showUserProfile can try again.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }
}
