/*
 * List item base that carries a presenter and can assign it in a chained call.
 */
package app.list.presenter;

import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public abstract class BasePresenterModel<Presenter extends BasePresenter, T extends ListItem.Holder> extends ListItem<T> {

    public Presenter presenter;

    @SuppressWarnings("unchecked")
    public <M extends BasePresenterModel<Presenter, T>> M setPresenter(Presenter presenter) {
        this.presenter = presenter;
        return (M) this;
    }

}
