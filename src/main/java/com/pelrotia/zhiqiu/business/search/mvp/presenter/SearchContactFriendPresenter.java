/*
 * Runs two independent flows. uploadContact reads the device's phone numbers on a worker thread,
 * then submits them through ContactUploadApi, and ContactFriendCallback handles the outcome. The
 * keyword search runs through the base class: generateApi builds SearchContactFriendApi with an
 * Integer cursor, and responseDataHttpCallback stores nextStart, sets load-more and appends
 * MemberCell rows. The two flows share only the presenter instance and its view.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.search.api.ContactUploadApi;
import com.pelrotia.zhiqiu.business.search.api.SearchContactFriendApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.json.GsonUtils;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.callback.ContactFriendCallback;
import app.search.view.ContactFriendView;
import app.ui.feed.items.MemberCell;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends from the phone's address book: the numbers are uploaded first (v1/mail/index/submit),
 * then the registered users among them are searched by keyword (v1/search/mail/index).
 */
public class SearchContactFriendPresenter extends BaseSearchPresenter<ContactFriendView, ItemUserInfoEntity, Integer> {

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Reads the address book off the main thread and uploads the numbers; the view hears the
     * outcome through ContactFriendCallback. READ_CONTACTS is asked for before this page opens.
     */
    public void uploadContact() {
        // Only the contacts query runs on the new "contact-upload" thread; the request itself is
        // handed to ThreadUtils.post once the numbers are read.
        new Thread(() -> {
            List<String> numbers = readContactNumbers();
            ThreadUtils.post(() -> RequestFactory.requestFor(this)
                    .api(new ContactUploadApi(GsonUtils.toJson(numbers)))
                    .request(new ContactFriendCallback(this)));
        }, "contact-upload").start();
    }

    /**
     * Collects each distinct non-null number once, in the order the provider returns them.
     */
    private List<String> readContactNumbers() {
        List<String> numbers = new ArrayList<>();
        ContentResolver resolver = ViewUtils.appContext.getContentResolver();
        // The projection holds only NUMBER, so column 0 below is the number. The
        // try-with-resources closes the cursor on every path.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // A null cursor yields an empty list, which is still uploaded.
            if (cursor == null) {
                return numbers;
            }
            while (cursor.moveToNext()) {
                String number = cursor.getString(0);
                // Duplicates are compared as exact strings, so one number stored as "+1 555" and
                // as "1555" is kept twice.
                if (number != null && !numbers.contains(number)) {
                    numbers.add(number);
                }
            }
        } catch (RuntimeException e) {
            // Without the permission (or a contacts provider) the upload goes out empty.
        }
        // After a caught exception, the numbers read before it are still returned and uploaded.
        return numbers;
    }

    @Override
    public ApiRequest generateApi(Integer start) {
        String keyword = view.getKeyword();
        // A null keyword is sent as an empty string rather than null.
        return new SearchContactFriendApi(keyword == null ? "" : keyword, start);
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(Integer start) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> result) {
                // A null reply or null data leaves the list untouched and skips doClear even on a
                // refresh.
                if (result == null || result.getData() == null) {
                    return;
                }
                // A refresh page replaces the old rows; later pages append to them.
                if (isRefresh(start)) {
                    doClear();
                }
                if (view == null) return;
                ItemUserInfoEntity data = result.getData();
                nextStart = data.getNextStart();
                view.setCanLoadMore(data.isRemain());
                bindUsers(data.getList());
            }
        };
    }

    private void bindUsers(List<SimpleUserInfo> list) {
        if (ViewUtils.isEmpty(list)) {
            // The empty placeholder is added only when no rows exist yet.
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (SimpleUserInfo user : list) {
            MemberCell cell = new MemberCell(user);
            // Each user cell gets a 55dp avatar before it is added.
            cell.avatarSizeDp = 55;
            int size = adapter.models.size();
            adapter.models.add(cell);
            // Each insert is announced at the index it took, which equals the size before the add.
            adapter.notifyItemInserted(size);
        }
    }
}
