/*
 * Creates a new study room or edits an existing one, and decides which from whether a room id was
 * passed in. The screen offers a name field, an introduction field, each with a live "n/15"
 * counter, and a privacy switch that writes into roomSetting. On submit, an empty name falls back
 * to the default name built from the user's nickname, privacy becomes 1 for private or 2 for
 * public, and the request goes to StudyRoomActivity before the page closes. launch carries a
 * PermissionRequired annotation and passes an AspectJ join point to PermissionsAspect; the static
 * block builds that join point's signature once.
 */
package com.pelrotia.zhiqiu.business.study_room.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRoomSettingEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRoomCreatePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.common.misc.SessionUtils;
import app.studyroom.action.StudyRoomCreateTask;
import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.ui.input.TextChangeWatcher;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.databinding2.AbstractSettingsBinding;
import app.list.presenter.PageView;

import java.lang.annotation.Annotation;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StudyRoomCreateActivity extends BaseMVPActivity<StudyRoomCreatePresenter, AbstractSettingsBinding> implements PageView {
    /**
     * Caches the annotation read by reflection, so the getDeclaredMethod lookup runs only on the
     * first launch.
     */
    public static Annotation launchAnnotation;
    public static final JoinPoint.StaticPart launchJoinPoint;
    public final StudyRoomSettingEntity roomSetting = new StudyRoomSettingEntity();

    public final void updateCounter(TextView textView, int length) {
        // The counter only displays the length against 15 and limits nothing, for example 7
        // characters show "7/15".
        textView.setText(String.format(Locale.CHINA, "%d/15", length));
    }

    @PermissionRequired("android.permission.WRITE_EXTERNAL_STORAGE")
    public static void launch() {
        try {
            PermissionsAspect aspectOf = PermissionsAspect.aspectOf();
            // The join point is wrapped in a StudyRoomCreateTask closure, so the aspect decides
            // whether the body continues after its permission check.
            ProceedingJoinPoint linkClosureAndJoinPoint = new StudyRoomCreateTask(new Object[]{Factory.makeJP(launchJoinPoint, null, null)}).linkClosureAndJoinPoint(65536);
            Annotation annotation = launchAnnotation;
            if (annotation == null) {
                annotation = StudyRoomCreateActivity.class.getDeclaredMethod("launch", new Class[0]).getAnnotation(PermissionRequired.class);
                launchAnnotation = annotation;
            }
            aspectOf.requestWithCheck(linkClosureAndJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable thrown) {
            // The aspect may throw checked throwables; sneakyThrow passes them on unchanged
            // without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    static {
        Factory factory = new Factory("StudyRoomCreateActivity.java", StudyRoomCreateActivity.class);
        launchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "launch", "com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomCreateActivity", "", "", "", "void"), 39);
    }

    public static void startEditRoom(String roomId, String introduction, boolean isPrivate) {
        Bundle bundle = new Bundle();
        bundle.putString("key_room", roomId);
        bundle.putBoolean("key_room_private", isPrivate);
        bundle.putString("key_room_introduction", introduction);
        ViewUtils.openPage(ViewUtils.appContext, bundle, StudyRoomCreateActivity.class, new int[0]);
    }

    public static final void startIfAllowed() {
        // A user barred from study rooms gets a confirm dialog instead of the page.
        if (SessionUtils.getConfig().getAppConfigCache().getAccountInfo().isUserIsBeForbiddenStudy()) {
            BasicAlertDialog.showConfirm(ViewUtils.getString(R.string.sorry_isbe_forbiddenstudy));
        } else {
            ViewUtils.startActivity(StudyRoomCreateActivity.class);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.abstract_settings;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edit mode depends only on a non-empty "key_room" extra, so a null or empty id opens the
        // create flow.
        final boolean isEdit = !TextUtils.isEmpty(getIntent().getStringExtra("key_room"));
        TitleBar titleBar = this.binding.titleBar;
        int titleRes = R.string.have_all_map_edity_study_room_time;
        if (!isEdit) {
            titleRes = R.string.edit_study_room_detail;
        }
        String string = titleBar.getResources().getString(titleRes);
        titleBar.titleView.setText(string);
        this.binding.labelThird.setText(isEdit ? R.string.edit_study_room_btn : R.string.create_room);
        // The default name is shown as the hint, and submit reuses the same string when the name
        // field is left empty.
        final String formattedString = ViewUtils.getFormattedString(R.string.study_room_default_hint_name, SessionUtils.getUserInfo().getNickName());
        this.binding.inputFirst.setHint(formattedString);
        this.binding.inputFirst.requestFocus();
        // The name field starts empty in both modes, so its counter starts at 0.
        updateCounter(this.binding.labelFirst, 0);
        String introduction = getIntent().getStringExtra("key_room_introduction");
        // A missing introduction becomes an empty string, so both the text field and the counter
        // get a value that is not null.
        if (introduction == null) {
            introduction = "";
        }
        this.binding.inputSecond.setText(introduction);
        updateCounter(this.binding.labelSecond, introduction.length());
        this.binding.inputFirst.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable text = StudyRoomCreateActivity.this.binding.inputFirst.getText();
                if (text == null) {
                    return;
                }
                StudyRoomCreateActivity.this.updateCounter(StudyRoomCreateActivity.this.binding.labelFirst, text.length());
            }
        });
        this.binding.inputSecond.addTextChangedListener(new TextChangeWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable text = StudyRoomCreateActivity.this.binding.inputSecond.getText();
                if (text == null) {
                    return;
                }
                StudyRoomCreateActivity.this.updateCounter(StudyRoomCreateActivity.this.binding.labelSecond, text.length());
            }
        });
        // The switch starts from the passed-in privacy and changes roomSetting only through its
        // listener.
        this.roomSetting.setPrivate(getIntent().getBooleanExtra("key_room_private", false));
        this.binding.toggle.setChecked(this.roomSetting.isPrivate());
        this.binding.toggle.setOnCheckedChangeListener(this::onPrivateCheckedChanged);
        ViewUtils.setClickListener(this.binding.titleBar.getLeftView(), view -> ViewUtils.finishActivity(this));
        ViewUtils.setClickListener(this.binding.labelThird, view -> onSubmitClick(isEdit, formattedString, view));
    }

    private void onPrivateCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
        this.roomSetting.setPrivate(isChecked);
    }

    private void onSubmitClick(boolean isEdit, String defaultName, View view) {
        Editable nameText = this.binding.inputFirst.getText();
        Editable introductionText = this.binding.inputSecond.getText();
        String introduction = "";
        String name = nameText == null ? "" : nameText.toString();
        if (introductionText != null) {
            introduction = introductionText.toString();
        }
        if (!isEdit) {
            // For example, a blank name field creates the room under the nickname-based default
            // name.
            String roomName = TextUtils.isEmpty(name) ? defaultName : name;
            if (TextUtils.isEmpty(introduction)) {
                introduction = "";
            }
            // The room type is 1 when private and 2 when public, and the same mapping is used for
            // edits.
            StudyRoomActivity.createRoomAndAutoEnter(roomName, introduction, !this.roomSetting.isPrivate() ? 2 : 1);
        } else {
            String roomId = getIntent().getStringExtra("key_room");
            if (TextUtils.isEmpty(name)) {
                name = defaultName;
            }
            if (TextUtils.isEmpty(introduction)) {
                introduction = "";
            }
            StudyRoomActivity.modifyRoom(roomId, name, introduction, !this.roomSetting.isPrivate() ? 2 : 1);
        }
        // The page closes right after the request is handed off, whichever path was taken.
        ViewUtils.finishActivity(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves here unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
