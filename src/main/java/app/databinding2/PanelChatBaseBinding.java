/*
 * Holds final references to the ten views of a chat input panel: a MentionEditText, four
 * ImageViews, a PanelContainer and PanelView, a RecyclerView, a TextView and a LargerSizeTextView.
 * A concrete subclass locates the views and hands them to the constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding before storing
 * each view.
 */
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
    public final MentionEditText inputView;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final ImageView videoButton;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final PanelContainer panelContainer;
    @NonNull
    public final PanelView panelView;
    @NonNull
    public final RecyclerView mediaPreviewRecycler;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final LargerSizeTextView replyHint;

    /**
     * View arguments must come in field order. The four ImageView parameters share a type, so
     * passing them out of order still compiles but binds the wrong views.
     */
    public PanelChatBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MentionEditText inputView
        , ImageView searchButton
        , ImageView imageButton
        , ImageView videoButton
        , ImageView imageView4
        , PanelContainer panelContainer
        , PanelView panelView
        , RecyclerView mediaPreviewRecycler
        , TextView sendButton
        , LargerSizeTextView replyHint) {
        // A _localFieldCount of 0 makes ViewDataBinding set up no observable-field listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputView = inputView;
        this.searchButton = searchButton;
        this.imageButton = imageButton;
        this.videoButton = videoButton;
        this.imageView4 = imageView4;
        this.panelContainer = panelContainer;
        this.panelView = panelView;
        this.mediaPreviewRecycler = mediaPreviewRecycler;
        this.sendButton = sendButton;
        this.replyHint = replyHint;
    }
}
