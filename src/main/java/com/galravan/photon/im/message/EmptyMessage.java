/*
 * Protobuf-lite message with no fields. Parsing reads and discards every field until the input
 * ends, serializing writes nothing, and the size is zero. A single frozen DEFAULT_INSTANCE is what
 * getDefaultInstance, case 0 and the fall-through of dynamicMethod return, and the lazily made
 * PARSER builds messages from it. The library drives all behavior through dynamicMethod, which
 * picks a case by the ordinal of the requested operation.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder> implements EmptyMessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    /**
     * Created on first request in case 7; volatile so that a parser published by one thread is
     * seen fully built by the others.
     */
    public static volatile Parser<EmptyMessage> PARSER;

    static {
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE is built;
        // freezing it keeps callers from changing the shared instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage, Builder> implements EmptyMessageOrBuilder {
        public Builder() {
            super(EmptyMessage.getDefaultInstance());
        }

        /**
         * Constructor used by case 5 of dynamicMethod; the byte argument is ignored.
         */
        public Builder(byte b) {
            this();
        }
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EmptyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object other) {
        boolean done = false;
        // the cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) argument;
                // Unknown fields are skipped, so bytes of a message that has fields still parse
                // into an empty message. readTag gives 0 at end of input and skipField gives false
                // on an end-group tag; either one ends the loop.
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Errors are rethrown unchecked, with the partly read message attached
                            // for the caller.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new EmptyMessage();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (EmptyMessage.class) {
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

    @Override // MessageLite
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 marks a size not yet computed; after the first call the cached 0 is returned.
        if (memoized != -1) {
            return memoized;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override // MessageLite
    public final void writeTo(CodedOutputStream output) {
    }
}
