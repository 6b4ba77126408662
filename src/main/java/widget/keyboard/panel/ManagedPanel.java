package widget.keyboard.panel;

/**
 * A panel shown in place of the soft keyboard; the keyboard height handler finds it in the view tree and shows or
 * hides it.
 */
public interface ManagedPanel {

    /** Whether the panel's separate visible flag is set. */
    boolean isVisibleFlagSet();

    /** Asks the panel to hide at its next measure. */
    void requestHide();

    /** Shows the panel. */
    void handleShow();

    /** Whether no hide is pending. */
    boolean isVisible();
}
