/*
 * Stateless RxJava Consumer that discards every value it receives, shared through one instance.
 */
package app.ui.util;

public final class EmptyConsumer implements io.reactivex.functions.Consumer {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    private EmptyConsumer() {
    }

    @Override
    public final void accept(Object obj) {
    }
}
