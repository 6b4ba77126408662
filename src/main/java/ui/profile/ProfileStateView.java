/*
 * Profile page contract under another name, with no methods of its own.
 */
package ui.profile;

public interface ProfileStateView extends ProfilePageView {
}
