/*
 * Notification payload for system notices: it wraps one activity session, fixed at construction
 * and tagged with the system-notify data type.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

public class SystemNotifyData extends BaseNotifyData {
    public final OperationActivitySessionEntity.Session session;

    public SystemNotifyData(OperationActivitySessionEntity.Session session) {
        super(DataType.SYSTEM_NOTIFY);
        this.session = session;
    }

    public OperationActivitySessionEntity.Session getSession() {
        return session;
    }
}
