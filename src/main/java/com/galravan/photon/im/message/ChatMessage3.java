/*
 * Defines a protocol-buffers lite chat message with a one-of payload (raw packet, text, image,
 * audio, video, file or location, fields 1–7), id, time, sender and recipient scalars (fields
 * 51–54) and two string-to-string maps (fields 100 and 101). dynamicMethod is the single entry
 * point the runtime calls to create instances, merge, parse from a stream, freeze and look up the
 * parser. writeTo and getSerializedSize walk the same fields under the same conditions, so the
 * memoized size always matches the bytes written. The nested builder changes a private copy
 * through the static setters, which keep data_ and dataCase_ in step. DEFAULT_INSTANCE is frozen
 * at class load and shared by the parser, the builders and the default getters.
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.Map;

public final class ChatMessage3 extends GeneratedMessageLite<ChatMessage3, ChatMessage3.ChatMessageBuilder> implements ChatMessageOrBuilder3 {
    public static final int AUDIO_FIELD_NUMBER = 4;
    public static final int EXTRA_FIELD_NUMBER = 100;
    public static final int FILE_FIELD_NUMBER = 6;
    public static final int FR_FIELD_NUMBER = 53;
    public static final int ID_FIELD_NUMBER = 51;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int INTEREXTRA_FIELD_NUMBER = 101;
    public static final int LOCATION_FIELD_NUMBER = 7;
    /**
     * Created lazily by case 7 of dynamicMethod under a lock on the class; volatile so another
     * thread sees a fully built parser without taking the lock.
     */
    public static volatile Parser<ChatMessage3> PARSER = null;
    public static final int RAW_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 52;
    public static final int TO_FIELD_NUMBER = 54;
    public static final int VIDEO_FIELD_NUMBER = 5;
    /**
     * Empty message that builders start from and that the default getters return; builders copy it
     * before their first write, so it stays empty.
     */
    public static final ChatMessage3 DEFAULT_INSTANCE = new ChatMessage3();
    /**
     * Only touched by merges, which OR in the other message's bits.
     */
    public int bitField0_;
    /**
     * Holds the single payload selected by dataCase_. Its runtime type must match the case (1
     * DataPacket, 2 TextMessage, 3 ImageInfo, 4 AudioMessage, 5 VideoMessage, 6 FileInfo, 7
     * Location2), because writeTo, getSerializedSize and the parser cast it by case.
     */
    public Object data_;
    /**
     * 0 means no payload; values 1–7 equal the payload's field number, as listed in DataCase.
     */
    public int dataCase_ = 0;
    /**
     * Starts as the shared empty map field and is swapped for a mutable copy before any insertion,
     * either in the parser or in mutableExtra. Case 3 of dynamicMethod freezes it again.
     */
    public MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
    public MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();
    /**
     * An empty string counts as unset, so writeTo and getSerializedSize skip it; the same holds
     * for fr_ and to_.
     */
    public String id_ = "";
    /**
     * Zero counts as unset, so it is neither written nor counted in the size.
     */
    public long time_;
    public String fr_ = "";
    public String to_ = "";

    static {
        // Runs during class initialization, so the shared default is frozen before any other code
        // can obtain it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Names which payload slot is filled. Each constant's number equals both its proto field
     * number and the value stored in dataCase_.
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
         * Maps a stored case value to its constant, for example 5 to VIDEO; any value outside 0–7
         * yields null rather than an exception.
         */
        public static DataCase forNumber(int value) {
            if (value == 0) {
                return DATA_NOT_SET;
            }
            switch (value) {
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

        @Override // Internal.EnumLite
        public final int getNumber() {
            return this.number;
        }
    }

    /**
     * Entry template for extra, with string keys and values that default to empty. Because it sits
     * in its own class, it is built only when parsing, writing or sizing first touches it.
     */
    public static final class ExtraEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    /**
     * Same template for interExtra, giving that map field its own entry descriptor.
     */
    public static final class InterExtraEntryHolder {
        public static final MapEntryLite<String, String> defaultEntry;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            defaultEntry = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    @Override // GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke operation, Object arg0, Object arg1) {
        // dispatched by the ordinal of the requested operation
        switch (operation.ordinal()) {
            // Fresh mutable instance with every field at its default.
            case 4:
                return new ChatMessage3();
            case 0:
                return DEFAULT_INSTANCE;
            // Freezes both maps, so later writes must make a mutableCopy first; the method returns
            // null because it has no result.
            case 3:
                this.extra_.makeImmutable();
                this.interExtra_.makeImmutable();
                return null;
            // The byte argument only selects the builder constructor, which starts from
            // DEFAULT_INSTANCE.
            case 5:
                return new ChatMessageBuilder((byte) 0);
            // Visits another message field by field. Each scalar is passed with a flag telling
            // whether it differs from its default (a non-empty string, or a non-zero time), so the
            // visitor can decide which side wins. Maps are handed to visitMap whole.
            case 1:
                Visitor visitor = (Visitor) arg0;
                ChatMessage3 message = (ChatMessage3) arg1;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !message.id_.isEmpty(), message.id_);
                long thisTime = this.time_;
                boolean hasThisTime = thisTime != 0;
                long otherTime = message.time_;
                this.time_ = visitor.visitLong(hasThisTime, thisTime, otherTime != 0, otherTime);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !message.fr_.isEmpty(), message.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !message.to_.isEmpty(), message.to_);
                this.extra_ = visitor.visitMap(this.extra_, message.extra_);
                this.interExtra_ = visitor.visitMap(this.interExtra_, message.interExtra_);
                // The payload case comes from the other message. When the other message has no
                // payload, only visitOneofNotSet runs and this message's data_ is not reassigned
                // here.
                switch (DataCase.forNumber(message.dataCase_)) {
                    case RAW:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 1, this.data_, message.data_);
                        break;
                    case TEXT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 2, this.data_, message.data_);
                        break;
                    case IMAGE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 3, this.data_, message.data_);
                        break;
                    case AUDIO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 4, this.data_, message.data_);
                        break;
                    case VIDEO:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 5, this.data_, message.data_);
                        break;
                    case FILE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 6, this.data_, message.data_);
                        break;
                    case LOCATION:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 7, this.data_, message.data_);
                        break;
                    case DATA_NOT_SET:
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                        break;
                }
                // In a merge, the other message's case wins only when it is set. For example,
                // this=TEXT(2) with other=0 keeps 2, while other=IMAGE(3) switches to 3 to match
                // the data_ just taken from visitOneofMessage.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherCase = message.dataCase_;
                    if (otherCase != 0) {
                        this.dataCase_ = otherCase;
                    }
                    this.bitField0_ |= message.bitField0_;
                }
                return this;
            // Reads tags until the end of input. Each tag is the field number times 8 plus the
            // wire type; for example, 10 is field 1 length-delimited, 416 is field 52 varint and
            // 802 is field 100 length-delimited.
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // Tag 0 marks the end of the stream; the break leaves the switch
                                // and falls through to done = true.
                                case 0:
                                    break;
                                // If a raw payload is already present, the newly read one is
                                // merged into it through a builder instead of replacing it, so
                                // repeated occurrences of field 1 combine. Any other current
                                // payload is simply replaced, and the case becomes 1.
                                case 10:
                                    DataPacket.Builder rawBuilder = null;
                                    if (this.dataCase_ == 1) {
                                        rawBuilder = ((DataPacket) this.data_).toBuilder();
                                    }
                                    MessageLite parsedRaw = input.readMessage(DataPacket.getParser(), registry);
                                    this.data_ = parsedRaw;
                                    if (rawBuilder != null) {
                                        rawBuilder.mergeFrom((DataPacket) parsedRaw);
                                        this.data_ = rawBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 1;
                                    continue;
                                // Same merge-or-replace pattern as field 1, here for the text
                                // payload; the image, audio, video, file and location cases below
                                // repeat it for their own types and tags (26, 34, 42, 50, 58).
                                case 18:
                                    TextMessage.Builder textBuilder = null;
                                    if (this.dataCase_ == 2) {
                                        textBuilder = ((TextMessage) this.data_).toBuilder();
                                    }
                                    MessageLite parsedText = input.readMessage(TextMessage.getParser(), registry);
                                    this.data_ = parsedText;
                                    if (textBuilder != null) {
                                        textBuilder.mergeFrom((TextMessage) parsedText);
                                        this.data_ = textBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 2;
                                    continue;
                                case 26:
                                    ImageInfo.Builder imageBuilder = null;
                                    if (this.dataCase_ == 3) {
                                        imageBuilder = ((ImageInfo) this.data_).toBuilder();
                                    }
                                    MessageLite parsedImage = input.readMessage(ImageInfo.getParser(), registry);
                                    this.data_ = parsedImage;
                                    if (imageBuilder != null) {
                                        imageBuilder.mergeFrom((ImageInfo) parsedImage);
                                        this.data_ = imageBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 3;
                                    continue;
                                case 34:
                                    AudioMessage.Builder audioBuilder = null;
                                    if (this.dataCase_ == 4) {
                                        audioBuilder = ((AudioMessage) this.data_).toBuilder();
                                    }
                                    MessageLite parsedAudio = input.readMessage(AudioMessage.getParser(), registry);
                                    this.data_ = parsedAudio;
                                    if (audioBuilder != null) {
                                        audioBuilder.mergeFrom((AudioMessage) parsedAudio);
                                        this.data_ = audioBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 4;
                                    continue;
                                case 42:
                                    VideoMessage.Builder videoBuilder = null;
                                    if (this.dataCase_ == 5) {
                                        videoBuilder = ((VideoMessage) this.data_).toBuilder();
                                    }
                                    MessageLite parsedVideo = input.readMessage(VideoMessage.getParser(), registry);
                                    this.data_ = parsedVideo;
                                    if (videoBuilder != null) {
                                        videoBuilder.mergeFrom((VideoMessage) parsedVideo);
                                        this.data_ = videoBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 5;
                                    continue;
                                case 50:
                                    FileInfo.Builder fileBuilder = null;
                                    if (this.dataCase_ == 6) {
                                        fileBuilder = ((FileInfo) this.data_).toBuilder();
                                    }
                                    MessageLite parsedFile = input.readMessage(FileInfo.parser(), registry);
                                    this.data_ = parsedFile;
                                    if (fileBuilder != null) {
                                        fileBuilder.mergeFrom((FileInfo) parsedFile);
                                        this.data_ = fileBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 6;
                                    continue;
                                case 58:
                                    Location2.Builder locationBuilder = null;
                                    if (this.dataCase_ == 7) {
                                        locationBuilder = ((Location2) this.data_).toBuilder();
                                    }
                                    MessageLite parsedLocation = input.readMessage(Location2.parser(), registry);
                                    this.data_ = parsedLocation;
                                    if (locationBuilder != null) {
                                        locationBuilder.mergeFrom((Location2) parsedLocation);
                                        this.data_ = locationBuilder.buildPartial();
                                    }
                                    this.dataCase_ = 7;
                                    continue;
                                // Tag 410 is 51 × 8 + 2. The bytes must be valid UTF-8 or parsing
                                // fails, and a later occurrence overwrites an earlier one.
                                case 410:
                                    this.id_ = input.readStringRequireUtf8();
                                    continue;
                                // Tag 416 is 52 × 8 + 0, a varint, so no length prefix is read.
                                case 416:
                                    this.time_ = input.readInt64();
                                    continue;
                                case 426:
                                    this.fr_ = input.readStringRequireUtf8();
                                    continue;
                                case 434:
                                    this.to_ = input.readStringRequireUtf8();
                                    continue;
                                // Each map entry arrives as its own length-delimited record under
                                // tag 802 (100 × 8 + 2). The map is copied to a mutable one only
                                // if it is frozen, then the entry is put into it, so a repeated
                                // key replaces the previous value. Tag 810 does the same for field
                                // 101.
                                case 802:
                                    if (!this.extra_.isMutable()) {
                                        this.extra_ = this.extra_.mutableCopy();
                                    }
                                    ExtraEntryHolder.defaultEntry.parseInto(this.extra_, input, registry);
                                    continue;
                                case 810:
                                    if (!this.interExtra_.isMutable()) {
                                        this.interExtra_ = this.interExtra_.mutableCopy();
                                    }
                                    InterExtraEntryHolder.defaultEntry.parseInto(this.interExtra_, input, registry);
                                    continue;
                                // Unknown fields are skipped and the loop goes on. skipField
                                // returns false for an end-group tag, which ends the loop just as
                                // tag 0 does.
                                default:
                                    if (!input.skipField(tag)) {
                                        break;
                                    } else {
                                        continue;
                                    }
                            }
                            // Reached only through the breaks above, which stop the read loop.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // Parsing fills this instance in place; what is returned after the switch is
                // DEFAULT_INSTANCE, not the parsed message.
                break;
            case 6:
                break;
            // Double-checked creation: the unlocked null test skips the lock once the parser
            // exists, and the second test inside the lock stops two threads from both creating
            // one.
            case 7:
                if (PARSER == null) {
                    synchronized (ChatMessage3.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Any operation ordinal other than 0–7 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // GeneratedMessageLite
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
        // Each entry is written as a separate field-100 record that holds its key and value, in
        // the map's iteration order.
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            ExtraEntryHolder.defaultEntry.serializeTo(output, 100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> interEntry : this.interExtra_.entrySet()) {
            InterExtraEntryHolder.defaultEntry.serializeTo(output, 101, interEntry.getKey(), interEntry.getValue());
        }
    }

    @Override // GeneratedMessageLite
    public final int getSerializedSize() {
        // -1 means not yet computed. Nothing here clears the cached value, so later changes to
        // this instance are not reflected in it.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Mirrors writeTo condition for condition. For example, an id of "abc" alone gives
        // computeStringSize(51, "abc") = 2 tag bytes (408 needs two varint bytes) + 1 length byte
        // + 3 data bytes = 6.
        int size = this.dataCase_ == 1 ? 0 + CodedOutputStream.computeMessageSize(1, (DataPacket) this.data_) : 0;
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
        // Each entry adds its own tag, length and encoded key and value, matching the separate
        // records writeTo emits.
        for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
            size += ExtraEntryHolder.defaultEntry.computeMessageSize(100, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> interEntry : this.interExtra_.entrySet()) {
            size += InterExtraEntryHolder.defaultEntry.computeMessageSize(101, interEntry.getKey(), interEntry.getValue());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Works on a private copy of the message. Each setter calls copyOnWrite first, so a message
     * already returned from build is not changed, and then delegates to the static setter of the
     * same name.
     */
    public static final class ChatMessageBuilder extends GeneratedMessageLite.Builder<ChatMessage3, ChatMessageBuilder> implements ChatMessageOrBuilder3 {
        public ChatMessageBuilder() {
            super(ChatMessage3.getDefaultMessage());
        }

        public final ChatMessageBuilder setTime(long time) {
            copyOnWrite();
            ChatMessage3.setTime(this.instance, time);
            return this;
        }

        public final ChatMessageBuilder setFile(FileInfo fileInfo) {
            copyOnWrite();
            ChatMessage3.setFile(this.instance, fileInfo);
            return this;
        }

        public final ChatMessageBuilder setImage(ImageInfo imageInfo) {
            copyOnWrite();
            ChatMessage3.setImage(this.instance, imageInfo);
            return this;
        }

        public final ChatMessageBuilder setLocation(Location2 location2) {
            copyOnWrite();
            ChatMessage3.setLocation(this.instance, location2);
            return this;
        }

        public final ChatMessageBuilder setRaw(DataPacket dataPacket) {
            copyOnWrite();
            ChatMessage3.setRaw(this.instance, dataPacket);
            return this;
        }

        public final ChatMessageBuilder setText(TextMessage textMessage) {
            copyOnWrite();
            ChatMessage3.setText(this.instance, textMessage);
            return this;
        }

        public final ChatMessageBuilder setAudio(AudioMessage audioMessage) {
            copyOnWrite();
            ChatMessage3.setAudio(this.instance, audioMessage);
            return this;
        }

        public final ChatMessageBuilder setVideo(VideoMessage videoMessage) {
            copyOnWrite();
            ChatMessage3.setVideo(this.instance, videoMessage);
            return this;
        }

        public final ChatMessageBuilder setId(String id) {
            copyOnWrite();
            ChatMessage3.setId(this.instance, id);
            return this;
        }

        /**
         * Adds every entry of map to extra through mutableExtra, which first copies a frozen map;
         * an existing key takes the new value.
         */
        public final ChatMessageBuilder putAllExtra(Map<String, String> map) {
            copyOnWrite();
            ChatMessage3.mutableExtra(this.instance).putAll(map);
            return this;
        }

        public final ChatMessageBuilder setFrom(String from) {
            copyOnWrite();
            ChatMessage3.setFrom(this.instance, from);
            return this;
        }

        public final ChatMessageBuilder setTo(String to) {
            copyOnWrite();
            ChatMessage3.setTo(this.instance, to);
            return this;
        }

        /**
         * Used by case 5 of dynamicMethod; the argument is never read.
         */
        public ChatMessageBuilder(byte ignored) {
            this();
        }
    }

    public static void setTime(ChatMessage3 message, long time) {
        message.time_ = time;
    }

    /**
     * Selects the file payload (case 6) and replaces whatever payload was set before. A null
     * argument throws NullPointerException via throw null and leaves the message unchanged.
     */
    public static void setFile(ChatMessage3 message, FileInfo fileInfo) {
        if (fileInfo != null) {
            message.data_ = fileInfo;
            message.dataCase_ = 6;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the image payload with case 3.
     */
    public static void setImage(ChatMessage3 message, ImageInfo imageInfo) {
        if (imageInfo != null) {
            message.data_ = imageInfo;
            message.dataCase_ = 3;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the location payload with case 7.
     */
    public static void setLocation(ChatMessage3 message, Location2 location2) {
        if (location2 != null) {
            message.data_ = location2;
            message.dataCase_ = 7;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the raw packet payload with case 1.
     */
    public static void setRaw(ChatMessage3 message, DataPacket dataPacket) {
        if (dataPacket != null) {
            message.data_ = dataPacket;
            message.dataCase_ = 1;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the text payload with case 2.
     */
    public static void setText(ChatMessage3 message, TextMessage textMessage) {
        if (textMessage != null) {
            message.data_ = textMessage;
            message.dataCase_ = 2;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the audio payload with case 4.
     */
    public static void setAudio(ChatMessage3 message, AudioMessage audioMessage) {
        if (audioMessage != null) {
            message.data_ = audioMessage;
            message.dataCase_ = 4;
            return;
        }
        throw null;
    }

    /**
     * Same as setFile, for the video payload with case 5.
     */
    public static void setVideo(ChatMessage3 message, VideoMessage videoMessage) {
        if (videoMessage != null) {
            message.data_ = videoMessage;
            message.dataCase_ = 5;
            return;
        }
        throw null;
    }

    /**
     * Null is rejected with NullPointerException. An empty string is accepted but counts as unset
     * when the message is written.
     */
    public static void setId(ChatMessage3 message, String id) {
        if (id != null) {
            message.id_ = id;
            return;
        }
        throw null;
    }

    /**
     * Returns the live map: if extra_ is frozen it is first replaced by a mutable copy, so writes
     * through the result change this message directly.
     */
    public static Map mutableExtra(ChatMessage3 message) {
        if (!message.extra_.isMutable()) {
            message.extra_ = message.extra_.mutableCopy();
        }
        return message.extra_;
    }

    /**
     * Same null rule as setId; the value is stored in fr_ and written as field 53.
     */
    public static void setFrom(ChatMessage3 message, String from) {
        if (from != null) {
            message.fr_ = from;
            return;
        }
        throw null;
    }

    /**
     * Same null rule as setId; the value is written as field 54.
     */
    public static void setTo(ChatMessage3 message, String to) {
        if (to != null) {
            message.to_ = to;
            return;
        }
        throw null;
    }

    /**
     * Returns the same shared frozen instance as getDefaultMessage.
     */
    public static ChatMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatMessage3 getDefaultMessage() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Obtains the parser through the default instance, which reaches case 7 of dynamicMethod.
     */
    public static Parser<ChatMessage3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Starts a builder from the default instance, that is, from an empty message.
     */
    public static ChatMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
}
