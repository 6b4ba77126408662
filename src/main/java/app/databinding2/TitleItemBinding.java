package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.HorNumInfoView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.GradientLayout;

/**
 * Binding of layout item_user_profile_self_head_btn: the root is slot 0, then the views of
 * FeedItemContentBinding in constructor order (ids title_text, count_info_view, avatar_image,
 * more_image, gradient_layout, content_frame, name_text, like_count_view, share_image,
 * action_layout, header_layout, comment_image, footer_layout, comment_count_view, content_text,
 * tab_layout, expandable_text, time_text). It declares no variables, so executeBindings only
 * clears the dirty flags.
 */
public class TitleItemBinding extends FeedItemContentBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.title_text, 1);
        sViewIds.put(R.id.count_info_view, 2);
        sViewIds.put(R.id.avatar_image, 3);
        sViewIds.put(R.id.more_image, 4);
        sViewIds.put(R.id.gradient_layout, 5);
        sViewIds.put(R.id.content_frame, 6);
        sViewIds.put(R.id.name_text, 7);
        sViewIds.put(R.id.like_count_view, 8);
        sViewIds.put(R.id.share_image, 9);
        sViewIds.put(R.id.action_layout, 10);
        sViewIds.put(R.id.header_layout, 11);
        sViewIds.put(R.id.comment_image, 12);
        sViewIds.put(R.id.footer_layout, 13);
        sViewIds.put(R.id.comment_count_view, 14);
        sViewIds.put(R.id.content_text, 15);
        sViewIds.put(R.id.tab_layout, 16);
        sViewIds.put(R.id.expandable_text, 17);
        sViewIds.put(R.id.time_text, 18);
    }

    public TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewIds));
    }

    private TitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LargerSizeTextView) bindings[1],
                (HorNumInfoView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (GradientLayout) bindings[5],
                (FrameLayout) bindings[6],
                (TextView) bindings[7],
                (HorNumInfoView) bindings[8],
                (ImageView) bindings[9],
                (LinearLayout) bindings[10],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[12],
                (LinearLayout) bindings[13],
                (HorNumInfoView) bindings[14],
                (LargerSizeTextView) bindings[15],
                (SlidingTabLayout) bindings[16],
                (ExpandableTextView) bindings[17],
                (LargerSizeTextView) bindings[18]);
        ((LinearLayout) bindings[0]).setTag(null);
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
