/*
 * Row model for a study room in the home list. bindData shows the room title, description, how
 * long the room has run, the room icon and four member slots, and a tap enters the room with false
 * as the second argument. The highlighted flag only changes the right frame's background.
 */
package app.studyroom.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;

import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.util.DateUtils2;
import app.image.ImageLoader;
import app.databinding2.FrameTextBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.text.MessageFormat;
import java.util.List;

public class StudyRoomMemberItem extends BasePresenterModel<HomeStudyRoomPresenter, StudyRoomMemberItem.StudyRoomMemberHolder> {

    public final ItemStudyRoomEntity roomEntity;
    /**
     * Both fields are final, so a room or highlight change needs a new model.
     */
    public final boolean highlighted;

    public StudyRoomMemberItem(ItemStudyRoomEntity roomEntity, boolean highlighted) {
        this.roomEntity = roomEntity;
        this.highlighted = highlighted;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_study_room_cell;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRoomMemberHolder> getViewHolderCreator() {
        return StudyRoomMemberHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        StudyRoomMemberHolder holder = (StudyRoomMemberHolder) viewHolder;

        FrameTextBinding2 binding = holder.binding;
        binding.textView1.setText(roomEntity.getDesc());
        binding.largeText.setText(roomEntity.getTitle());
        // The prefix string and the formatted duration are joined with nothing between them.
        // MessageFormat parses only its pattern, so quotes or braces inside the arguments are kept
        // as they are.
        binding.textView2.setText(MessageFormat.format("{0}{1}", ViewUtils.getString(2131887226), DateUtils2.formatDurationCn(roomEntity.getRoomContinuedDuration())));

        FrameLayout leftFrame = binding.leftFrame;
        List<SimpleUserInfo> users = roomEntity.getUsers();
        // The frame is cleared first because holders are recycled and the loop below always adds
        // four new views.
        leftFrame.removeAllViews();
        // An empty user list hides the frame, but four slots are still added to it.
        int frameVisibility = ViewUtils.isEmpty(users) ? View.GONE : View.VISIBLE;
        leftFrame.setVisibility(frameVisibility);
        VdsAgent.onSetViewVisibility(leftFrame, frameVisibility);
        int size = DisplayUtils.dpToPx(45);
        // Slots are 45dp wide at 50dp steps, so start margins of 0, 50, 100 and 150dp leave a 5dp
        // gap between them.
        for (int i = 0; i < 4; i++) {
            CircleImageView imageView = new CircleImageView(leftFrame.getContext());
            imageView.setBorderColor(ViewUtils.getColor(R.color.white));
            imageView.setBorderWidth(DisplayUtils.dpToPx(1));
            // filterValid is evaluated again for each slot. Slots past the valid count get
            // icon_gray_room, so two valid users fill slots 0 and 1 and leave 2 and 3 gray. With
            // more than four valid users, only the first four are shown.
            if (i < ViewUtils.filterValid(users).size()) {
                ImageLoader.loadAvatar(ViewUtils.filterValid(users).get(i).getAvatar(), imageView);
            } else {
                imageView.setImageResource(R.mipmap.icon_gray_room);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
            lp.setMarginStart(DisplayUtils.dpToPx(i * 50));
            imageView.setLayoutParams(lp);
            leftFrame.addView(imageView);
        }

        ImageLoader.loadCircleCrop(roomEntity.getIcon(), binding.imageView);

        ViewUtils.setOnClick(holder.itemView, v -> {
            StudyRoomActivity.enterRoom(roomEntity.getRoomId(), false);
        });


        // Both branches set a background, so a recycled row never keeps another row's highlight.
        // The highlighted branch passes color_244 and a 1dp value where the other passes white and
        // 0; both pass 13dp.
        if (highlighted) {
            binding.rightFrame.setBackground(DisplayUtils.createBackground(R.color.white, R.color.color_244, DisplayUtils.dpToPx(1), DisplayUtils.dpToPx(13)));
        } else {
            binding.rightFrame.setBackground(DisplayUtils.createBackground(R.color.white, R.color.white, 0, DisplayUtils.dpToPx(13)));
        }
    }

    public static class StudyRoomMemberHolder extends BaseViewHolder<FrameTextBinding2> {

        public StudyRoomMemberHolder(View itemView) {
            super(itemView);
        }
    }
}
