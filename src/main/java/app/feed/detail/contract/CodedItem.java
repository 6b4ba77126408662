/*
 * Data item view exposing a code, a type and a selected key.
 */
package app.feed.detail.contract;

import app.main.module.common.data.model.view.DataItemView;

public interface CodedItem extends DataItemView {
    String getCode();
    String getType();
    String getSelectedKey();
}
