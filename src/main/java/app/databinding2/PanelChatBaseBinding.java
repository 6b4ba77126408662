package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

/**
 * Views of the layout bound by PanelChatBinding, passed in by its constructor in slot order.
 */
public abstract class PanelChatBaseBinding extends ViewDataBinding {
    @NonNull
    public final MentionEditText mentionEditText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final PanelContainer panelContainer;
    @NonNull
    public final PanelView panelView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;

    public PanelChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MentionEditText mentionEditText
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , PanelContainer panelContainer
        , PanelView panelView
        , RecyclerView recyclerView
        , TextView textView
        , LargerSizeTextView largerSizeTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mentionEditText = mentionEditText;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.panelContainer = panelContainer;
        this.panelView = panelView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.largerSizeTextView = largerSizeTextView;
    }
}
