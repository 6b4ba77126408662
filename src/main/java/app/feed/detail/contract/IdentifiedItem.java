/*
 * Data item view exposing a type string and an extra string.
 */
package app.feed.detail.contract;

import app.main.module.common.data.model.view.DataItemView;

public interface IdentifiedItem extends DataItemView {
    String getType();
    String getExtra();
}
