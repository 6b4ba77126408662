/*
 * Defines a protobuf-lite message whose only field is a map from string keys to long values, sent
 * as field 1. On the wire each map entry is its own nested record with the key as field 1 and the
 * value as field 2, repeated once per key; ClvsDefaultEntry supplies the codec that reads, sizes
 * and writes those records. The map starts as the shared empty immutable map, is replaced by a
 * mutable copy when parsing first adds to it, and is frozen when the message is made immutable.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class ClvsMessage extends GeneratedMessageLite<ClvsMessage, ClvsMessage.Builder> implements ClvsMessageOrBuilder {
    public static final int CLVS_FIELD_NUMBER = 1;
    public static final ClvsMessage DEFAULT_INSTANCE = new ClvsMessage();
    public static volatile Parser<ClvsMessage> PARSER;
    /**
     * Starts as the shared empty map, which must not be written to; parsing replaces it with a
     * mutable copy before the first put.
     */
    public MapFieldLite<String, Long> clvs_ = MapFieldLite.emptyMapField();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    // Default map entry describing the key and value types of the clvs map.
    public static final class ClvsDefaultEntry {
        public static final MapEntryLite<String, Long> entryDefaults = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L);
    }

    public static ClvsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClvsMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ClvsMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the map too, so later puts on clvs_ throw instead of changing a finished
                // message.
                this.clvs_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // For a merge visitor, the other message's entries are added key by key, so its
                // keys overwrite equal keys here and the rest are kept.
                this.clvs_ = visitor.visitMap(this.clvs_, ((ClvsMessage) arg1).clvs_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // The mutable copy is taken only once; later entries in the same
                                // stream go into that copy.
                                if (!this.clvs_.isMutable()) {
                                    this.clvs_ = this.clvs_.mutableCopy();
                                }
                                // Reads one length-delimited entry and puts it in the map; a key
                                // seen twice keeps the value read last.
                                ClvsDefaultEntry.entryDefaults.parseInto(this.clvs_, input, extensionRegistry);
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        if (PARSER == null) {
            synchronized (ClvsMessage.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (Map.Entry<String, Long> entry : this.clvs_.entrySet()) {
            // Each entry costs tag + length + entry bytes: key "a" with value 5 gives 3 bytes for
            // the key and 2 for the value, so 1 + 1 + 5 = 7.
            total += ClvsDefaultEntry.entryDefaults.computeMessageSize(1, entry.getKey(), entry.getValue());
        }
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (Map.Entry<String, Long> entry : this.clvs_.entrySet()) {
            ClvsDefaultEntry.entryDefaults.serializeTo(output, 1, entry.getKey(), entry.getValue());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClvsMessage, ClvsMessage.Builder> implements ClvsMessageOrBuilder {
        public Builder() {
            super(ClvsMessage.getDefaultInstance());
        }

        /**
         * Taken by NEW_BUILDER in dynamicMethod; the byte is ignored and construction starts from
         * the default instance.
         */
        public Builder(byte ignored) {
            this();
        }
    }
}
