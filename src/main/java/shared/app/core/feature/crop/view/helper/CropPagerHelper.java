package shared.app.core.feature.crop.view.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.mvp.presenter.CropBasePresenter;

import app.core.SingleCallback;
import app.crop.editor.CropTool;
import app.image.ImageLoader;

/**
 * Image pager of the old crop screen (CropActivity): one page per image on a ViewPager2, and the
 * crop and rotate tools in the tool container below it. The live crop screen does the same with
 * app.crop.editor.CropPagerPanel, on a ViewPager and with its full tool list.
 */
public class CropPagerHelper {
    public CropBasePresenter<?> presenter;
    /**
     * True while the pager and its tools are shown; the screen clears it when another panel opens.
     */
    public boolean showing;
    /**
     * What the screen hides when another panel opens: the pager.
     */
    public View panel;
    public FrameLayout container;
    public ViewPager2 viewPager;
    public String[] paths;
    /**
     * Height of the tool container, as the screen measured it.
     */
    public int toolHeight;
    public PageAdapter adapter;

    public CropPagerHelper(FrameLayout container, ViewPager2 viewPager, String[] paths, int toolHeight) {
        this.container = container;
        this.viewPager = viewPager;
        this.panel = viewPager;
        this.paths = paths;
        this.toolHeight = toolHeight;
        this.adapter = new PageAdapter();
        viewPager.setAdapter(adapter);
    }

    /**
     * Shows the pager with uri on the current page, and the crop and rotate tools. The tools are
     * rebuilt on every call, as the other panels empty the same container.
     */
    public void show(Uri uri, SingleCallback<View> cropClick, SingleCallback<View> rotateClick) {
        showing = true;
        viewPager.setVisibility(View.VISIBLE);
        int pos = viewPager.getCurrentItem();
        if (uri != null && pos < paths.length && !TextUtils.equals(paths[pos], uri.getPath())) {
            paths[pos] = uri.getPath();
            adapter.notifyItemChanged(pos);
        }
        container.removeAllViews();
        View bar = LayoutInflater.from(container.getContext()).inflate(R.layout.ucrop_and_frame_control, container, true);
        LinearLayout tools = bar.findViewById(R.id.parent);
        tools.addView(CropTool.CROP.setClickCallback(cropClick).generateView());
        tools.addView(CropTool.ROTATE.setClickCallback(rotateClick).generateView());
    }

    /**
     * One full-size image per path.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 requires pages that fill it.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoader.loadImage(paths[position], (ImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return paths.length;
        }
    }
}
