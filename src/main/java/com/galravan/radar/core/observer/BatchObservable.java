/*
 * Collects items and hands them on in batches. add appends under a lock on pending and, once
 * maxBatchSize items are waiting, takes them out as one batch; flush takes out whatever is
 * waiting. Each batch goes first to the subclass's onBatch, then to each listener, outside the
 * lock.
 */
package com.galravan.radar.core.observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Collects items and hands them on in batches of maxBatchSize: first to onBatch, then to every
 * listener. flush hands on what is collected so far.
 */
public abstract class BatchObservable<T> {

    public interface BatchListener<T> {
        void onBatch(List<T> batch);
    }

    public final int maxBatchSize;
    public final List<T> pending = new ArrayList<>();
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch is iterating.
     */
    public final List<BatchListener<T>> listeners = new CopyOnWriteArrayList<>();

    public BatchObservable(int maxBatchSize) {
        // Sizes below 1 are raised to 1: with 0, every add dispatches a batch of one item.
        this.maxBatchSize = Math.max(1, maxBatchSize);
    }

    public abstract void onBatch(List<T> batch);

    public void addListener(BatchListener<T> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(BatchListener<T> listener) {
        listeners.remove(listener);
    }

    public void add(T item) {
        List<T> batch = null;
        // The batch is copied and pending cleared under the lock, but dispatch runs outside it, so
        // callbacks never hold the lock; batches taken on different threads may then reach
        // listeners in either order.
        synchronized (pending) {
            pending.add(item);
            if (pending.size() >= maxBatchSize) {
                batch = new ArrayList<>(pending);
                pending.clear();
            }
        }
        if (batch != null) {
            dispatch(batch);
        }
    }

    public void flush() {
        List<T> batch;
        synchronized (pending) {
            // An empty flush dispatches nothing.
            if (pending.isEmpty()) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        dispatch(batch);
    }

    public int pendingCount() {
        synchronized (pending) {
            return pending.size();
        }
    }

    private void dispatch(List<T> batch) {
        // One list object is passed to onBatch and to every listener, so a change one of them
        // makes is seen by the next.
        onBatch(batch);
        for (BatchListener<T> listener : listeners) {
            listener.onBatch(batch);
        }
    }
}
