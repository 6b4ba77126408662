/*
 * Data item view exposing a type string and a URL string.
 */
package app.feed.detail.contract;

import app.main.module.common.data.model.view.DataItemView;

public interface TypedItem extends DataItemView {
    String getType();
    String getUrl();
}
