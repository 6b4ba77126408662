package app.list.presenter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.recycler.RecyclerViewHolder;

/**
 * Row holder whose view is the root of a data-binding layout; {@link #binding} is bound when the
 * holder is built.
 */
public class BaseViewHolder<B extends ViewDataBinding> extends RecyclerViewHolder {

    public B binding;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
}
