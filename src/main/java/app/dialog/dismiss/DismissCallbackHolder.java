package app.dialog.dismiss;

import s.a.a.e;

/**
 * One shared instance with no state, because a() does nothing.
 */
public final class DismissCallbackHolder implements e.a {
    public static final DismissCallbackHolder INSTANCE = new DismissCallbackHolder();

    private DismissCallbackHolder() {
    }

    @Override
    public final void a() {
    }
}
