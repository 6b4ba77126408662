/*
 * Represents a message with no fields: it serializes to zero bytes, and parsing reads and discards
 * every field until the input ends. Its dispatch, lazily created parser, frozen default instance
 * and Builder follow the same pattern as the other messages in the package. Its Builder has no
 * setters, since there is nothing to set.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessage2 extends GeneratedMessageLite<EmptyMessage2, EmptyMessage2.Builder> implements EmptyMessageOrBuilder2 {
    public static final EmptyMessage2 DEFAULT_INSTANCE;
    /**
     * Null until first requested, then filled once under a class lock in dynamicMethod.
     */
    public static volatile Parser<EmptyMessage2> PARSER;

    public EmptyMessage2() {
    }

    public static Parser<EmptyMessage2> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<EmptyMessage2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static EmptyMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        boolean done;
        CodedInputStream input;
        // Dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                break;
            case 1:
                // With no fields there is nothing to merge, so the visitor is unused and this
                // instance is returned as is.
                return this;
            case 2:
                done = false;
                input = (CodedInputStream) arg1;
                // Tag 0 marks the end of input; every other field is skipped
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // skipField returns false for an end-group tag, which also ends the loop,
                        // and nothing that is read gets stored.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are rethrown as RuntimeException carrying this message; a plain
                        // IOException is first turned into InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 4:
                return new EmptyMessage2();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null check inside the lock keeps racing threads from each creating a
                // parser.
                if (PARSER == null) {
                    synchronized (EmptyMessage2.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Built and frozen at class load, so the Builder and parser can rely on it from the start.
        EmptyMessage2 defaultInstance = new EmptyMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // With no fields the size is always 0, and it is cached after the first call so later
        // calls return at the -1 check.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    /**
     * Writes nothing, which matches the zero size reported by getSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputStream output) {
    }

    /**
     * Only constructs over the default instance; the byte overload ignores its argument.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage2, Builder> implements EmptyMessageOrBuilder2 {
        public Builder() {
            super(EmptyMessage2.getDefaultInstance());
        }

        public Builder(byte unused) {
            this();
        }
    }
}
