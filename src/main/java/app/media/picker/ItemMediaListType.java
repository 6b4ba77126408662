/*
 * Subclasses Gson's TypeToken so that the full generic type List<ItemMedia> survives at runtime
 * and can be handed to Gson to parse a media list.
 */
package app.media.picker;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;
import com.pelrotia.zhiqiu.common.preview.SelectImageAlbumFragment;

import java.util.List;

/**
 * 获取相册列表的解析
 */
public class ItemMediaListType extends TypeToken<List<ItemMedia>> {
    public ItemMediaListType(SelectImageAlbumFragment selectImageAlbumFragment) {
    }
}
