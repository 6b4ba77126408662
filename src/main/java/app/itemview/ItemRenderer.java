package app.itemview;

import android.view.View;

import app.list.presenter.PageView;

/**
 * createItemView builds the view for one BEAN, and bindData fills that view with it.
 */
public interface ItemRenderer<BEAN> extends PageView {

    /**
     * 获取LayoutId
     */
    int getLayoutId2();

    /**
     * 创建View
     *
     * @return view
     */
    View createItemView(View parent, BEAN bean);

    /**
     * 添加item数据
     *
     * @param view     convertView
     * @param bean     item Bean
     */
    void bindData(View view, BEAN bean);
}
