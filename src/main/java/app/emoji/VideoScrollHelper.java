/*
 * Auto-plays the feed video that is most on screen in a linear RecyclerView. The helper registers
 * itself as a scroll listener. On idle, or during slow scrolls, playBestVideo scores each visible
 * FeedItem player by visible area into candidates, and pickBestVideo sorts them to pick a winner.
 * The winner is started or resumed, and other playing candidates are paused through VideoManager.
 * onHostPause and onHostResume reuse the candidates from the last pass without measuring again.
 */
package app.emoji;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;

import app.home.cell.FeedItem;
import app.list.ModelAdapter;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoScrollHelper extends RecyclerView.OnScrollListener {

    /**
     * True from drag or settle until idle; onScrolled only re-evaluates while it is set.
     */
    public boolean scrolling;
    /**
     * Holds the scores from the latest playBestVideo run, sorted in place by pickBestVideo with
     * the highest score first.
     */
    public List<Pair<Float, FeedItem>> candidates = new ArrayList<>();

    public VideoScrollHelper(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    public void playBestVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        ModelAdapter adapter = (ModelAdapter) recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        if (adapter.getItemCount() == 0) {
            // do nothing
            return;
        }

        candidates.clear();

        // calculate best video
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        // Visible positions can be -1 when nothing is laid out, so negatives are skipped, and
        // positions past the model list end the loop.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            if (i < 0) {
                continue;
            }
            if (i >= adapter.models.size()) {
                break;
            }

            ListItem item = (ListItem) adapter.models.get(i);
            if (item instanceof FeedItem) {
                FeedItem feedItem = (FeedItem) item;
                FrameLayout player = feedItem.getVideoPlayer();
                if (player != null) {
                    float visibleP;

                    // Positions 0 and 1 are scored 1 without measuring, so a top player beats any
                    // measured one, and a tie goes to the earlier position.
                    if (i < 2) {
                        visibleP = 1;
                    } else { // computer visible
                        Rect totalRect = new Rect();
                        player.getDrawingRect(totalRect);
                        // Example: a 600x400 player (240000 px) showing 600x200 scores
                        // 120000/240000 = 0.5, which is enough to play because only scores below
                        // 0.5 are rejected.
                        int total = totalRect.width() * totalRect.height();

                        Rect visibleRect = new Rect();
                        Point offSet = new Point();
                        boolean visible = player.getGlobalVisibleRect(visibleRect, offSet);

                        int visibleArea = 0;
                        if (visible && total > 0) {
                            visibleArea = visibleRect.width() * visibleRect.height();
                            visibleP =  (float) visibleArea / (float) total;
                        } else {
                            visibleP = 0;
                        }
                    }

                    candidates.add(new Pair<>(visibleP, feedItem));
                }
            }
        }

        // find CustomVideoPlayer
        List<Pair<Float, FeedItem>> sortedItems = candidates;
        // pickBestVideo sorts the list in place, so sortedItems and candidates are the same list
        // with the highest score first.
        CustomVideoPlayer player = pickBestVideo(sortedItems);
        if (player == null) {
            VideoManager.pauseAll();
            return;
        }

        int state = player.getCurrentState();
        // States 0, 6 and 7 start playback, state 5 resumes, and any other state leaves the player
        // as it is.
        if (state == 0 || state == 7 || state == 6) {
            player.startPlay();
        } else if (state == 5) {
            player.resumePlay();
        }

        if (sortedItems.size() <= 1) {
            return;
        }

        // pause others
        for (int i = 1; i < sortedItems.size(); i++) {
            FeedItem feedItem = (FeedItem) sortedItems.get(i).second;
            CustomVideoPlayer videoPlayer = feedItem.getVideoPlayer();
            if (videoPlayer.isPlaying()) {
                String key = videoPlayer.getKey();
                VideoManager.getInstance(key)
                        .pause(key);
            }
        }
    }

    public final CustomVideoPlayer pickBestVideo(List<Pair<Float, FeedItem>> items) {
        if (ViewUtils.isEmpty(items)) {
            return null;
        }

        // Collections.sort is stable, so equal scores keep their list order.
        Collections.sort(items, (o1, o2) -> o2.first.compareTo(o1.first));

        Pair<Float, FeedItem> sortedItem = ViewUtils.getFirst(items);

        if (sortedItem == null) {
            return null;
        }

        CustomVideoPlayer player = sortedItem.second.getVideoPlayer();
        // A best score below 0.5 pauses that player and returns null, which makes playBestVideo
        // pause everything.
        if (player != null && sortedItem.first < 0.5f) {
            String key = player.getKey();
            VideoManager.getInstance(key).pause(key);
            player = null;
        }

        return player;
    }

    public void onHostPause() {
        VideoManager.pauseAll();
        // Everything is paused first; the best stored candidate, if it scored at least 0.5, then
        // reports its play time.
        if (ViewUtils.isEmpty(candidates)) {
            return;
        }
        CustomVideoPlayer player = pickBestVideo(candidates);
        if (player == null) {
            return;
        }
        player.reportPlayTime();
    }

    public void onHostResume() {
        if (ViewUtils.isEmpty(candidates)) {
            return;
        }
        CustomVideoPlayer player = pickBestVideo(candidates);
        if (player == null) {
            return;
        }
        // Scores come from the last scroll pass; the play start is marked before the player
        // resumes from state 5 or starts from any other state.
        player.markPlayStart();

        int state = player.getCurrentState();
        if (state == 5) {
            player.resumePlay();
        } else {
            player.startPlay();
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (!(recyclerView.getAdapter() instanceof ModelAdapter)) {
            return;
        }

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                scrolling = false;

                // scroll to idle
                playBestVideo(recyclerView);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                // start scrolling
                scrolling = true;
                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // During a drag or fling, vertical steps under 8 pixels run the selection again, so a slow
        // scroll can switch videos before idle.
        if (scrolling && Math.abs(dy) < 8) {
            playBestVideo(recyclerView);
        }
    }
}
