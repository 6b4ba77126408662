package lib.app.core.frame.mvp;

import app.recycler.ListItem;
import app.list.presenter.BasePresenter;
import app.list.presenter.BasePresenterModel;

/**
 * List item that holds the presenter of its page.
 */
public abstract class BaseModel<Presenter extends BasePresenter, T extends ListItem.Holder>
        extends BasePresenterModel<Presenter, T> {
}
