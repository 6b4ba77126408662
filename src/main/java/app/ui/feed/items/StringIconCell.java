/*
 * Shows one choice either as a drawable looked up by the name in value or as plain text, and
 * reports a tap to callback. In icon mode the tap delivers EmojiManager's key for value; in text
 * mode it delivers value itself. Exactly one of icon and text is visible after each bind.
 */
package app.ui.feed.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;

import app.core.SingleCallback;
import app.util.UiUtils;
import app.emoji.EmojiManager;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public class StringIconCell extends ListItem<StringIconCell.StringIconViewHolder> {
    public boolean isIconMode;
    public String value;
    public SingleCallback<String> callback;

    public StringIconCell(boolean isIconMode, String value) {
        this.isIconMode = isIconMode;
        this.value = value;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        StringIconViewHolder viewHolder = (StringIconViewHolder) holder;
        if (isIconMode) {
            // getIdentifier returns 0 when no drawable of that name exists under the package from
            // ViewUtils.getPackageName.
            int res = UiUtils.appContext.getResources().getIdentifier(value, "drawable", ViewUtils.getPackageName());
            viewHolder.icon.setImageResource(res);
        } else {
            // Only the view that will be visible is filled; the other keeps whatever a previous
            // bind left in it, but is hidden below.
            viewHolder.text.setText(value);
        }
        viewHolder.icon.setVisibility(isIconMode ? View.VISIBLE : View.GONE);
        int textVisibility = isIconMode ? View.GONE : View.VISIBLE;
        viewHolder.text.setVisibility(textVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.text, textVisibility);
        viewHolder.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // Worked out at tap time, so it reflects isIconMode and value as they stand then; with
            // no callback the tap does nothing.
            String res = isIconMode ? EmojiManager.getInstance().getEmojiKey(value) : value;
            if (callback != null) {
                callback.accept(res);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return 2131558661;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<StringIconCell.StringIconViewHolder> getViewHolderCreator() {
        return StringIconViewHolder::new;
    }

    public static class StringIconViewHolder extends RecyclerViewHolder {
        public ImageView icon;
        public TextView text;

        public StringIconViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up by id once per holder rather than through a binding class.
            icon = itemView.findViewById(R.id.avatar_view);
            text = itemView.findViewById(R.id.remark_view);
        }
    }
}
