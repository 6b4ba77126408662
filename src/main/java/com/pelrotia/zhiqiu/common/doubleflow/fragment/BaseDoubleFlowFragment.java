/*
 * A fragment base for two-column feed pages whose layout holds one CommonRecyclerView. After
 * inflation it hands that view to its presenter for setup, then forwards load and refresh calls to
 * the presenter. The presenter calls back through the PageListView methods here to stop the
 * refresh spinner and switch load-more on or off. The fragment can also read the first adapter
 * models to collect image guids.
 */
package com.pelrotia.zhiqiu.common.doubleflow.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.cell.SmallFeedCell;
import app.paging.PageListView;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.databinding2.SingleRecyclerBinding2;
import app.recycler.BaseAdapter.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * 双列信息流封面页PageListView的相关功能实现；
 * <br />
 * 若需实现具体功能，可@Override后补充实现
 */
public abstract class BaseDoubleFlowFragment<P extends BaseDoubleFlowPagePresenter<?>> extends BaseMVPFragment<P, SingleRecyclerBinding2>
        implements PageListView {
    
    // 页面布局文件，具体页可复写返回自定义布局文件id
    @Override
    public int getLayoutResId(){
        return R.layout.single_recycler;
    }
    
    public CommonRecyclerView getRecyclerView() {
        return ((SingleRecyclerBinding2)binding).recyclerView;
    }
    
    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        // The presenter must set up the list before any load starts. The scroll listener is
        // optional and is attached to the inner RecyclerView only when it is non-null.
        presenter.initRecyclerView(getRecyclerView());
        if(recyclerScrollListener != null){
            getRecyclerView().recyclerView.addOnScrollListener(recyclerScrollListener);
        }
    }
    
    @Override
    public void startLoadData() {
        super.startLoadData();
        // Passing true marks a first-page load, so the presenter clears the existing models once
        // that response succeeds.
        presenter.loadData(true);
    }
    
    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Any load-more in progress is ended before the new flag applies. The presenter passes
        // page.isRemain() on success and false on failure.
        getRecyclerView().finishLoadMore();
        getRecyclerView().setCanLoadMore(canLoadMore);
    }
    
    @Override
    public void stopRefresh() {
        getRecyclerView().setRefreshing(false);
    }
    
    @Override
    public void refresh() {
        presenter.refresh();
    }

    /**
     * This stays null until a caller assigns it, and title() returns it unchanged.
     */
    public String pageTitle;
    
    @Override
    public String title() {
        return pageTitle;
    }

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.other;
    }

    /**
     * 供子类扩展使用，获取页面中bind数据的模型中可用于获取数据GUId的信息。
     * 此处默认取前六位信息流卡片里首张图片的guid值；
     * 前六位中出现非信息流卡片模型时返回null。
     * 
     * @return 相关guid列表
     */
    @Override
    public List<String> getNewlyFeedInfoGuidList(){
        try {
            // The method returns null, not an empty list, when there is no presenter, no adapter
            // or no models.
            if (presenter == null || presenter.getAdapter() == null) {
                return null;
            }
            ItemList models = presenter.getAdapter().models;
            if(ViewUtils.isEmpty(models)){
                return null;
            }
            List<String> list = new ArrayList<>();
            // 超多元模型，不好收敛判断，用异常来处理
            for(Object itemEntity : ViewUtils.subList(models, 0, 6)){
                SmallFeedCell item = (SmallFeedCell)itemEntity;
                // Cells without images add nothing, so the result can hold fewer than six guids
                // and can even be empty.
                if(ViewUtils.isEmpty(item.getItemFeedData().getImages())){
                    continue;
                }
                list.add(item.getItemFeedData().getImages().get(0).getGuid());
            }
            return list;
        }catch (Exception ignore){
        }
        return null;
    }
}
