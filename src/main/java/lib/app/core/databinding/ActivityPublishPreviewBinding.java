package lib.app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 5 (tag "binding_&lt;slot&gt;"); the
 * title/description and settings blocks are included layouts with their own bindings.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ActivityPublishPreviewBinding extends ViewDataBinding {
    /**
     * The two layouts included directly under the root: title_desc in slot 2 and publish_settings
     * in slot 3.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_desc", "publish_settings"}, new int[]{2, 3},
                new int[]{com.pelrotia.zhiqiu.R.layout.title_desc, com.pelrotia.zhiqiu.R.layout.publish_settings});
    }

    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TitleDescBinding titleDescLayout;
    @NonNull
    public final PublishSettingsBinding settingsLayout;
    @NonNull
    public final View publishButton;
    @NonNull
    public final View saveDraftButton;

    public long mDirtyFlags = -1L;

    public ActivityPublishPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ActivityPublishPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (TitleBar) bindings[1];
        this.titleDescLayout = (TitleDescBinding) bindings[2];
        this.settingsLayout = (PublishSettingsBinding) bindings[3];
        this.publishButton = (View) bindings[4];
        this.saveDraftButton = (View) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
