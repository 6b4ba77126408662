/*
 * Holds one tag placed on an image or video: its position relative to the parent, its direction,
 * whether it may be dragged or edited, and its type. Gson reads the position from the JSON keys
 * xPerc and yPerc. Lombok generates the accessors and a builder, and its equality also compares
 * the base entity's fields.
 */
package g.n0.b.q.tag;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TagBean extends BaseDetailEntity {
    /**
     * Position relative to the parent on the scale that setEditImageType uses, where 0.25 and 0.5
     * put a tag a quarter of the way across and halfway down.
     */
    @SerializedName("xPerc")
    public float percentX;
    @SerializedName("yPerc")
    public float percentY;
    /**
     * Holds a TagDirection code: 1 for LEFT, 2 for RIGHT.
     */
    public int direction;
    public boolean canDrag;
    public boolean canEdit;
    public boolean isVideo;
    /**
     * Holds a TagType code: 1 for brand, 2 for goods, 3 for user created.
     */
    public int type;
    public int parentWidth;
    public int parentHeight;

    @Builder
    public TagBean(float percentX, float percentY, int direction, boolean canDrag, boolean canEdit, boolean isVideo, int type, int parentWidth, int parentHeight) {
        this.percentX = percentX;
        this.percentY = percentY;
        this.direction = direction;
        this.canDrag = canDrag;
        this.canEdit = canEdit;
        this.isVideo = isVideo;
        this.type = type;
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    /**
     * Any type other than brand or goods falls back to the user tag icon, including user created
     * and an unset 0.
     */
    public int getIconResId() {
        int type = this.type;
        if (type == TagType.BRAND.type) {
            return R.mipmap.icon_brand_tag_detail;
        }
        if (type == TagType.GOODS.type) {
            return R.mipmap.icon_goods_tag_detail;
        }
        return R.mipmap.icon_user_tag_detail;
    }

    public boolean isEnable() {
        return this.type != TagType.USER_CREATE.type;
    }

    /**
     * Unlike isEnable, this checks the id from the base entity rather than the type, so a tag with
     * no id counts as user created whatever its type code is.
     */
    public boolean isUserCreate() {
        return TextUtils.isEmpty(getId());
    }

    /**
     * Any value other than LEFT becomes LEFT, including an unset 0, and LEFT becomes RIGHT;
     * calling twice from LEFT therefore ends at LEFT, while calling twice from 0 ends at RIGHT.
     */
    public void changeDirection() {
        if (this.direction == TagDirection.LEFT.direction) {
            this.direction = TagDirection.RIGHT.direction;
        } else {
            this.direction = TagDirection.LEFT.direction;
        }
    }

    /**
     * Places a new image tag a quarter of the way across and halfway down, pointing left, and
     * makes it editable and draggable.
     */
    public void setEditImageType() {
        setPercentX(0.25f);
        setPercentY(0.5f);
        setDirection(TagDirection.LEFT.direction);
        setCanEdit(true);
        setCanDrag(true);
    }

    /**
     * Video tags keep their position and direction but cannot be dragged.
     */
    public void setEditVideoType() {
        setVideo(true);
        setCanDrag(false);
        setCanEdit(true);
    }

    @Override
    public String toString() {
        // Lists only this class's fields and leaves out those of the base entity.
        StringBuilder builder = new StringBuilder("TagBean(percentX=");
        builder.append(getPercentX());
        builder.append(", percentY=");
        builder.append(getPercentY());
        builder.append(", direction=");
        builder.append(getDirection());
        builder.append(", canDrag=");
        builder.append(isCanDrag());
        builder.append(", canEdit=");
        builder.append(isCanEdit());
        builder.append(", isVideo=");
        builder.append(isVideo());
        builder.append(", type=");
        builder.append(getType());
        builder.append(", parentWidth=");
        builder.append(getParentWidth());
        builder.append(", parentHeight=");
        builder.append(getParentHeight());
        builder.append(")");
        return builder.toString();
    }

    public enum TagType {
        BRAND(1), GOODS(2), USER_CREATE(3);

        public int type;

        TagType(int type) {
            this.type = type;
        }
    }
}
