/*
 * Presenter-carrying list item whose layout resource 0 and null holder creator act as defaults
 * that concrete items override.
 */
package app.list.presenter;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public abstract class PresenterModel<Presenter extends BasePresenter, T extends ListItem.Holder>
        extends ListItem<T> {

    public Presenter presenter;

    /**
     * Returns the raw type, so chained calls lose the subclass type unless the caller casts.
     */
    public PresenterModel setPresenter(Presenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolderCreator<T> getViewHolderCreator() {
        return null;
    }

}
