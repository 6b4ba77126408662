package app.page.tracking.event;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * User actions reported to the tracking log: each constant records a {@link PageEvent} with the
 * page position it happened on and the ids it concerns. The latest events are kept in memory.
 */
public enum BrowseTracker {
    browse,
    community_browse,
    click,
    clickAvatar,
    viewComment,
    comment,
    like,
    share,
    follow,
    mark,
    videoPlayTime;

    public static final int MAX_EVENTS = 200;
    public static final LinkedList<PageEvent> events = new LinkedList<>();

    public PageEvent track(PagePosition position, List<?> content) {
        PageEvent event = new PageEvent(name(), (position == null ? PagePosition.other : position).name(),
                content == null ? Collections.emptyList() : new ArrayList<>(content));
        synchronized (events) {
            events.addLast(event);
            while (events.size() > MAX_EVENTS) {
                events.removeFirst();
            }
        }
        Log.d("BrowseTracker", event.action + " @" + event.position + " " + event.content);
        return event;
    }

    public static List<PageEvent> recentEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
