/*
 * Defines a protocol-buffer lite message for one chat message and its Builder. The payload is a
 * oneof: the single `data_` slot holds one of seven message types, and `dataCase_` records which
 * one. Id, time, sender and recipient sit beside it, along with two string-to-string maps.
 * `dynamicMethod` is the entry point the protobuf runtime calls to create instances, merge, parse,
 * freeze and fetch the parser. `writeTo` and `getSerializedSize` walk the fields in the same order
 * and apply the same skip rules, so the byte count always matches what gets written. Builder
 * setters first take a private copy of the instance, then call the static setters, which do the
 * actual field writes.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements ChatMessageOrBuilder {

    /**
     * Created lazily on the first parser request in `dynamicMethod`. It is volatile so that the
     * double-checked locking there publishes a fully built parser to other threads.
     */
    public static volatile Parser<ChatMessage> PARSER = null;

    /**
     * Field numbers 1 to 7 belong to the data oneof. Setting any one of them replaces whichever
     * member was held before.
     */
    public static final int RAW_FIELD_NUMBER = 1;

    public static final int TEXT_FIELD_NUMBER = 2;

    public static final int IMAGE_FIELD_NUMBER = 3;

    public static final int AUDIO_FIELD_NUMBER = 4;

    public static final int VIDEO_FIELD_NUMBER = 5;

    public static final int FILE_FIELD_NUMBER = 6;

    public static final int LOCATION_FIELD_NUMBER = 7;

    /**
     * Metadata fields use numbers 51 to 54. `writeTo` emits them after the oneof.
     */
    public static final int ID_FIELD_NUMBER = 51;

    public static final int TIME_FIELD_NUMBER = 52;

    public static final int FR_FIELD_NUMBER = 53;

    public static final int TO_FIELD_NUMBER = 54;

    /**
     * The two map fields use numbers 100 and 101. Each map entry goes on the wire as its own entry
     * message under that number.
     */
    public static final int EXTRA_FIELD_NUMBER = 100;

    /**
     * Assigned and frozen in the static block at the end of the class. It is the prototype behind
     * `newBuilder`, `parser` and `Builder()`.
     */
    public static final ChatMessage DEFAULT_INSTANCE;

    public static final int INTEREXTRA_FIELD_NUMBER = 101;

    /**
     * Only changed by a bitwise OR during a `MergeFromVisitor` visit.
     */
    public int bitField0_;

    /**
     * A value of 0 means no data member is set. Values 1 to 7 match the `DataCase` numbers and say
     * which concrete type `data_` must be cast to.
     */
    public int dataCase_ = 0;

    /**
     * Holds a `DataPacket`, `TextMessage`, `ImageInfo`, `AudioMessage`, `VideoMessage`, `FileInfo`
     * or `Location2`, selected by `dataCase_`. It is null until one is set.
     */
    public Object data_;

    /**
     * Starts as the shared empty map field, which is immutable. Every write path therefore takes a
     * mutable copy first.
     */
    public MapFieldLite<String, String> extra_;

    public MapFieldLite<String, String> interExtra_;

    /**
     * An empty string stands for "unset". `writeTo` skips it, and a merge does not count it as
     * present.
     */
    public String id_;

    /**
     * Zero counts as absent. It is neither written nor treated as set when merging.
     */
    public long time_;

    public String fr_;

    public String to_;

    /**
     * Entry prototype for `interExtra_`. Both key and value are STRING with "" as the default, and
     * it drives parsing, writing and sizing of each entry.
     */
    public static final class InterExtraEntryDefaults {
        public static final MapEntryLite<String, String> metadata;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            metadata = MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }

    public static final class ExtraEntryDefaults {
        public static final MapEntryLite<String, String> metadata;

        static {
            WireFormat.FieldType type = WireFormat.FieldType.STRING;
            metadata = MapEntryLite.newDefaultInstance(type, "", type, "");
        }
    }

    /**
     * Maps oneof field numbers to names. `DATA_NOT_SET` takes 0 to match the initial `dataCase_`.
     */
    public enum DataCase implements Internal.EnumLite {
        RAW(1),
        TEXT(2),
        IMAGE(3),
        AUDIO(4),
        VIDEO(5),
        FILE(6),
        LOCATION(7),
        DATA_NOT_SET(0);

        public final int number;

        private DataCase(int number) {
            this.number = number;
        }

        /**
         * Returns null for any number outside 0 to 7.
         */
        public static DataCase forNumber(int number) {
            switch (number) {
                case 0:
                    return DATA_NOT_SET;
                case 1:
                    return RAW;
                case 2:
                    return TEXT;
                case 3:
                    return IMAGE;
                case 4:
                    return AUDIO;
                case 5:
                    return VIDEO;
                case 6:
                    return FILE;
                case 7:
                    return LOCATION;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Each mutator runs `copyOnWrite` first, then delegates to the static setter of the same name
     * on the builder's instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, Builder> implements ChatMessageOrBuilder {
        public final Builder putAllExtra(Map<String, String> map) {
            // Gives the builder its own mutable copy of the instance before the change, so
            // messages already built from it do not change.
            copyOnWrite();
            // `getMutableExtraMap` replaces an immutable map with a mutable copy before `putAll`
            // runs.
            ChatMessage.getMutableExtraMap(this.instance).putAll(map);
            return this;
        }

        public final Builder putAllInterExtra(Map<String, String> map) {
            copyOnWrite();
            ChatMessage.getMutableInterExtraMap(this.instance).putAll(map);
            return this;
        }

        public final Map<String, String> getInterExtraMap() {
            // Returns a read-only view of the instance's current map, so changes must go through
            // `putInterExtra` or `putAllInterExtra`.
            return Collections.unmodifiableMap(Collections.unmodifiableMap(this.instance.interExtra_));
        }

        public final Builder putInterExtra(String key, String value) {
            copyOnWrite();
            ChatMessage.getMutableInterExtraMap(this.instance).put(key, value);
            return this;
        }

        public final Builder setFile(FileInfo file) {
            copyOnWrite();
            // Puts the file in the oneof with case 6, which drops any text, image or other member
            // set earlier.
            ChatMessage.setFile(this.instance, file);
            return this;
        }

        public final Builder setFrom(String from) {
            copyOnWrite();
            ChatMessage.setFrom(this.instance, from);
            return this;
        }

        public final Builder setId(String id) {
            copyOnWrite();
            ChatMessage.setId(this.instance, id);
            return this;
        }

        public final Builder setImage(ImageInfo image) {
            copyOnWrite();
            ChatMessage.setImage(this.instance, image);
            return this;
        }

        public final Builder setLocation(Location2 location) {
            copyOnWrite();
            ChatMessage.setLocation(this.instance, location);
            return this;
        }

        public final Builder setRaw(DataPacket raw) {
            copyOnWrite();
            ChatMessage.setRaw(this.instance, raw);
            return this;
        }

        public final Builder setText(TextMessage text) {
            copyOnWrite();
            ChatMessage.setText(this.instance, text);
            return this;
        }

        public final Builder setAudio(AudioMessage audioMessage) {
            copyOnWrite();
            ChatMessage.setAudio(this.instance, audioMessage);
            return this;
        }

        public final Builder setVideo(VideoMessage videoMessage) {
            copyOnWrite();
            ChatMessage.setVideo(this.instance, videoMessage);
            return this;
        }

        public final Builder setTime(long time) {
            copyOnWrite();
            ChatMessage.setTime(this.instance, time);
            return this;
        }

        public final Builder setTo(String to) {
            copyOnWrite();
            ChatMessage.setTo(this.instance, to);
            return this;
        }

        /**
         * Used by the new-builder branch of `dynamicMethod`. The byte argument is ignored.
         */
        public Builder(byte unused) {
            this();
        }

        public Builder() {
            // Starts from the frozen default instance. The first `copyOnWrite` then replaces it
            // with a writable copy.
            super(ChatMessage.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 4: // new mutable instance
                return new ChatMessage();
            case 0: // is initialized
                return DEFAULT_INSTANCE;
            case 3: // make immutable
                // Freezes both maps. Any later write must first take a `mutableCopy`, as
                // `getMutableExtraMap` does.
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            case 5: // new builder
                return new Builder((byte) 0);
            case 1: { // visit (merge from another message)
                Visitor visitor = (Visitor) arg0;
                ChatMessage chatMessage = (ChatMessage) arg1;
                // Presence is judged as "non-empty" for strings and "non-zero" for `time_`, so an
                // empty or zero value never overrides a set one.
                boolean thisHasId = !this.id_.isEmpty();
                String thisId = this.id_;
                boolean otherHasId;
                if (chatMessage.id_.isEmpty()) {
                    otherHasId = false;
                } else {
                    otherHasId = true;
                }
                this.id_ = visitor.visitString(thisHasId, thisId, otherHasId, chatMessage.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, chatMessage.time_ != 0, chatMessage.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !chatMessage.fr_.isEmpty(), chatMessage.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !chatMessage.to_.isEmpty(), chatMessage.to_);
                this.extra_ = visitor.visitMap(this.extra_, chatMessage.extra_);
                this.interExtra_ = visitor.visitMap(this.interExtra_, chatMessage.interExtra_);
                boolean sameCase = false;
                // Dispatches on the other message's case. `sameCase` tells the visitor whether
                // both messages hold the same member, so the visitor can merge the two or take the
                // other one as it sees fit.
                switch (DataCase.forNumber(chatMessage.dataCase_)) {
                    case RAW:
                        if (this.dataCase_ == 1) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case TEXT:
                        if (this.dataCase_ == 2) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case IMAGE:
                        if (this.dataCase_ == 3) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case AUDIO:
                        if (this.dataCase_ == 4) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case VIDEO:
                        if (this.dataCase_ == 5) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case FILE:
                        if (this.dataCase_ == 6) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    case LOCATION:
                        if (this.dataCase_ == 7) {
                            sameCase = true;
                        }
                        this.data_ = visitor.visitOneofMessage(sameCase, this.data_, chatMessage.data_);
                        break;
                    // Here `sameCase` is true when this message has some member set and the other
                    // has none.
                    case DATA_NOT_SET:
                        if (this.dataCase_ != 0) {
                            sameCase = true;
                        }
                        visitor.visitOneofNotSet(sameCase);
                        break;
                }
                // Only a real merge copies over the other message's case. A case of 0 leaves ours
                // alone, so merging an empty payload keeps this message's data.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherDataCase = chatMessage.dataCase_;
                    if (otherDataCase != 0) {
                        this.dataCase_ = otherDataCase;
                    }
                    this.bitField0_ |= chatMessage.bitField0_;
                }
                return this;
            }
            case 2: { // merge from stream
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Each tag is field number × 8 + wire type. For example, field 1 as a
                // length-delimited value (type 2) gives 1×8+2 = 10, and field 7 gives 58. A tag of
                // 0 means the input has ended.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            GeneratedMessageLite.Builder builder = null;
                            // If this message already holds a `DataPacket`, the old value is kept
                            // as a builder. The newly read packet is then merged into it, so a
                            // repeated field 1 combines with the old value instead of replacing
                            // it.
                            if (this.dataCase_ == 1) {
                                builder = (DataPacket.Builder) ((DataPacket) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(DataPacket.getParser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((DataPacket) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            // Set after the read, so a member of another case is simply replaced.
                            this.dataCase_ = 1;
                        } else if (tag == 18) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 2) {
                                builder = (TextMessage.Builder) ((TextMessage) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(TextMessage.getParser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((TextMessage) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 2;
                        } else if (tag == 26) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 3) {
                                builder = (ImageInfo.Builder) ((ImageInfo) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(ImageInfo.getParser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((ImageInfo) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 3;
                        } else if (tag == 34) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 4) {
                                builder = (AudioMessage.Builder) ((AudioMessage) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(AudioMessage.getParser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((AudioMessage) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 4;
                        } else if (tag == 42) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 5) {
                                builder = (VideoMessage.Builder) ((VideoMessage) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(VideoMessage.getParser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((VideoMessage) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 5;
                        } else if (tag == 50) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 6) {
                                builder = (FileInfo.Builder) ((FileInfo) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(FileInfo.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((FileInfo) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 6;
                        } else if (tag == 58) {
                            GeneratedMessageLite.Builder builder = null;
                            if (this.dataCase_ == 7) {
                                builder = (Location2.Builder) ((Location2) this.data_).toBuilder();
                            }
                            this.data_ = input.readMessage(Location2.parser(), extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom((Location2) this.data_);
                                this.data_ = builder.buildPartial();
                            }
                            this.dataCase_ = 7;
                        } else if (tag == 410) {
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 416) {
                            this.time_ = input.readInt64();
                        } else if (tag == 426) {
                            this.fr_ = input.readStringRequireUtf8();
                        } else if (tag == 434) {
                            this.to_ = input.readStringRequireUtf8();
                        } else if (tag == 802) {
                            // The map may still be the immutable empty or frozen instance, so it
                            // is copied before `parseInto` writes to it.
                            if (!this.extra_.isMutable()) {
                                this.extra_ = this.extra_.mutableCopy();
                            }
                            ExtraEntryDefaults.metadata.parseInto(this.extra_, input, extensionRegistry);
                        } else if (tag == 810) {
                            if (!this.interExtra_.isMutable()) {
                                this.interExtra_ = this.interExtra_.mutableCopy();
                            }
                            InterExtraEntryDefaults.metadata.parseInto(this.interExtra_, input, extensionRegistry);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            }
            case 7: // get parser
                // Double-checked locking. The unsynchronized first read avoids the lock once
                // `PARSER` is set, and the second read stops two threads from each building one.
                if (PARSER == null) {
                    synchronized (ChatMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6: // get default instance
                return DEFAULT_INSTANCE;
            // Any other runtime request is refused.
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.dataCase_ == 1) {
            output.writeMessage(1, (DataPacket) this.data_);
        }
        if (this.dataCase_ == 2) {
            output.writeMessage(2, (TextMessage) this.data_);
        }
        if (this.dataCase_ == 3) {
            output.writeMessage(3, (ImageInfo) this.data_);
        }
        if (this.dataCase_ == 4) {
            output.writeMessage(4, (AudioMessage) this.data_);
        }
        if (this.dataCase_ == 5) {
            output.writeMessage(5, (VideoMessage) this.data_);
        }
        if (this.dataCase_ == 6) {
            output.writeMessage(6, (FileInfo) this.data_);
        }
        if (this.dataCase_ == 7) {
            output.writeMessage(7, (Location2) this.data_);
        }
        // Empty strings, a zero time and empty maps are left out entirely. This keeps the output
        // consistent with `getSerializedSize`, which skips the same values.
        if (!this.id_.isEmpty()) {
            output.writeString(51, this.id_);
        }
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(52, time);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(53, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            output.writeString(54, this.to_);
        }
        // Each entry is written as a separate field-100 message holding a key and a value. An
        // empty map writes nothing.
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            ExtraEntryDefaults.metadata.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : this.interExtra_.entrySet()) {
            InterExtraEntryDefaults.metadata.serializeTo(output, 101, entry.getKey(), entry.getValue());
        }
    }

    public static Builder newBuilder() {
        // `toBuilder` on the default instance yields a builder that starts from all-default
        // fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Null is rejected. `throw null` raises a `NullPointerException`, and the field is left
     * unchanged.
     */
    public static void setFrom(ChatMessage chatMessage, String from) {
        if (from != null) {
            chatMessage.fr_ = from;
            return;
        }
        throw null;
    }

    public static void setId(ChatMessage chatMessage, String id) {
        if (id != null) {
            chatMessage.id_ = id;
            return;
        }
        throw null;
    }

    /**
     * There is no check because a long can't be null. Passing 0 makes the time count as unset on
     * write and merge.
     */
    public static void setTime(ChatMessage chatMessage, long time) {
        chatMessage.time_ = time;
    }

    public static void setTo(ChatMessage chatMessage, String to) {
        if (to != null) {
            chatMessage.to_ = to;
            return;
        }
        throw null;
    }

    public static ChatMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 marks "not yet computed". Once stored, the cached size is returned on
        // later calls without recounting.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (this.dataCase_ == 1) {
            // Mirrors `writeTo` branch by branch, so each field present adds its tag, any length
            // prefix and its payload bytes.
            size = 0 + CodedOutputStream.computeMessageSize(1, (DataPacket) this.data_);
        }
        if (this.dataCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (TextMessage) this.data_);
        }
        if (this.dataCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (ImageInfo) this.data_);
        }
        if (this.dataCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (AudioMessage) this.data_);
        }
        if (this.dataCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (VideoMessage) this.data_);
        }
        if (this.dataCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (FileInfo) this.data_);
        }
        if (this.dataCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (Location2) this.data_);
        }
        if (!this.id_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(51, this.id_);
        }
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(52, time);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(53, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(54, this.to_);
        }
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            size += ExtraEntryDefaults.metadata.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : this.interExtra_.entrySet()) {
            size += InterExtraEntryDefaults.metadata.computeMessageSize(101, entry.getKey(), entry.getValue());
        }
        // Cached so that repeated calls, such as those made while writing nested messages, do not
        // recompute the size.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Copies the map first if it is immutable, such as the shared empty field or one frozen by
     * make-immutable. Callers then write into the returned map directly.
     */
    public static Map<String, String> getMutableInterExtraMap(ChatMessage chatMessage) {
        if (!chatMessage.interExtra_.isMutable()) {
            chatMessage.interExtra_ = chatMessage.interExtra_.mutableCopy();
        }
        return chatMessage.interExtra_;
    }

    public static Map<String, String> getMutableExtraMap(ChatMessage chatMessage) {
        if (!chatMessage.extra_.isMutable()) {
            chatMessage.extra_ = chatMessage.extra_.mutableCopy();
        }
        return chatMessage.extra_;
    }

    public static Builder newBuilder(ChatMessage chatMessage) {
        // Copies every field of the given message into a fresh builder through `mergeFrom`.
        return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(chatMessage);
    }

    /**
     * Any earlier member is discarded because `data_` and `dataCase_` are both overwritten. A null
     * argument throws `NullPointerException`, leaving the message unchanged.
     */
    public static void setRaw(ChatMessage chatMessage, DataPacket raw) {
        if (raw != null) {
            chatMessage.data_ = raw;
            chatMessage.dataCase_ = 1;
            return;
        }
        throw null;
    }

    public static void setText(ChatMessage chatMessage, TextMessage text) {
        if (text != null) {
            chatMessage.data_ = text;
            chatMessage.dataCase_ = 2;
            return;
        }
        throw null;
    }

    public static void setImage(ChatMessage chatMessage, ImageInfo image) {
        if (image != null) {
            chatMessage.data_ = image;
            chatMessage.dataCase_ = 3;
            return;
        }
        throw null;
    }

    public static void setAudio(ChatMessage chatMessage, AudioMessage audioMessage) {
        if (audioMessage != null) {
            chatMessage.data_ = audioMessage;
            chatMessage.dataCase_ = 4;
            return;
        }
        throw null;
    }

    public static void setVideo(ChatMessage chatMessage, VideoMessage videoMessage) {
        if (videoMessage != null) {
            chatMessage.data_ = videoMessage;
            chatMessage.dataCase_ = 5;
            return;
        }
        throw null;
    }

    public static void setFile(ChatMessage chatMessage, FileInfo file) {
        if (file != null) {
            chatMessage.data_ = file;
            chatMessage.dataCase_ = 6;
            return;
        }
        throw null;
    }

    public static void setLocation(ChatMessage chatMessage, Location2 location) {
        if (location != null) {
            chatMessage.data_ = location;
            chatMessage.dataCase_ = 7;
            return;
        }
        throw null;
    }

    static {
        // Runs after all static field initializers above. `makeImmutable` reaches the
        // make-immutable branch of `dynamicMethod` and freezes the two empty maps.
        ChatMessage chatMessage = new ChatMessage();
        DEFAULT_INSTANCE = chatMessage;
        chatMessage.makeImmutable();
    }

    /**
     * Strings start as "" and maps as the empty map field, so the `isEmpty` checks in `writeTo`,
     * the size count and the merge never meet null for these fields.
     */
    public ChatMessage() {
        this.extra_ = MapFieldLite.emptyMapField();
        this.interExtra_ = MapFieldLite.emptyMapField();
        this.id_ = "";
        this.fr_ = "";
        this.to_ = "";
    }

    /**
     * Returns the same object as `defaultInstance`.
     */
    public static ChatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
