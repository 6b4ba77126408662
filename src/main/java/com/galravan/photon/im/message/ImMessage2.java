/*
 * Holds an IM message as a protobuf-lite type: an id, a nested DataPacket, a timestamp, sender and
 * receiver strings, and two string-to-string maps. Builder setters change fields only through the
 * static setters, each after copyOnWrite, and those setters reject null. writeTo and
 * getSerializedSize walk the fields in the same order with the same skip-if-default tests, and the
 * size is cached after the first call. dynamicMethod serves the lite runtime: it creates instances
 * and builders, merges two messages field by field, parses a stream by tag, freezes the maps, and
 * lazily builds one shared parser from the immutable default instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * <p>
 * IM 消息
 * </p>
 *
 */
public final class ImMessage2 extends
        GeneratedMessageLite<ImMessage2, ImMessage2.Builder> implements
        ImMessageOrBuilder {
/**
 * Strings start empty rather than null because writeTo, getSerializedSize and VISIT call isEmpty
 * on them.
 */
public ImMessage2() {
    id_ = "";
    fr_ = "";
    to_ = "";
}
/**
 * Only VISIT touches these flags here, ORing in the other message's flags during a merge.
 */
public int bitField0_;
public static final int ID_FIELD_NUMBER = 1;
public String id_;

public static final int DATA_FIELD_NUMBER = 2;
/**
 * Null means unset. getData substitutes DataPacket's default instance, while writeTo and
 * getSerializedSize test for null, so an unset packet costs no bytes.
 */
public DataPacket data_;
/**
 * <pre>
 * 消息数据包，消息体
 * </pre>
 */
public final DataPacket getData() {
    return data_ == null ? DataPacket.getDefaultInstance() : data_;
}

public static final int TIME_FIELD_NUMBER = 3;
/**
 * Zero counts as unset and is neither written nor sized.
 */
public long time_;

public static final int FR_FIELD_NUMBER = 4;
public String fr_;

public static final int TO_FIELD_NUMBER = 5;
public String to_;

public static final int EXTRA_FIELD_NUMBER = 100;
/**
 * The holder class defers building the map-entry codec until first use; the codec encodes each
 * entry as a nested record with a string key and value, both defaulting to empty.
 */
public static final class ExtraConverterHolder {
    public static final MapEntryLite<
            String, String> extraConverter =
            MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.STRING,
                    "");
}
/**
 * Starts as the shared empty map field, which must be replaced by a mutable copy before any entry
 * is added, as MERGE_FROM_STREAM does.
 */
public MapFieldLite<
        String, String> extra_ =
        MapFieldLite.emptyMapField();

public static final int INTEREXTRA_FIELD_NUMBER = 101;
public static final class InterExtraConverterHolder {
    public static final MapEntryLite<
            String, String> interExtraConverter =
            MapEntryLite.newDefaultInstance(
                    WireFormat.FieldType.STRING,
                    "",
                    WireFormat.FieldType.STRING,
                    "");
}
/**
 * Follows the same copy-before-write rule as extra_; getMutableInterExtraMap and stream parsing
 * both apply it.
 */
public MapFieldLite<
        String, String> interExtra_ =
        MapFieldLite.emptyMapField();

public static void setTime(ImMessage2 message, long value) {
    message.time_ = value;
}

public static void setData(ImMessage2 message, DataPacket value) {
    // throw null raises NullPointerException, so a null value is refused before the field changes;
    // the other string setters do the same.
    if (value == null) { throw null; }
    message.data_ = value;
}

public static void setId(ImMessage2 message, String value) {
    if (value == null) { throw null; }
    message.id_ = value;
}

/**
 * Swaps in a mutable copy when the map is the shared empty one or has been frozen, so writes go to
 * this message's own copy.
 */
public static Map<String, String> getMutableInterExtraMap(ImMessage2 message) {
    if (!message.interExtra_.isMutable()) {
        message.interExtra_ = message.interExtra_.mutableCopy();
    }
    return message.interExtra_;
}

public static void setFr(ImMessage2 message, String value) {
    if (value == null) { throw null; }
    message.fr_ = value;
}

public static void setTo(ImMessage2 message, String value) {
    if (value == null) { throw null; }
    message.to_ = value;
}

