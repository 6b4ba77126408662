/*
 * Search view that can also show a contact-friend load as failed or succeeded.
 */
package app.search.view;

public interface ContactFriendView extends SearchBaseView {

    void showLoadFailed();
    void showLoadSucceeded();

}
