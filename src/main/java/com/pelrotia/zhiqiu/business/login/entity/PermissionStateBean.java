/*
 * Holds one permission row's display state: a resource id, title, content text, granted flag,
 * permission name and a notification flag.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class PermissionStateBean {

    public int srcId;

    public String title;

    public String content;

    public boolean hasPermission;

    public String permissionName;

    public boolean isNotifyPermission;
}
