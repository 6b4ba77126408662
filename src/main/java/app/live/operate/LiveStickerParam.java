/*
 * Serializable sticker choice pairing a drawable resource id with a name; Lombok generates the
 * accessors and the all-args constructor.
 */
package app.live.operate;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LiveStickerParam implements Serializable {

    public int resId;
    public String name;

}
