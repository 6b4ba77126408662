/*
 * Base for settings screens built from a preference XML resource, pairing each screen with a
 * presenter and forwarding page-state calls to PageStateHelper. In onCreate the superclass first
 * inflates the resource from getResId through onCreatePreferences. A presenter is then obtained
 * from the class's first type argument and initialised with this view and its lifecycle, and
 * startLoadData runs last. Subclasses then address rows by key with bind, setVisible,
 * setTitlePreference and bingSwitch, each of which does nothing when the key is not in the
 * inflated hierarchy.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;
import app.util.text.StringUtils;
import com.pelrotia.zhiqiu.R;

public abstract class BasePreferenceFragment<Presenter extends BasePresenter> extends PreferenceFragmentCompat implements PageView {
    /**
     * bind applies this layout when the saved value is non-empty and the other constant when it is
     * empty, so a row's layout changes with whether it has data.
     */
    public static final int ITEM_PREFERENCE_SUMMARY_GRAY_ID = R.layout.item_preference;
    public static final int ITEM_PREFERENCE_SUMMARY_BLACK_ID = 2131558755;
    public Presenter presenter;
    /**
     * Computed per instance from the runtime class, so each subclass gets its own simple name.
     */
    public String TAG = getClass().getSimpleName();

    private void bindSummary(String key, String summaryString) {
        setSummaryPreference(ITEM_PREFERENCE_SUMMARY_GRAY_ID, key, summaryString);
    }

    private Presenter createPresenter() {
        // Reads type argument 0 of the concrete class through ViewUtils and casts it unchecked;
        // onCreate skips init when this yields null.
        return (Presenter) ViewUtils.getGenericArgument(this, 0);
    }

    private void setSummaryPreference(int layoutResId, String key, String summaryString) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) return;
        // The layout is set before the summary so that both the row layout and its text reflect
        // the same data state.
        preference.setLayoutResource(layoutResId);
        preference.setSummary(summaryString);
    }

    private void unBindSummary(String key, String summaryString) {
        setSummaryPreference(ITEM_PREFERENCE_SUMMARY_BLACK_ID, key, summaryString);
    }

    /**
     * Example: bind("phone", "", "Not set") shows "Not set" with ITEM_PREFERENCE_SUMMARY_BLACK_ID,
     * while bind("phone", "138****", "Not set") shows the masked number with the item_preference
     * layout; StringUtils.isEmpty picks the branch.
     */
    public void bind(String key, String saveData, String emptySummary) {
        if (StringUtils.isEmpty(saveData)) {
            unBindSummary(key, emptySummary);
        }else {
            bindSummary(key, saveData);
        }
    }

    /**
     * Attaches the listener to whatever preference type is found under the key, not only
     * checkboxes.
     */
    public void bindCheckboxChangeListener(String key, Preference.OnPreferenceChangeListener onPreferenceChangeListener) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) {
            return;
        }
        preference.setOnPreferenceChangeListener(onPreferenceChangeListener);
    }

    /**
     * Only switch and checkbox rows are toggled; any other preference type under the key is left
     * unchanged.
     */
    public void bingSwitch(String key, boolean value) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) return;
        if (preference instanceof SwitchPreferenceCompat) {
            ((SwitchPreferenceCompat) preference).setChecked(value);
        }
        if (preference instanceof CheckBoxPreference) {
            ((CheckBoxPreference) preference).setChecked(value);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        PageStateHelper.delayDismissLoading(this);
    }

    @Override
    public void dismissLoadingDialog(long delay) {
        PageStateHelper.showLoadingDelayed(this, delay);
    }

    @Override
    public FragmentActivity getCurrentActivity() {
        return getActivity();
    }

    public abstract int getResId();

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public boolean isShowLoading() {
        return PageStateHelper.isLoadingShown(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point PreferenceFragmentCompat's onCreate has called onCreatePreferences, so
        // rows exist for subclasses that bind right after calling this method.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.init(this, getLifecycle());
        }
        // An empty hook here; it runs after presenter init, so overrides can use the presenter.
        startLoadData();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // getResId is called during the superclass onCreate, so it must not depend on state that a
        // subclass sets later in its own onCreate.
        setPreferencesFromResource(getResId(), rootKey);
    }

    public void setTitlePreference(String key, String title) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) {
            return;
        }
        preference.setTitle(title);
    }

    public void setVisible(String key, boolean value) {
        Preference preference = getPreferenceManager().findPreference(key);
        if (preference == null) return;
        preference.setVisible(value);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        PageStateHelper.setLoadMoreEnabled(this, canLoadMore);
    }

    @Override
    public void showLoadingProgressDialog() {
        PageStateHelper.showProgressDialog(this);
    }

    public void startLoadData() { }

    @Override
    public void stopRefresh() {
        PageStateHelper.stopRefreshing(this);
    }

    /**
     * Title resource for the screen; it is not read within this class.
     */
    public abstract int titleId();
}
