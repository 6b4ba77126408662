/*
 * Card cell for a study room in the home list. bindData fills in the camera icon, title and
 * description, sizes the card from the screen width, and rebuilds a grid of member avatars, padded
 * with placeholder entries to at least four. A tap enters the room with false as the second
 * argument. Every child view of infoLayout is created anew on each bind from the application
 * context, so binding cost grows with the member count.
 */
package app.studyroom.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.common.misc.SessionUtils;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.media.url.BucketType;
import app.databinding2.PostItemBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.helper.DialogManager;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StudyRoomCardItem extends BasePresenterModel<HomeStudyRoomPresenter, StudyRoomCardItem.StudyRoomCardHolder> {

    public final ItemStudyRoomEntity entity;

    public StudyRoomCardItem(ItemStudyRoomEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_study_room_new_cell;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRoomCardHolder> getViewHolderCreator() {
        return StudyRoomCardHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        StudyRoomCardHolder holder = (StudyRoomCardHolder) viewHolder;
        PostItemBinding binding = holder.binding;
        // Visibility is set in both directions on every bind, so a recycled card never keeps
        // another room's camera icon.
        binding.imageView.setVisibility(entity.isOpenCamera() ? View.VISIBLE : View.GONE);
        binding.contentText.setText(entity.getDesc());
        binding.nameText.setText(entity.getTitle());

        ViewUtils.setOnClick(holder.itemView, v -> {
            StudyRoomActivity.enterRoom(entity.getRoomId(), false);
        });

        // Width comes from DialogManager.computeSize with 12 and 2. Height is width divided by
        // 0.9166667, about 12/11 of it, so a width of 300 gives 327 after truncation.
        int w = DialogManager.computeSize(12.0F, DisplayUtils.getScreenWidth(), 2);
        ViewGroup.LayoutParams params = binding.frameLayout.getLayoutParams();
        params.height = (int) (w / 0.9166667F);
        params.width = w;
        binding.frameLayout.setLayoutParams(params);

        // The avatar area is fixed at 85dp square no matter how many members are shown.
        int size = DisplayUtils.dpToPx(85);
        ViewGroup.LayoutParams lpSpace = binding.infoLayout.getLayoutParams();
        lpSpace.width = size;
        lpSpace.height = size;
        binding.infoLayout.setLayoutParams(lpSpace);

        // info is a fresh ArrayList, so the padding below adds to this copy and never to the
        // entity's own user list.
        List<SimpleUserInfo> info = new ArrayList<>(ViewUtils.filterValid(new ArrayList<>(entity.getUsers())));
        // Only what filterValid keeps stays in info, and padding counts those entries.
        // For example, one kept user gets three placeholders.
        int real = info.size();
        // With four or more kept users nothing is added and nothing is removed, so more than four
        // users produce more than two rows.
        if (real < 4) {
            for (int i = 0; i < 4 - real; i++) {
                info.add(new SimpleUserInfo());
            }
        }
        // Holders are recycled, so earlier rows must be removed before new ones are built, or
        // avatars would pile up.
        binding.infoLayout.removeAllViews();

        // chunk splits info with size 2, and each resulting list becomes one horizontal row.
        List<List<SimpleUserInfo>> lists = ViewUtils.chunk(info, 2);
        for (List<SimpleUserInfo> list : lists) {
            LinearLayout horiLayout = new LinearLayout(ViewUtils.appContext);
            horiLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < list.size(); i++) {
                SimpleUserInfo user = list.get(i);
                ImageView imageView = new ImageView(ViewUtils.appContext);
                // Each avatar is 40dp square. Two avatars plus the 5dp gap make 85dp, which
                // matches infoLayout's width.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(40), DisplayUtils.dpToPx(40)));
                // Placeholder entries have no avatar, so they show icon_space_picture. Real
                // avatars are translated to an avatar-bucket URL and loaded with a corner value of
                // 8.
                if (TextUtils.isEmpty(user.getAvatar())) {
                    imageView.setImageResource(R.mipmap.icon_space_picture);
                } else {
                    ImageLoader.loadRoundedBitmapDefault(
                            8,
                            imageView,
                            SessionUtils.translate(user.getAvatar(), BucketType.AVATAR),
                            RoundedCorners.CornerType.ALL);
                }
                horiLayout.addView(imageView);
                // A 5dp spacer goes between avatars in a row, but not after the last one.
                if (i != list.size() - 1) {
                    Space space = new Space(ViewUtils.appContext);
                    space.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(5), ViewGroup.LayoutParams.WRAP_CONTENT));
                    horiLayout.addView(space);
                }
            }
            binding.infoLayout.addView(horiLayout);

            // A 5dp vertical spacer follows every row, including the last.
            Space space = new Space(ViewUtils.appContext);
            space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(5)));
            binding.infoLayout.addView(space);
        }

    }

    public static class StudyRoomCardHolder extends BaseViewHolder<PostItemBinding> {

        public StudyRoomCardHolder(View itemView) {
            super(itemView);
        }
    }
}
