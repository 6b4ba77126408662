/*
 * Page view contract for study room controls: microphone state, the room ending, the loading
 * indicator, sticker selection and time updates.
 */
package app.studyroom.share;

import app.live.operate.LiveStickerParam;
import app.list.presenter.PageView;

public interface StudyRoomControlView extends PageView {

    boolean isMicOn();

    void setMicEnabled(boolean b);

    void onRoomEnd();

    void showLoading();

    void hideLoading();

    void onStickerSelected(LiveStickerParam appChoice);

    void onTimeUpdate(long time);

}
