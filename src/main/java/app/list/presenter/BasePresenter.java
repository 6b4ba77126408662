/*
 * Base for list presenters that hold a page view and a lifecycle. init must run before
 * getLifecycle, which otherwise returns null. destroy drops only the view. The isRefresh overloads
 * decide whether a request starts a list from its first page.
 */
package app.list.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class BasePresenter<View extends PageView> implements LifecycleOwner {

    public View view;

    public Lifecycle lifeCycle;

    /**
     * Only the view is cleared; the lifecycle reference stays until init is called again.
     */
    public void destroy() {
        this.view = null;
    }

    public boolean isRefresh(int startPosition) {
        return startPosition == 0;
    }

    public boolean isRefresh(String startPosition) {
        // An empty or null cursor, or exactly "0", means a refresh; "00" and " 0" do not.
        return TextUtils.isEmpty(startPosition) || "0".equals(startPosition);
    }

    /**
     * 数据初始化
     *
     * @param view presenter的ui对象
     * @param lifeCycle presenter生命周期
     */
    public void init(View view, Lifecycle lifeCycle) {
        this.view = view;
        this.lifeCycle = lifeCycle;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return this.lifeCycle;
    }

    /**
     * list初始化
     */
    public void initRecyclerView(CommonRecyclerView listView) {

    }

}
