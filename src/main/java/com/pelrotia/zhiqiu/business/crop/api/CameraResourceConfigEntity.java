/*
 * Serializable configuration holding font entries, two lists of sticker parameters and a cover
 * layout entity. The getters never return null: a missing list comes back as a new empty ArrayList
 * and a missing typesetting as a new CoverParamEntity. equals, hashCode and toString all read
 * through these getters, so a null list field and an empty list compare equal and hash alike.
 */
package com.pelrotia.zhiqiu.business.crop.api;

import app.text.style.StickerParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class CameraResourceConfigEntity implements Serializable {

    public List<TypefaceBean> typeface;

    public List<StickerParam> textEdit;
    public List<StickerParam> coverEdit;
    public CoverParamEntity typesetting;

    @Data
    public static class TypefaceBean implements Serializable {
        public String name;
        public String icon;
        public String url;
    }



    public List<TypefaceBean> getTypeface() {
        // The empty list returned for a null field is not stored, so adding to it leaves the
        // entity unchanged; use setTypeface to keep values. The same holds for the other list
        // getters.
        if (typeface == null) {
            return new ArrayList<>();
        }
        return typeface;
    }
    public List<StickerParam> getTextEdit() {
        if (textEdit == null) {
            return new ArrayList<>();
        }
        return textEdit;
    }
    public List<StickerParam> getCoverEdit() {
        if (coverEdit == null) {
            return new ArrayList<>();
        }
        return coverEdit;
    }
    public CoverParamEntity getTypesetting() {
        if (typesetting == null) {
            // A new CoverParamEntity is made on each call while the field is null, so changes to
            // it are lost unless passed to setTypesetting.
            return new CoverParamEntity();
        }
        return typesetting;
    }

    public void initTest() {
    }


    /**
     * A subclass can override this to refuse equality with this class.
     */
    public boolean canEqual(Object other) {
        return other instanceof CameraResourceConfigEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CameraResourceConfigEntity)) return false;
        CameraResourceConfigEntity other = (CameraResourceConfigEntity) o;
        // Asking the other object's canEqual as well means two objects are equal only when each
        // side accepts the other.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared through the getters, so the null branches here are never taken, and
        // a null list equals an empty one.
        final List<TypefaceBean> this$typeface = this.getTypeface();
        final List<TypefaceBean> other$typeface = other.getTypeface();
        if (this$typeface == null ? other$typeface != null : !this$typeface.equals(other$typeface)) return false;
        final List<StickerParam> this$textEdit = this.getTextEdit();
        final List<StickerParam> other$textEdit = other.getTextEdit();
        if (this$textEdit == null ? other$textEdit != null : !this$textEdit.equals(other$textEdit)) return false;
        final List<StickerParam> this$coverEdit = this.getCoverEdit();
        final List<StickerParam> other$coverEdit = other.getCoverEdit();
        if (this$coverEdit == null ? other$coverEdit != null : !this$coverEdit.equals(other$coverEdit)) return false;
        final CoverParamEntity this$typesetting = this.getTypesetting();
        final CoverParamEntity other$typesetting = other.getTypesetting();
        if (this$typesetting == null ? other$typesetting != null : !this$typesetting.equals(other$typesetting))
            return false;
        return true;
    }


    @java.lang.Override
    public int hashCode() {
        // The hash starts at 1 and each field multiplies by 59 and adds its own hash. An empty
        // list hashes to 1, so three empty lists give 60, then 3541, then 208920, before
        // typesetting's hash is added.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $typeface = this.getTypeface();
        result = result * PRIME + ($typeface == null ? 43 : $typeface.hashCode());
        final java.lang.Object $textEdit = this.getTextEdit();
        result = result * PRIME + ($textEdit == null ? 43 : $textEdit.hashCode());
        final java.lang.Object $coverEdit = this.getCoverEdit();
        result = result * PRIME + ($coverEdit == null ? 43 : $coverEdit.hashCode());
        final java.lang.Object $typesetting = this.getTypesetting();
        result = result * PRIME + ($typesetting == null ? 43 : $typesetting.hashCode());
        return result;
    }

    public void setTypeface(List<TypefaceBean> typeface) {
        this.typeface = typeface;
    }

    public void setTextEdit(List<StickerParam> textEdit) {
        this.textEdit = textEdit;
    }

    public void setCoverEdit(List<StickerParam> coverEdit) {
        this.coverEdit = coverEdit;
    }

    public void setTypesetting(CoverParamEntity typesetting) {
        this.typesetting = typesetting;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Built through the getters, so a null list prints as [].
        return "CameraResourceConfigEntity(typeface=" + this.getTypeface() + ", textEdit=" + this.getTextEdit() + ", coverEdit=" + this.getCoverEdit() + ", typesetting=" + this.getTypesetting() + ")";
    }

}
