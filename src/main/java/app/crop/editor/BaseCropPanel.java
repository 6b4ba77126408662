/*
 * Base for panels that inflate a subclass's layout into a shared FrameLayout and keep a view
 * holder over it; subclasses build the holder from inflateView and clear the panel with
 * removeViews before inflating again.
 */
package app.crop.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropBasePresenter;

import app.list.presenter.PresenterModel;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public abstract class BaseCropPanel<P extends CropBasePresenter<?>, T extends ListItem.Holder> extends PresenterModel<P, T> {

    public FrameLayout container;
    public boolean cleared;
    public T holder;

    public BaseCropPanel(final FrameLayout container) {
        this.container = container;
    }

    /**
     * attachToRoot is true, so the returned view is the container itself and holders look up their
     * views inside it.
     */
    public View inflateView() {
        return LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, true);
    }

    public abstract int getLayoutId();

    public void removeViews() {
        container.removeAllViews();
        cleared = true;
    }
}
