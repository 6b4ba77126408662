/*
 * Page view contract for requesting data by text with a string result callback, showing and
 * dismissing a loading dialog, and exposing the host FragmentActivity.
 */
package app.login.view;

import androidx.fragment.app.FragmentActivity;

import app.core.SingleCallback;
import app.list.presenter.PageView;

public interface LoadingView extends PageView {
    void requestData(String text, SingleCallback<String> callback);
    @Override
    void showLoadingProgressDialog();
    @Override
    void dismissLoadingDialog();
    FragmentActivity getActivity();
}
