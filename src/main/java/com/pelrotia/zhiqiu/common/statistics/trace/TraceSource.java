/*
 * Shorter static names for four PagePosition constants that mark where a tracked feed item came
 * from.
 */
package com.pelrotia.zhiqiu.common.statistics.trace;

import app.page.tracking.event.PagePosition;

/**
 * Page positions that tracked feed items come from.
 */
public final class TraceSource {
    public static final PagePosition discovery = PagePosition.discovery;
    public static final PagePosition follow = PagePosition.follow;
    public static final PagePosition personal = PagePosition.personal;
    public static final PagePosition other = PagePosition.other;

    private TraceSource() {
    }
}
