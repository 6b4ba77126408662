/*
 * Builds the two linked lists of a community square screen: a left column of tab titles and a
 * right column of cards, one card per tab. Loading runs as a chain: FOLLOW tabs first, then SCHOOL
 * tabs after a location-permission request (or an empty placeholder SCHOOL tab when permission is
 * refused), then OTHER tabs. Each stage appends titles to leftTabDataList and entities to
 * rightTabDataList in matching order, and only the last stage binds both adapters. Selecting a
 * left tab restyles its neighbours and moves the right list to that index, and later calls can
 * refresh the FOLLOW or SCHOOL card in place.
 */
package com.pelrotia.zhiqiu.business.community.mvp.presenter;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.api.CommunityOtherAllApi;
import com.pelrotia.zhiqiu.business.community.api.CommunitySchoolApi;
import com.pelrotia.zhiqiu.business.community.entity.CommunityTabEntity;
import com.pelrotia.zhiqiu.business.community.entity.TabType;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.square.callback.SquareFeedCallback;
import app.community.feed.ui.SquareTabItem;
import app.community.feed.ui.TabTitleItem;
import app.square.view.SquareView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.common.misc.LocationHelper;
import app.common.misc.SelectionCallback;
import app.recycler.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class CommunitySquarePresenter extends BasePresenter<SquareView> {

    /**
     * leftAdapter holds TabTitleItem models and rightAdapter holds SquareTabItem models; index i
     * in one matches index i in the other because both are built from the two parallel lists
     * below.
     */
    public ModelAdapter leftAdapter = new ModelAdapter();
    public ModelAdapter rightAdapter = new ModelAdapter();

    /**
     * Parallel lists: leftTabDataList.get(i) is the map key whose entity is
     * rightTabDataList.get(i); only prepareCommunitySquareData fills them, and it always adds to
     * both together so their lengths stay equal.
     */
    public List<String> leftTabDataList = new ArrayList<>();
    public List<ItemCommunityTabEntity> rightTabDataList = new ArrayList<>();

    /**
     * 是否初始化时权限失败
     */
    public boolean initLocationPermissionFail;

    public ModelAdapter getLeftAdapter() {
        return leftAdapter;
    }

    public ModelAdapter getRightAdapter() {
        return rightAdapter;
    }

    public boolean isInitLocationPermissionFail() {
        return initLocationPermissionFail;
    }

    /**
     * Both lists are cleared first so a reload does not duplicate tabs; the nested callbacks fix
     * the order FOLLOW, SCHOOL, OTHER, which becomes the on-screen tab order.
     */
    public void loadCommunitySquareData() {
        leftTabDataList.clear();
        rightTabDataList.clear();
        // 社区数据加载
        AppUtils.requestCommunityTabs(data -> {
            prepareCommunitySquareData(data, TabType.FOLLOW);
            loadCommunitySchoolData(entity -> {
                prepareCommunitySquareData(entity, TabType.SCHOOL);
                loadCommunityOtherAllTabData();
            });
        });
    }

    /**
     * Last stage of the chain: success, a null response and failure all end in
     * bindCommunitySquareDataModels, so the tabs gathered by earlier stages are shown even when
     * this request fails.
     */
    private void loadCommunityOtherAllTabData() {
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.setApi(new CommunityOtherAllApi());
        ((ApiRequest) builder).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
                ResponseData responseData = (ResponseData) data;
                // A null response still binds the FOLLOW and SCHOOL tabs gathered so far; only
                // OTHER is missing.
                if(responseData == null){
                    bindCommunitySquareDataModels();
                    return;
                }
                prepareCommunitySquareData((CommunityTabEntity) responseData.getData(), TabType.OTHER);
                bindCommunitySquareDataModels();
            }

            @Override
            public void onFail(Exception e) {
                bindCommunitySquareDataModels();
            }
        });
    }

    /**
     * 加载学校tab数据接口
     */
    private void loadCommunitySchoolData(SingleCallback<CommunityTabEntity> callBack) {
        // Each path through this callback ends in callBack.accept, either directly or after the
        // location and school request, so the chain continues whether permission is granted,
        // denied, cancelled or picked.
        SelectionCallback permissionCallback = new SelectionCallback() {

            @Override
            public void onResult(boolean succeed, List<String> permissions, List<String> denyList) {
                if (succeed) {
                    // The flag is cleared at once, before the location arrives; loadSchool runs
                    // later with the located city.
                    LocationHelper.getInstance().getLocation(bean -> loadSchool(callBack, bean));
                    initLocationPermissionFail = false;
                } else {
                    callBack.accept(fakeWhenLocationPermissionFail());
                }
            }


            // Requests school tabs for the city in the location bean and hands this callback and
            // the caller's SingleCallback to SquareFeedCallback, which receives the response.
            public void loadSchool(SingleCallback callBack, LocationBean bean) {
                ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
                request.setApi(new CommunitySchoolApi(bean.getCity()));
                request.execute(new SquareFeedCallback(this, callBack));
            }


            @Override
            public void onCancelled(List<String> permissions) {
                callBack.accept(fakeWhenLocationPermissionFail());
            }

            @Override
            public void onPicked(List<String> permissions) {
                callBack.accept(fakeWhenLocationPermissionFail());
            }

        };

        ViewUtils.requestPermissions(Collections.singletonList("android.permission.ACCESS_FINE_LOCATION"), permissionCallback);
    }


    /**
     * 当定位权限失败时，伪造学院tab数据
     */
    private CommunityTabEntity fakeWhenLocationPermissionFail() {
        // Setting the flag here means every refused, cancelled or picked path records the failure.
        // The entity holds one map with a single SCHOOL-titled item and an empty list, so the
        // SCHOOL tab still appears, only without content.
        this.initLocationPermissionFail = true;
        CommunityTabEntity entity = new CommunityTabEntity();
        LinkedHashMap<String, ItemCommunityTabEntity> param = new LinkedHashMap<>();
        ItemCommunityTabEntity itemCommunityTabEntity = new ItemCommunityTabEntity();
        itemCommunityTabEntity.setTitle(TabType.SCHOOL.title);
        itemCommunityTabEntity.setList(Collections.emptyList());

        param.put(TabType.SCHOOL.title, itemCommunityTabEntity);
        entity.setList(Collections.singletonList(param));
        return entity;
    }


    /**
     * 处理广场接口返回的社区数据
     */
    private void prepareCommunitySquareData(CommunityTabEntity data, TabType type) {
        // Null data or an empty list adds nothing. Keys are read in LinkedHashMap insertion order;
        // for a list [{"A": x, "B": null}] only "A" and x are added, because a null value is
        // skipped in both lists at once.
        List<LinkedHashMap<String, ItemCommunityTabEntity>> list = Collections.emptyList();
        if (null != data) {
            list = data.getList();
        }

        if (ViewUtils.isListEmpty(list)) {
            return;
        }

        for (LinkedHashMap<String, ItemCommunityTabEntity> hashMap : list) {
            for (String s : hashMap.keySet()) {
                ItemCommunityTabEntity itemEntity = hashMap.get(s);
                if (null == itemEntity) continue;
                leftTabDataList.add(s);
                // Each entity is tagged with its stage's type so updateTheTargetModel can find its
                // card later.
                itemEntity.setTabType(type);
                rightTabDataList.add(itemEntity);
            }
        }
    }


    /**
     * 绑定广场页的社区数据
     */
    private void bindCommunitySquareDataModels() {
        // The adapters are cleared so a repeated load replaces the models rather than appending to
        // them.
        leftAdapter.clear();
        rightAdapter.clear();
        for (int i = 0; i < leftTabDataList.size(); i++) {
            bindItemLeftTabModel(leftTabDataList.get(i));
        }
        // Selection and the scroll to index 0 happen before the right cards are added; position 0
        // still passes the range check in notifyRightCardListToPosition when the right adapter is
        // empty.
        updateLeftTabUIWhenSelected(0);
        notifyRightCardListToPosition(0);

        for (int i = 0; i < rightTabDataList.size(); i++) {
            ItemCommunityTabEntity entity = rightTabDataList.get(i);
            // Only the final card gets last = true; the first-card flag comes from the item count
            // being 0 in bindItemRightCardModel.
            boolean last = (i == rightTabDataList.size() - 1);
            bindItemRightCardModel(entity, last);
        }
    }


    private void bindItemLeftTabModel(String content) {
        TabTitleItem leftModel = new TabTitleItem(content);
        // The listener receives the tapped index; it restyles the tabs, moves the right list to
        // that index and then calls showEmpty on the view.
        leftModel.clickListener = integer -> {
            updateLeftTabUIWhenSelected(integer);
            notifyRightCardListToPosition(integer);
            ((SquareView) view).showEmpty();
        };
        leftAdapter.addModel(leftModel.setPresenter(this));
    }


    private void bindItemRightCardModel(ItemCommunityTabEntity entity, boolean lastItem) {
        // The first argument is true only for the first card, because the adapter was just
        // cleared. Models are added to the list directly and one insertion at the old size is
        // signalled.
        SquareTabItem rightModel = new SquareTabItem(rightAdapter.getItemCount() == 0, entity, lastItem);
        rightModel.setPresenter(this);
        int size = rightAdapter.models.size();
        rightAdapter.models.add(rightModel);
        rightAdapter.notifyItemInserted(size);
    }


    /**
     * 左侧tab选中时，其他item 变成非选中状态
     * 每次遍历 leftAdapter 更新选中状态的 TabTitleItem 背景色
     */
    public void updateLeftTabUIWhenSelected(int pos) {
        for (int i = 0; i < leftAdapter.models.size(); i++) {
            ListItem item = leftAdapter.getModel(i);
            if (!(item instanceof TabTitleItem)) {
                continue;
            }
            TabTitleItem leftModel = (TabTitleItem) item;

            // Exactly the item at pos is marked selected.
            leftModel.selected = (pos == i);

            // Items more than one step from pos lose their arrows; the direct neighbours are set
            // below. With 5 tabs and pos 2, items 0 and 4 turn transparent, item 3 gets the down
            // arrow at its start and item 1 the up arrow at its end.
            if (Math.abs(pos - i) > 1) {
                leftModel.startBackground = R.color.transparent;
                leftModel.endBackground = R.color.transparent;
            }

            if (i == pos) {

                // With a single tab there is no neighbour, so no arrow is drawn. pos 0 styles only
                // the next item and the last pos only the previous one.
                if (leftAdapter.getItemCount() > 1) {

                    if (pos == 0) {
                        // The cast relies on the neighbouring model being a TabTitleItem, as all
                        // left models built here are.
                        TabTitleItem second = Objects.requireNonNull((TabTitleItem) leftAdapter.getModel(i + 1));
                        second.startBackground = R.mipmap.icon_tab_down_arrow;
                        second.endBackground = R.color.transparent;
                    }

                    if (pos == leftAdapter.getItemCount() - 1) {
                        TabTitleItem temp = Objects.requireNonNull((TabTitleItem) leftAdapter.getModel(i - 1));
                        temp.startBackground = R.color.transparent;
                        temp.endBackground = R.mipmap.icon_tab_up_arrow;
                    }
                    if (pos != 0 && pos != leftAdapter.getItemCount() - 1 && leftAdapter.getItemCount() > 2) {
                        TabTitleItem second = Objects.requireNonNull((TabTitleItem) leftAdapter.getModel(i + 1));
                        second.startBackground = R.mipmap.icon_tab_down_arrow;
                        second.endBackground = R.color.transparent;

                        TabTitleItem temp = Objects.requireNonNull((TabTitleItem) leftAdapter.getModel(i - 1));
                        temp.startBackground = R.color.transparent;
                        temp.endBackground = R.mipmap.icon_tab_up_arrow;

                    }
                }

            }
        }
        // One full refresh after every model has been changed.
        leftAdapter.notifyDataSetChanged();
    }


    private void notifyRightCardListToPosition(int pos) {
        // Positions from 0 through the right item count are accepted, and nothing happens while no
        // view is attached.
        if (pos > rightAdapter.getItemCount() || pos < 0) return;
        if (null == view) return;
        ((SquareView) view).setPageCount(pos);

    }


    /**
     * Re-requests the community tabs and replaces only the FOLLOW card; left titles are left
     * unchanged.
     */
    public void updateFollowTabWhenJoinSuccess() {
        AppUtils.requestCommunityTabs(entity -> updateTheTargetModel(TabType.FOLLOW, entity));
    }


    /**
     * Reruns the permission and location flow and replaces only the SCHOOL card; this also sets or
     * clears initLocationPermissionFail.
     */
    public void loadSchoolDataWhenHasPermission() {
        loadCommunitySchoolData(entity -> updateTheTargetModel(TabType.SCHOOL, entity));
    }


    /**
     * 更新右侧卡片数据
     */
    private void updateTheTargetModel(TabType tabType, CommunityTabEntity data) {
        // Replaces the first card whose tab type matches, then stops. If the data holds several
        // non-null items, each overwrites the last: for [{"X": a}, {"Y": b}] the new card takes
        // b's title and list. Null data leaves the card unchanged.
        if (null == data) return;
        for (int i = 0; i < rightAdapter.models.size(); i++) {
            ListItem listItem = (ListItem) rightAdapter.models.get(i);
            if (!(listItem instanceof SquareTabItem)) {
                continue;
            }
            SquareTabItem model = (SquareTabItem) listItem;
            if (model.tabEntity.getTabType() == tabType) {
                ItemCommunityTabEntity itemCommunityTabEntity = new ItemCommunityTabEntity();
                itemCommunityTabEntity.setTabType(tabType);
                itemCommunityTabEntity.setTitle(tabType.title);

                for (LinkedHashMap<String, ItemCommunityTabEntity> hashMap : ViewUtils.nonNullList(data.getList())) {
                    for (String s : hashMap.keySet()) {
                        ItemCommunityTabEntity itemCommunityTabEntity1 = hashMap.get(s);
                        if (null == itemCommunityTabEntity1) continue;
                        itemCommunityTabEntity.setTitle(itemCommunityTabEntity1.getTitle());
                        itemCommunityTabEntity.setList(itemCommunityTabEntity1.getList());
                    }
                }

                model.tabEntity = itemCommunityTabEntity;
                rightAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

}
