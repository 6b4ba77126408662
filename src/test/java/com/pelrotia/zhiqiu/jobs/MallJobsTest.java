/*
 * Drives the points mall end to end under Robolectric: claiming a task's points, exchanging points
 * for an order that is then deleted from its detail screen, and submitting a wish with a picture.
 * Each test prepares its account and backend data through AppTestSupport calls first, then opens
 * the real activities and follows the screens each tap starts with next(). Results are read back
 * two ways: from the adapters' models and view holders on screen, and by asking the backend again
 * through the app's own request factory, as orderList() does. The static helpers keep no state
 * between calls, so each call builds a fresh screen or request.
 */
package com.pelrotia.zhiqiu.jobs;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.api.MyOrderApi;
import com.pelrotia.zhiqiu.business.shoppingMall.api.ReceiveTaskPointApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.WishListEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.MyOrderActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.WishListActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.WishListDetailActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.WishSubmitActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.OrderDetailActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.PointsDetailFragment;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.ShoppingMallMainActivity;
import com.pelrotia.zhiqiu.business.tools.api.PublishFeedApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;

import app.shoppingmall.items.MyOrderItem;
import app.shoppingmall.items.PointTaskItem;
import app.shoppingmall.items.PointsDetailItem;
import app.shoppingmall.items.PointsHeaderItem;
import app.shoppingmall.items.WishListItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Points mall tasks and points, orders, wish list. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    /**
     * Gives the account one published note, with a single image entry, before the mall opens; the
     * points test then expects the first task in the list to report status 1. The call's result is
     * not checked here.
     */
    private static void publishNote() {
        PublishFeedApi publish = new PublishFeedApi();
        publish.title = "mall notes";
        publish.desc = "page";
        publish.images = "[{\"guid\":\"mall1\",\"ext\":\"jpg\"}]";
        AppTestSupport.call(publish);
    }

    /**
     * Returns an empty string rather than throwing while position 0 has no view holder yet, so
     * await conditions can call this before the list has laid out.
     */
    private static String headerPoints(ShoppingMallMainActivity mall) {
        RecyclerView.ViewHolder header = mall.binding.recyclerView.findViewHolderForAdapterPosition(0);
        return header == null ? "" : ((PointsHeaderItem.PointsHeaderHolder) header).binding.tvName.getText().toString();
    }

    /**
     * Publishes a note, claims its task from the task row, then checks the header total and the
     * points dialog's income tab.
     */
    @Test
    public void finishedTaskIsClaimedForPointsShownInTheDetail() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900007601", "mallpoints");
        publishNote();
        ShoppingMallMainActivity mall = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        // Waits for both a row after the header and a header total of "0", so the tap below
        // happens before any points are credited.
        AppTestSupport.await(() -> mall.presenter.adapter.getItemCount() > 1 && "0".equals(headerPoints(mall)));
        // Position 1 is cast to the task item; before the claim, the first task's status must be
        // 1.
        PointTaskItem tasks = (PointTaskItem) mall.presenter.adapter.getModel(1);
        assertEquals(1, tasks.taskEntity.getTaskList().get(0).status);

        // The view holder at position 1 is read straight away; the await above ensured the adapter
        // has that row, and the tap goes to its state view.
        View row = mall.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        PublishJobsTest.tap(row.findViewById(R.id.stats_state));
        // The header total moves from "0" to "10", the same 10 the income row shows at the end of
        // the test.
        AppTestSupport.await(() -> "10".equals(headerPoints(mall)));
        // Each poll idles the main looper for 20 ms before it reads the row again, so a rebind
        // that is still queued can run.
        AppTestSupport.await(() -> {
            // the claimed row may be rebound after the header's points arrive, on the list's next frame
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder holder = mall.binding.recyclerView.findViewHolderForAdapterPosition(1);
            return holder != null && "已完成".equals(((TextView) holder.itemView.findViewById(R.id.stats_state)).getText().toString());
        });

        // The dialog this opens is looked up by incomeRows() under the tag "points_dialog_key".
        PointsHeaderItem.showPointsDialog(null);
        AppTestSupport.await(() -> incomeRows(mall) != null);
        assertEquals(10, incomeRows(mall).detail.points);
    }

    /** The mall web page exchanges points for goods; operators then ship the order. */
    public static class Exchange implements ApiRequest {
        public String goodsName = "notebook";
        /**
         * 10 points, the amount the first test sees credited for one claimed task.
         */
        public int points = 10;
        public int type = 1;
        public String receiverName = "王五";
        public String receiverMobile = "13900007699";
        public String receiverAddressDetail = "1 School Road";

        /**
         * Route on the backend that the request layer sends this exchange to.
         */
        @Override
        public String getApi() {
            return "_test/pointsmall/order/exchange";
        }
    }

    /**
     * Sets an order's status by id; the status value is sent as given, and the order test passes
     * 3.
     */
    public static class Ship implements ApiRequest {
        public String id;
        public int status;

        Ship(String id, int status) {
            this.id = id;
            this.status = status;
        }

        @Override
        public String getApi() {
            return "_test/pointsmall/order/status";
        }
    }

    /**
     * Claims the feed task's points directly through the API instead of the mall screen, ahead of
     * the exchange in the order test.
     */
    private static void claimFeedTask() {
        publishNote();
        AppTestSupport.call(new ReceiveTaskPointApi("feed"));
    }

    /**
     * Keeps only the order rows from the adapter's models and skips any other row types; a new
     * list is built on every call, so await conditions see current contents.
     */
    private static List<MyOrderItem> orderRows(MyOrderActivity activity) {
        List<MyOrderItem> rows = new ArrayList<>();
        for (Object item : activity.presenter.adapter.models) {
            if (item instanceof MyOrderItem) {
                rows.add((MyOrderItem) item);
            }
        }
        return rows;
    }

    /**
     * Creates and ships an order through the backend, then opens it from the mall header, deletes
     * it from its detail screen and confirms it is gone on the list screen and on the backend.
     */
    @Test
    public void finishedOrderOpensItsDetailAndIsDeletedThere() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900007701", "mallbuyer");
        claimFeedTask();
        // The exchange must answer with a ResponseData whose data is a map; any other result fails
        // the test on the casts. The new order's id is read from that map.
        Map<?, ?> order = (Map<?, ?>) ((ResponseData<?>) AppTestSupport.call(new Exchange())).getData();
        AppTestSupport.call(new Ship((String) order.get("id"), 3));

        // the mall header's orders entry, the order's row, the detail's delete
        AppTestSupport.tap(mallHeader().binding.tvLike);
        // The tap on the header's orders entry started an intent; next() takes it and the orders
        // screen is built from it.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next()).setup().get();
        AppTestSupport.await(() -> orderRows(orders).size() == 1);
        // a tap on the goods name opens the detail (the row's delete has its own place)
        AppTestSupport.tap(((MyOrderItem.MyOrderItemHolder) orders.binding.recyclerView.recyclerView
                .findViewHolderForAdapterPosition(0)).binding.collectCountText);
        // The detail screen is built from the intent that the tap on the goods name started.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next()).setup().get();
        assertEquals(3, detail.presenter.adapter.getItemCount());
        // The detail's delete, as the comment above the orders tap names it; the detail closing
        // and the list emptying are awaited separately.
        AppTestSupport.tap(detail.binding.largerText);
        AppTestSupport.await(detail::isFinishing);
        AppTestSupport.await(() -> orderRows(orders).isEmpty());
        // Read from the backend rather than the screen, so the deletion is checked at the server
        // too.
        assertTrue(orderList().list.isEmpty());
    }

    /**
     * Idles first so queued clicks can call startActivity; the intent is removed from the shadow's
     * queue, and the result is null if nothing was started.
     */
    private static Intent next() {
        AppTestSupport.idle();
        return Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
    }

    /** The points mall opened, its header (points, orders, wishes) on screen. */
    private static PointsHeaderItem.PointsHeaderHolder mallHeader() {
        // A new mall activity is built on each call; findViewHolderForAdapterPosition stays null
        // until the list has laid out its first row, hence the wait.
        ShoppingMallMainActivity mall = Robolectric.buildActivity(ShoppingMallMainActivity.class).setup().get();
        AppTestSupport.await(() -> mall.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (PointsHeaderItem.PointsHeaderHolder) mall.binding.recyclerView.findViewHolderForAdapterPosition(0);
    }

    /**
     * Fetches the order list with MyOrderApi and stores the data in an AtomicReference. Only
     * onSucceed sets it, so the await ends only after a successful reply, and the caller gets that
     * page's entity.
     */
    private static MyOrderEntity orderList() {
        AtomicReference<MyOrderEntity> page = new AtomicReference<>();
        RequestFactory.requestFor(AppTestSupport.app()).setApi(new MyOrderApi(""))
                .execute(new ResponseCallback<ResponseData<MyOrderEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<MyOrderEntity> data) {
                        page.set(data.getData());
                    }
                });
        AppTestSupport.await(() -> page.get() != null);
        return page.get();
    }

    /**
     * Runs at a fixed 360x640 dp screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void wishWithAPictureIsSubmittedAndListed() throws Exception {
        AppTestSupport.agree();
        AppTestSupport.register("13900007801", "mallwisher");
        // Registers the test media provider under the "media" authority, and one 300x400 album
        // photo, which is the single child the picker's list is awaited to show.
        Robolectric.setupContentProvider(PublishJobsTest.MediaStoreProvider.class, "media");
        PublishJobsTest.albumPhoto("IMG_7801.jpg", 300, 400);
        // Storage permissions are granted before the picker opens.
        Shadows.shadowOf(AppTestSupport.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // the mall header's wishes entry, the list's submit, the add-picture image
        AppTestSupport.tap(mallHeader().binding.tvDesc);
        // The wish list screen is built from the intent started by the tap on the header's wishes
        // entry.
        WishListActivity wishes = Robolectric.buildActivity(WishListActivity.class, next()).setup().get();
        // an empty list offers its own submit row (the floating button is hidden there)
        String submitWord = "提交心愿";
        AppTestSupport.await(() -> WalletJobsTest.withText(wishes.getWindow().getDecorView(), submitWord) != null);
        AppTestSupport.tap(WalletJobsTest.withText(wishes.getWindow().getDecorView(), submitWord));
        // The controller is kept so the submit screen can be paused, stopped and restarted around
        // the picker.
        ActivityController<WishSubmitActivity> submitScreen = Robolectric.buildActivity(WishSubmitActivity.class, next()).setup();
        WishSubmitActivity submit = submitScreen.get();
        // a link typed before the picture is picked stays when the screen comes back
        AppTestSupport.idle();
        submit.binding.secondEditText.setText("https://shop.example/lamp");
        AppTestSupport.tap(submit.binding.imageView);
        // Stops the submit screen as if the picker covered it, so the restart below checks that
        // the typed link survives.
        submitScreen.pause().stop();
        // The request intent is also passed to receiveResult below so the result is delivered
        // against that request.
        Intent pick = Shadows.shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(SelectImageAlbumActivity.class.getName(), pick.getComponent().getClassName());
        // the album picker in its simple style answers with the picture tapped
        SelectImageAlbumActivity picker = Robolectric.buildActivity(SelectImageAlbumActivity.class, pick).setup().get();
        AppTestSupport.await(() -> picker.albumFragment != null && picker.albumFragment.getRecyclerView() != null
                && picker.albumFragment.getRecyclerView().getChildCount() == 1);
        AppTestSupport.tap(picker.albumFragment.getRecyclerView().getChildAt(0));
        AppTestSupport.await(picker::isFinishing);
        // Delivers the picker's result code and data to the submit screen, standing in for the
        // system's activity result.
        Shadows.shadowOf(submit).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
        // Brought back to the foreground after the result arrives, before the name is typed and
        // the wish is sent.
        submitScreen.restart().resume();
        AppTestSupport.idle();
        submit.binding.firstEditText.setText("a desk lamp");
        AppTestSupport.tap(submit.binding.largeTextView);
        AppTestSupport.await(submit::isFinishing);

        // A fresh list screen loads the wishes from the backend again instead of reusing the
        // earlier screen.
        WishListActivity list = Robolectric.buildActivity(WishListActivity.class).setup().get();
        AppTestSupport.await(() -> list.presenter.adapter.getItemCount() > 0
                && list.presenter.adapter.getModel(0) instanceof WishListItem);
        WishListEntity.ListBean wish = ((WishListItem) list.presenter.adapter.getModel(0)).wish;
        assertEquals("a desk lamp", wish.goodsName);
        assertEquals("https://shop.example/lamp", wish.goodsUrl);
        assertEquals(1, wish.goodsImages.size());

        // the row's click opens the read-only detail with the wish's name and its picture strip
        Shadows.shadowOf(AppTestSupport.app()).clearNextStartedActivities();
        // The earlier started intents were cleared just above, so the next started intent is the
        // one this launch creates.
        WishListDetailActivity.launchWithWish(wish);
        Intent next = Shadows.shadowOf(AppTestSupport.app()).getNextStartedActivity();
        WishListDetailActivity detail = Robolectric.buildActivity(WishListDetailActivity.class, next).setup().get();
        assertEquals("a desk lamp", detail.binding.firstEditText.getText().toString());
        assertFalse(detail.binding.firstEditText.isEnabled());
        assertEquals(2, detail.binding.linearLayout.getChildCount());
    }

    /**
     * Returns the first model of the points dialog's child page whose tabType is 1, once that
     * page's presenter has loaded a PointsDetailItem there. The result is null while the dialog is
     * not yet added under "points_dialog_key", or while no such page has loaded, so the caller's
     * await keeps polling. Each child fragment is cast to PointsDetailFragment.
     */
    private static PointsDetailItem incomeRows(ShoppingMallMainActivity mall) {
        AppTestSupport.idle();
        Fragment dialog = mall.getSupportFragmentManager().findFragmentByTag("points_dialog_key");
        if (dialog == null) {
            return null;
        }
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            PointsDetailFragment page = (PointsDetailFragment) f;
            if (page.tabType == 1 && page.presenter != null && page.presenter.adapter.getItemCount() > 0
                    && page.presenter.adapter.getModel(0) instanceof PointsDetailItem) {
                return (PointsDetailItem) page.presenter.adapter.getModel(0);
            }
        }
        return null;
    }
}
