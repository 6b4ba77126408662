/*
 * Protocol Buffers lite message with no fields. Parsing skips every field it meets, and writeTo
 * emits nothing, so an instance always serializes to zero bytes. The library reaches all
 * operations through dynamicMethod by passing an operation selector. The static block builds and
 * freezes the shared default instance, which builders start from and from which the parser is
 * created lazily.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EmptyConfig extends GeneratedMessageLite<EmptyConfig, EmptyConfig.EmptyConfigBuilder> implements EmptyConfigOrBuilder {
    public static final EmptyConfig DEFAULT_INSTANCE;
    /**
     * Volatile, so a thread that sees it non-null also sees a fully built parser.
     */
    public static volatile Parser<EmptyConfig> PARSER;

    public static final class EmptyConfigBuilder extends GeneratedMessageLite.Builder<EmptyConfig, EmptyConfigBuilder> implements EmptyConfigOrBuilder {
        /**
         * Overload that the builder-creation case in dynamicMethod uses; it delegates to the
         * no-argument constructor.
         */
        public EmptyConfigBuilder(byte ignored) {
            this();
        }

        public EmptyConfigBuilder() {
            super(EmptyConfig.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads tags until end of input (tag 0) or until skipField returns false at an
                // end-group tag; with no known fields, every tag is skipped.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0 && input.skipField(tag)) {
                            continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Rethrown unchecked, with the partly read message attached so the caller
                        // can inspect what was parsed.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first wrapped into a protobuf parse exception, so
                        // callers see a single exception type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parse writes into this; the returned value is not the parsed message.
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EmptyConfig();
            case 5:
                return new EmptyConfigBuilder((byte) 0);
            case 6:
                break;
            case 7:
                // Double-checked locking: the outer test avoids the lock after the first creation,
                // and the inner one stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (EmptyConfig.class) {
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
        EmptyConfig emptyConfig = new EmptyConfig();
        DEFAULT_INSTANCE = emptyConfig;
        // Frozen before any builder or parser can reach it, since both start from this shared
        // instance.
        emptyConfig.makeImmutable();
    }

    public static Parser<EmptyConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EmptyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 marks a size not computed yet; any other value is reused as is.
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
    }
}
