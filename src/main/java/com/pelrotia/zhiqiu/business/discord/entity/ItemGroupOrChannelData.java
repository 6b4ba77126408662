/*
 * Carries one row of a list that mixes groups and channels and is built through a hand-written
 * fluent builder. type decides whether the row is read as a group or a channel. Each builder
 * method stores one value and returns the builder for chaining, and build copies all nine values
 * into a new instance. groupId is the only non-final field.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemGroupOrChannelModel;

import lombok.ToString;

public class ItemGroupOrChannelData {
    public final ItemGroupOrChannelModel.Type type;
    public final String discordId;
    /**
     * Not final, unlike the other fields, so code holding a built row can reassign the owning
     * group id.
     */
    public String groupId;
    public final String channelId;
    public final String name;
    public final String icon;
    public final boolean canDelete;
    public final boolean canPublish;
    public final boolean showLineSpace;

    /**
     * Arguments are positional and several share a type, with four Strings after discordId and
     * three booleans at the end. Swapping two of them still compiles, which is why the builder
     * names each value.
     */
    public ItemGroupOrChannelData(ItemGroupOrChannelModel.Type type, String discordId,
                                  String groupId, String channelId,
                                  String name, String icon,
                                  boolean canDelete, boolean canPublish,
                                  boolean showLineSpace) {
        this.type = type;
        this.discordId = discordId;
        this.groupId = groupId;
        this.channelId = channelId;
        this.name = name;
        this.icon = icon;
        this.canDelete = canDelete;
        this.canPublish = canPublish;
        this.showLineSpace = showLineSpace;
    }
    public static ItemGroupOrChannelDataBuilder builder() {
        return new ItemGroupOrChannelDataBuilder();
    }

    /**
     * Fields start as null or false and build checks none of them. A row built without type gets a
     * null type, which DragChannelCompleteEvent treats as a channel row.
     */
    @ToString
    public static class ItemGroupOrChannelDataBuilder {
        public ItemGroupOrChannelModel.Type type;
        public String discordId;
        public String groupId;
        public String channelId;
        public String name;
        public String icon;
        public boolean canDelete;
        public boolean canPublish;
        public boolean showLineSpace;
        public ItemGroupOrChannelDataBuilder type(ItemGroupOrChannelModel.Type type) {
            this.type = type;
            return this;
        }
        public ItemGroupOrChannelDataBuilder discordId(String discordId) {
            this.discordId = discordId;
            return this;
        }
        public ItemGroupOrChannelDataBuilder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }
        public ItemGroupOrChannelDataBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }
        public ItemGroupOrChannelDataBuilder name(String name) {
            this.name = name;
            return this;
        }
        public ItemGroupOrChannelDataBuilder icon(String icon) {
            this.icon = icon;
            return this;
        }
        public ItemGroupOrChannelDataBuilder canDelete(boolean canDelete) {
            this.canDelete = canDelete;
            return this;
        }
        public ItemGroupOrChannelDataBuilder canPublish(boolean canPublish) {
            this.canPublish = canPublish;
            return this;
        }
        public ItemGroupOrChannelDataBuilder showLineSpace(boolean showLineSpace) {
            this.showLineSpace = showLineSpace;
            return this;
        }
        /**
         * Each call makes a new row from the builder's current values, so one builder can produce
         * several rows.
         */
        public ItemGroupOrChannelData build() {
            return new ItemGroupOrChannelData(
                    type, discordId, groupId, channelId, name, icon, canDelete, canPublish,showLineSpace);
        }

    }
}
