/*
 * Carries a map from string keys to int64 version numbers, sent as repeated entry messages under
 * field 2. The map starts as a shared empty MapFieldLite. Parsing in dynamicMethod swaps in a
 * mutable copy before inserting, and the make-immutable step freezes it; DEFAULT_INSTANCE goes
 * through that step at class load. writeTo and getSerializedSize both walk the map through the
 * same entry codec, so their byte counts agree. The Builder only wraps the default instance.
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
import java.util.Map;

/**
 * <pre>
 * 版本号数据
 * </pre>
 */
public final class VersionMap extends
        GeneratedMessageLite<
                VersionMap, VersionMap.Builder> implements
        VersionMapOrBuilder {
        /**
     * <pre>
     * 版本号映射，key 为字符串，value 为 int64 版本号
     * </pre>
     * 
     */
    public MapFieldLite<
            String, Long> lvs_;
    /**
     * The holder class means the codec is created on first use. Each entry encodes the key as
     * field 1 and the value as field 2, filling in "" and 0L when either is absent.
     */
    public static final class EntryCodecHolder {
        public static final MapEntryLite<
                String, Long> entryCodec =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT64,
                        0L);
    }
    /**
     * No field 1 is defined, so the parser skips data sent under it.
     */
    public static final int LVS_FIELD_NUMBER = 2;

    public VersionMap() {
        // Starts with the library's shared empty map, which cannot be modified; parsing copies it
        // before inserting.
        lvs_ = MapFieldLite.emptyMapField();
    }

    public static Parser<VersionMap> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static VersionMap getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * 版本号数据
     * </pre>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    VersionMap, Builder> implements
            VersionMapOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // cases are the ordinals of the method-to-invoke enum
        switch (method.ordinal()) {
            // new mutable instance
            case 4: {
                return new VersionMap();
            }
            // is initialized
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // make immutable
            case 3: {
                // Freezes the map so no entries can be added to the default instance or to a
                // frozen message.
                lvs_.makeImmutable();
                return null;
            }
            // new builder
            case 5: {
                return new Builder();
            }
            // visit (merge fields from another instance)
            case 1: {
                Visitor visitor = (Visitor) arg0;
                VersionMap other = (VersionMap) arg1;
                // visitMap combines both maps; under a merge, entries from other are added and
                // replace any equal keys.
                lvs_ = visitor.visitMap(lvs_,
                        other.lvs_);

                return this;
            }
            // merge from stream; falls through to return the default instance
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                boolean done = false;
                while (!done) {
                    try {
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
                            // Tag 18 is field 2, length-delimited, carrying one map entry per
                            // occurrence.
                            case 18: {
                                // The shared or frozen map is copied before the first insert.
                                if (!lvs_.isMutable()) {
                                    lvs_ = lvs_.mutableCopy();
                                }
                                // A key seen twice keeps the later value.
                                EntryCodecHolder.entryCodec.parseInto(lvs_, input, extensionRegistry);
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The thrown exception carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // get default instance
            case 6: {
                return DEFAULT_INSTANCE;
            }
            // get parser
            case 7: {
                // Double-checked locking over the volatile PARSER creates one parser.
                if (PARSER == null) {
                    synchronized (VersionMap.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<VersionMap>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size has not been computed yet.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
            // Each entry adds its outer tag, a length prefix and the encoded key and value. For
            // example, key "a" with value 1 costs 3 + 2 = 5 bytes inside, plus 2 outside = 7.
            size += EntryCodecHolder.entryCodec.computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes one field-2 entry per map pair, in the map's iteration order.
        for (Map.Entry<String, Long> entry : lvs_.entrySet()) {
            EntryCodecHolder.entryCodec.serializeTo(output, 2, entry.getKey(), entry.getValue());
        }
    }


    public static final VersionMap DEFAULT_INSTANCE;
    static {
        // makeImmutable freezes the empty map through case 3.
        DEFAULT_INSTANCE = new VersionMap();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<VersionMap> PARSER;

}
