/*
 * Protocol Buffers lite message with a single boolean field, field 1, stored in enable_. The value
 * is written only when it is true, so a false toggle serializes to zero bytes and reads back as
 * false. getSerializedSize and writeTo apply the same test, so their results agree. Parsing reads
 * wire tag 8 into enable_ and skips any other field. The library enters every operation through
 * dynamicMethod, and the static block freezes the shared default instance that builders and the
 * parser start from.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ToggleConfig extends GeneratedMessageLite<ToggleConfig, ToggleConfig.ToggleConfigBuilder> implements ToggleConfigOrBuilder {
    public static final ToggleConfig DEFAULT_INSTANCE;
    public static final int ENABLE_FIELD_NUMBER = 1;
    /**
     * Built lazily with double-checked locking in dynamicMethod; volatile so the published parser
     * is seen fully built.
     */
    public static volatile Parser<ToggleConfig> PARSER;
    /**
     * False is the default and is never written to the wire.
     */
    public boolean enable_;

    public static final class ToggleConfigBuilder extends GeneratedMessageLite.Builder<ToggleConfig, ToggleConfigBuilder> implements ToggleConfigOrBuilder {
        public ToggleConfigBuilder(byte ignored) {
            this();
        }

        public ToggleConfigBuilder() {
            super(ToggleConfig.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                ToggleConfig toggleConfig = (ToggleConfig) arg1;
                boolean thisEnable = this.enable_;
                boolean otherEnable = toggleConfig.enable_;
                // The values double as presence flags, so a false value counts as unset when the
                // visitor combines the two messages.
                this.enable_ = visitor.visitBoolean(thisEnable, thisEnable, otherEnable, otherEnable);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with wire type 0, varint: (1 << 3) | 0 = 8.
                            if (tag == 8) {
                                // If the field appears more than once, each read overwrites the
                                // last, so the final occurrence wins.
                                this.enable_ = input.readBool();
                                continue;
                            }
                            // Any other field is skipped; a false result from skipField at an
                            // end-group tag stops the loop.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod unchecked, carrying the partly filled
                        // message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                // A lone boolean has nothing to freeze.
                return null;
            case 4:
                return new ToggleConfig();
            case 5:
                return new ToggleConfigBuilder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (ToggleConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        ToggleConfig toggleConfig = new ToggleConfig();
        DEFAULT_INSTANCE = toggleConfig;
        // Freezing the default instance lets every builder and parser share it without it being
        // changed.
        toggleConfig.makeImmutable();
    }

    public static Parser<ToggleConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ToggleConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        // A cached value other than -1 is returned without recomputing.
        if (cached != -1) {
            return cached;
        }
        boolean enable = this.enable_;
        int size = 0;
        if (enable) {
            // computeBoolSize(1, true) is one tag byte plus one value byte, 2 in total; false
            // leaves the size at 0.
            size = 0 + CodedOutputStream.computeBoolSize(1, enable);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        boolean enable = this.enable_;
        // Must apply the same test as getSerializedSize, or the cached size would disagree with
        // the bytes written.
        if (enable) {
            output.writeBool(1, enable);
        }
    }
}
