/*
 * Robolectric tests that drive the in-app web page and the share sheet against the test backend
 * held by AppTestSupport. Each test first accepts consent with agree and registers a user. It then
 * opens a CommonWebViewActivity through open, or a note detail through DetailJobsTest. Bridge
 * calls are made by calling handleJsCall directly, not from page script. Results are read either
 * from Robolectric shadows (loaded URL and headers, latest dialog, started activities) or from the
 * shared server store, which is polled with AppTestSupport.await.
 */
package com.pelrotia.zhiqiu.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

import app.client.core.share.ShareChannel;
import app.databinding2.StudyShareCardBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** In-app web pages with their JS bridge, and the share sheet a page asks for. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebJobsTest {

    /** The intent CommonWebViewActivity.start builds (it starts from the current activity). */
    private static CommonWebViewActivity open(String url, String title) {
        // The intent is built by hand with the application as sender, carrying the same URL and
        // title extras; setup() takes the activity through create, start and resume, so the web
        // view has already been asked to load the URL when this returns.
        Intent intent = new Intent(AppTestSupport.app(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_URL, url).putExtra(CommonWebViewActivity.KEY_TITLE, title);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void webPageLoadsWithTheSessionAndAnswersTheBridge() throws Exception {
        AppTestSupport.agree();
        CommonUserInfoEntity user = AppTestSupport.register("13900008101", "webreader");
        CommonWebViewActivity page = open("https://h5.delta.example/rules", "Rules");
        ShadowWebView web = Shadows.shadowOf(page.webView);
        assertEquals("https://h5.delta.example/rules", web.getLastLoadedUrl());
        // The signed-in user's token from register is expected as the SESSIONID header on the page
        // load, so the page is fetched with the app session.
        assertEquals(user.getToken(), web.getLastAdditionalHttpHeaders().get("SESSIONID"));

        AtomicReference<String> info = new AtomicReference<>();
        // The bridge answers through the callback, possibly off the main thread, so the value
        // lands in an AtomicReference and the test polls until it is set.
        page.webView.handleJsCall("getClientInfo", info::set, "");
        AppTestSupport.await(() -> info.get() != null);
        // The uid is matched as a quoted JSON string field, and the whole payload is the failure
        // message so a mismatch shows what the bridge sent.
        assertTrue(info.get(), info.get().contains("\"uid\":\"" + user.userInfo.getUid() + "\""));
        page.webView.handleJsCall("goBack", data -> { }, "");
        // The goBack bridge call ends this page, which shows up as isFinishing turning true.
        AppTestSupport.await(page::isFinishing);
    }

    @Test
    public void pageShareButtonOpensTheSheetWithTheInstalledChannels() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900007901", "websharer");
        CommonWebViewActivity page = open("https://events.gamma.example/act", "");
        // The payload gives the page URL, the share text and shareH5orFeed set to 1; the callback
        // ignores the answer because the test only looks at the dialog.
        page.webView.handleJsCall("customShareBt", data -> { },
                "{\"messageH5URL\":\"https://events.gamma.example/act\",\"messageText\":\"join\",\"shareH5orFeed\":1}");
        // Running the main looper lets the sheet be shown before getLatestDialog reads it.
        AppTestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The first child of the dialog's content frame is the card's bound root view, so
        // getBinding returns the sheet's StudyShareCardBinding.
        StudyShareCardBinding card = DataBindingUtil.getBinding(
                ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0));
        // The page's panel leaves out the first channel (IM friends): WeChat Moments, QQ, QZone, Weibo.
        assertEquals(4, card.rightLayout.getChildCount());
        AppTestSupport.tap(card.rightLayout.getChildAt(0));
        assertFalse(sheet.isShowing());
    }

    /**
     * The store's share list is read while holding the store's monitor, since backend threads add
     * to it while the test polls; a record matches only when id, type "feed" and channel all equal
     * the given values (feedId must not be null).
     */
    static boolean shareRecorded(String feedId, String channel) {
        synchronized (AppTestSupport.server.store) {
            return AppTestSupport.server.store.shares.stream()
                    .anyMatch(m -> feedId.equals(m.get("id")) && "feed".equals(m.get("type")) && channel.equals(m.get("channel")));
        }
    }

    @Test
    public void noteSharedFromItsDetailThroughTheSheetReportsTheShare() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900007902", "sharedauthor");
        // The note is published by the first user, and the second register makes the sharer the
        // signed-in user, so the share comes from someone other than the author.
        String feedId = HomeJobsTest.publish("shared note");
        AppTestSupport.register("13900007903", "sharer");
        FeedPhotoDetailActivity detail = DetailJobsTest.openPhoto(feedId);
        // The taps are made only after the presenter holds the feed's data.
        AppTestSupport.await(() -> detail.presenter.getItemFeedData() != null);
        Thread.sleep(1100); // the app drops a tap within a second of the previous test's last tap
        AppTestSupport.tap(detail.binding.avatarImage);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Thread.sleep(1100);
        AppTestSupport.tap(DetailJobsTest.sheetEntry(ShareChannel.QQ.getChannelText()));
        // A QQ share is recorded on the backend with channel "qq" without any answer from outside
        // the app.
        AppTestSupport.await(() -> shareRecorded(feedId, "qq"));
        assertFalse(sheet.isShowing());

        // Weibo: the share goes to the Weibo app, whose answer comes back as the detail's activity result.
        Thread.sleep(1100);
        AppTestSupport.tap(detail.binding.avatarImage);
        Thread.sleep(1100);
        AppTestSupport.tap(DetailJobsTest.sheetEntry(ShareChannel.WEIBO.getChannelText()));
        AtomicReference<Intent> toWeibo = new AtomicReference<>();
        // getNextStartedActivity consumes each started intent, so intents aimed at other packages
        // are dropped while polling for the one to the Weibo package.
        AppTestSupport.await(() -> {
            Intent next = Shadows.shadowOf(detail).getNextStartedActivity();
            if (next != null && "com.sina.weibo".equals(next.getPackage())) {
                toWeibo.set(next);
            }
            return toWeibo.get() != null;
        });
        // Until Weibo's answer comes back, no "wb" record exists, so the report waits for the
        // activity result.
        assertFalse(shareRecorded(feedId, "wb"));
        // The answer echoes the weibo_share_id taken from the outgoing intent together with an
        // answer of 0; the await after it expects this to produce the "wb" record.
        Shadows.shadowOf(detail).receiveResult(toWeibo.get(), Activity.RESULT_OK, new Intent()
                .putExtra("weibo_share_id", toWeibo.get().getStringExtra("weibo_share_id")).putExtra("weibo_share_answer", 0));
        AppTestSupport.await(() -> shareRecorded(feedId, "wb"));
    }
}
