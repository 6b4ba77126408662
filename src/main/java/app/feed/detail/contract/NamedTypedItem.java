/*
 * Data item view exposing a label and a type string.
 */
package app.feed.detail.contract;

import app.main.module.common.data.model.view.DataItemView;

public interface NamedTypedItem extends DataItemView {
    String getLabel();
    String getType();
}
