/*
 * Activity page view that is called once its page is ready.
 */
package ui.profile;

public interface HomeNotifyView extends ActivityView {

    void onPageReady();
}
