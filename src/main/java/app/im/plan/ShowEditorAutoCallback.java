/*
 * Deferred call that rebinds the plan editor. It stores the editor, activity, input binding,
 * content view and send callback, and accept ignores its argument and passes them to bindEditor.
 * TogetherPlanEditor creates it when the calendar dialog opens by itself after binding, and the
 * dialog's confirm path runs it through ensureSingleDay, so the input panel comes back with the
 * updated plan.
 */
package app.im.plan;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.SingleCallback;
import app.databinding2.CommentInputBinding;

/**
 * 重新显示编辑框
 */
public final class ShowEditorAutoCallback implements SingleCallback {

    public final TogetherPlanEditor editor;
    public final FragmentActivity activity;
    public final CommentInputBinding binding;
    public final View view;
    public final SingleCallback callback;

    public ShowEditorAutoCallback(TogetherPlanEditor editor,
                                  FragmentActivity activity,
                                  CommentInputBinding binding,
                                  View view,
                                  SingleCallback callback) {
        this.editor = editor;
        this.activity = activity;
        this.binding = binding;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        this.editor.bindEditor(this.activity, this.binding, this.view, this.callback);
    }
}