@Override
public final void writeTo(CodedOutputStream output) throws IOException {
    // Fields holding their default (empty string, zero, null packet) are left out of the output.
    if (!id_.isEmpty()) {
        output.writeString(1, id_);
    }
    if (data_ != null) {
        output.writeMessage(2, getData());
    }
    long time = this.time_;
    if (time != 0L) {
        output.writeInt64(3, time);
    }
    if (!fr_.isEmpty()) {
        output.writeString(4, fr_);
    }
    if (!to_.isEmpty()) {
        output.writeString(5, to_);
    }
    // Each map entry is written as its own length-delimited record under field 100 or 101, so an
    // empty map writes nothing.
    for (Map.Entry<String, String> entry : extra_.entrySet()) {
        ExtraConverterHolder.extraConverter.serializeTo(output, 100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry : interExtra_.entrySet()) {
        InterExtraConverterHolder.interExtraConverter.serializeTo(output, 101, entry.getKey(), entry.getValue());
    }
}

@Override
public final int getSerializedSize() {
    // Returns the size cached by an earlier call, so the fields must not change once the size is
    // cached.
    int size = memoizedSerializedSize;
    if (size != -1) {
        return size;
    }
    size = 0;
    // Example: id "ab" costs 1 tag byte, 1 length byte and 2 content bytes, 4 in all. Each
    // condition below must match writeTo exactly.
    if (!id_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, id_);
    }
    if (data_ != null) {
        size += CodedOutputStream.computeMessageSize(2, getData());
    }
    long time = this.time_;
    if (time != 0L) {
        size += CodedOutputStream.computeInt64Size(3, time);
    }
    if (!fr_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, fr_);
    }
    if (!to_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(5, to_);
    }
    for (Map.Entry<String, String> entry : extra_.entrySet()) {
        size += ExtraConverterHolder.extraConverter.computeMessageSize(100, entry.getKey(), entry.getValue());
    }
    for (Map.Entry<String, String> entry : interExtra_.entrySet()) {
        size += InterExtraConverterHolder.interExtraConverter.computeMessageSize(101, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
}

/**
 * Starts from the empty default instance; the overload then merges prototype in, copying its set
 * fields.
 */
public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(ImMessage2 prototype) {
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}

/**
 * <p>
 * IM 消息
 * </p>
 *
 */
public static final class Builder extends
        GeneratedMessageLite.Builder<
                ImMessage2, Builder> implements
        ImMessageOrBuilder {
    // Construct using com.galravan.photon.im.message.ImMessage2.newBuilder()
    public Builder() {
        // The builder begins on the immutable default instance; copyOnWrite in each setter swaps
        // in a mutable copy before the first change.
        super(ImMessage2.defaultInstance());
    }

    public Builder(byte ignored) {
        this();
    }

    /**
     * <pre>
     * 消息唯一 id
     * </pre>
     */
    public final Builder setId(
            String value) {
        // copyOnWrite keeps a message already returned from build unchanged by later setter calls.
        copyOnWrite();
        ImMessage2.setId(instance, value);
        return this;
    }

    /**
     * <pre>
     * 消息数据包，消息体
     * </pre>
     */
    public final Builder setData(DataPacket value) {
        copyOnWrite();
        ImMessage2.setData(instance, value);
        return this;
    }

    /**
     * <pre>
     * 消息生成时间戳
     * </pre>
     */
    public final Builder setTime(long value) {
        copyOnWrite();
        ImMessage2.setTime(instance, value);
        return this;
    }

    /**
     * <pre>
     * 消息发送者
     * </pre>
     */
    public final Builder setFr(
            String value) {
        copyOnWrite();
        ImMessage2.setFr(instance, value);
        return this;
    }

    /**
     * <pre>
     * 消息接收者
     * </pre>
     */
    public final Builder setTo(
            String value) {
        copyOnWrite();
        ImMessage2.setTo(instance, value);
        return this;
    }

    /**
     * <pre>
     * 内部用业务扩展字段
     * </pre>
     */
    public final Map<String, String> getInterExtraMap() {
        // Callers get a read-only view; changes go through putInterExtra or putAllInterExtra.
        return Collections.unmodifiableMap(
                Collections.unmodifiableMap(instance.interExtra_));
    }
    /**
     * <pre>
     * 内部用业务扩展字段
     * </pre>
     */
    public final Builder putInterExtra(
            String key,
            String value) {
        // A duplicate key replaces its earlier value.
        copyOnWrite();
        ImMessage2.getMutableInterExtraMap(instance).put(key, value);
        return this;
    }
    /**
     * <pre>
     * 内部用业务扩展字段
     * </pre>
     */
    public final Builder putAllInterExtra(
            Map<String, String> values) {
        copyOnWrite();
        ImMessage2.getMutableInterExtraMap(instance).putAll(values);
        return this;
    }

}
@Override
@SuppressWarnings({"unchecked", "fallthrough"})
public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
    switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            return new ImMessage2();
        }
        case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
            // Freezing both maps makes any later write go through mutableCopy first.
            extra_.makeImmutable();
            interExtra_.makeImmutable();
            return null;
        }
        case NEW_BUILDER: {
            return new Builder((byte) 0);
        }
        case VISIT: {
            Visitor visitor =
                    (Visitor) arg0;
            ImMessage2 other =
                    (ImMessage2) arg1;
            // Each visit passes a non-default flag for both sides, and the visitor picks the
            // result from the two values and their flags.
            id_ = visitor.visitString(
                    !id_.isEmpty(), id_,
                    !other.id_.isEmpty(), other.id_);
            data_ = (DataPacket) visitor.visitMessage(data_, other.data_);
            time_ = visitor.visitLong(
                    time_ != 0, time_,
                    other.time_ != 0, other.time_);
            fr_ = visitor.visitString(
                    !fr_.isEmpty(), fr_,
                    !other.fr_.isEmpty(), other.fr_);
            to_ = visitor.visitString(
                    !to_.isEmpty(), to_,
                    !other.to_.isEmpty(), other.to_);
            extra_= visitor.visitMap(
                    extra_, other.extra_);
            interExtra_= visitor.visitMap(
                    interExtra_, other.interExtra_);
            // Only a merge ORs in the other message's bit flags.
            if (visitor == MergeFromVisitor.INSTANCE) {
                bitField0_ |= other.bitField0_;
            }
            return this;
        }
        case MERGE_FROM_STREAM: {
            CodedInputStream input =
                    (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry =
                    (ExtensionRegistryLite) arg1;
            try {
                boolean done = false;
                // A tag is the field number shifted left 3 plus the wire type. Tags 10, 34 and 42
                // are fields 1, 4 and 5 as strings (type 2); 24 is field 3 as a varint; 18 is
                // field 2; and 802 and 810 are fields 100 and 101 (100 * 8 + 2). Tag 0 ends the
                // input, and unknown tags are skipped.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException.
                            String s = input.readStringRequireUtf8();

                            id_ = s;
                            break;
                        }
                        case 18: {
                            DataPacket.Builder subBuilder = null;
                            // If a packet is already present, the newly read one is merged into
                            // it, so repeated occurrences of field 2 combine instead of replacing
                            // each other.
                            if (data_ != null) {
                                subBuilder = data_.toBuilder();
                            }
                            data_ = input.readMessage(DataPacket.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(data_);
                                data_ = subBuilder.buildPartial();
                            }

                            break;
                        }
                        case 24: {

                            time_ = input.readInt64();
                            break;
                        }
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            fr_ = s;
                            break;
                        }
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            to_ = s;
                            break;
                        }
                        case 802: {
                            // Each record adds or replaces one entry; the map is copied first if
                            // it is still frozen or is the shared empty one.
                            if (!extra_.isMutable()) {
                                extra_ =
                                        extra_.mutableCopy();
                            }
                            ExtraConverterHolder.extraConverter.parseInto(
                                    extra_, input, extensionRegistry);
                            break;
                        }
                        case 810: {
                            if (!interExtra_.isMutable()) {
                                interExtra_ =
                                        interExtra_.mutableCopy();
                            }
                            InterExtraConverterHolder.interExtraConverter.parseInto(
                                    interExtra_, input, extensionRegistry);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Errors are rethrown unchecked with this partly parsed message attached; plain
                // I/O errors become InvalidProtocolBufferException first.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
        }
        // A finished MERGE_FROM_STREAM falls through into this case and also returns the default
        // instance.
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            // Double-checked locking on the volatile field creates one parser that all callers
            // share.
            if (PARSER == null) {    synchronized (ImMessage2.class) {
                if (PARSER == null) {
                    PARSER = new DefaultInstanceBasedParser<>(
                            DEFAULT_INSTANCE);
                }
            }
            }
            return PARSER;
        }
    }
    throw new UnsupportedOperationException();
}
public static final ImMessage2 DEFAULT_INSTANCE;
static {
    DEFAULT_INSTANCE = new ImMessage2();
    DEFAULT_INSTANCE.makeImmutable();
}

public static ImMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
}

/**
 * Returns the same instance as getDefaultInstance; the Builder constructor uses this one.
 */
public static ImMessage2 defaultInstance() {
    return DEFAULT_INSTANCE;
}

public static volatile Parser<ImMessage2> PARSER;

public static Parser<ImMessage2> parser() {
    return DEFAULT_INSTANCE.getParserForType();
}
}
