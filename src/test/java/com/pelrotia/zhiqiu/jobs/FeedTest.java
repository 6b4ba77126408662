/*
 * Drives one user's path through the app's API objects: after consent and registration it
 * publishes a one-image note, finds it by title on the first discovery page, comments on it, then
 * reloads that page to read the comment count. The order is required, because the comment needs
 * the feedId found in discovery, and the count check needs the comment to be in.
 */
package com.pelrotia.zhiqiu.jobs;

import com.pelrotia.zhiqiu.business.detail.api.SubmitCommentApi;
import com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi;
import com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Publish a note, find it in the discovery feed, comment on it. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void publishedNoteShowsInDiscoveryAndTakesComments() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900000004", "writer");
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "maths notes";
        publish.desc = "chapter one";
        publish.images = "[{\"guid\":\"page1\",\"ext\":\"jpg\"}]";
        Object published = AppTestSupport.call(publish);
        // The failure message prints whatever call returned, so a non-ResponseData result shows up
        // in the report.
        assertTrue(String.valueOf(published), published instanceof ResponseData);

        ResponseData<?> page = (ResponseData<?>) AppTestSupport.call(new HomeFindPageApi(0));
        ItemCommonFeedEntity note = null;
        // If several items share the title, the last one in the list is kept.
        for (ItemCommonFeedEntity item : ((HomeFindPageEntity) page.getData()).list) {
            if ("maths notes".equals(item.title)) {
                note = item;
            }
        }
        // The message carries the page size, which tells an empty page apart from a page that
        // lacks the note.
        assertNotNull("discovery: " + ((HomeFindPageEntity) page.getData()).list.size() + " notes", note);

        Object comment = AppTestSupport.call(new SubmitCommentApi(false).setFeedId(note.feedId).setContent("nice"));
        assertTrue(comment instanceof ResponseData);
        // Discovery is fetched again rather than reusing page, because the comment count is read
        // from the backend at call time.
        page = (ResponseData<?>) AppTestSupport.call(new HomeFindPageApi(0));
        for (ItemCommonFeedEntity item : ((HomeFindPageEntity) page.getData()).list) {
            if (note.feedId.equals(item.feedId)) {
                assertEquals(1, item.commentNum);
            }
        }
    }
}
