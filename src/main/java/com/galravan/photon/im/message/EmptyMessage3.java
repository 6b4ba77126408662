/*
 * A protobuf-lite message with no fields: it writes nothing, reports a serialized size of zero,
 * and skips every field it reads when parsing. The lite runtime drives it through dynamicMethod,
 * which creates instances and builders, hands out one immutable default instance and lazily builds
 * a shared parser from that instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class EmptyMessage3 extends
        GeneratedMessageLite<
                EmptyMessage3, EmptyMessage3.Builder> implements
        EmptyMessageOrBuilder3 {
public EmptyMessage3() {
}

public static final class Builder extends
        GeneratedMessageLite.Builder<EmptyMessage3, Builder> implements
        EmptyMessageOrBuilder3 {
    public Builder() {
        super(EmptyMessage3.getDefaultInstance());
    }

    public Builder(byte ignored) {
        this();
    }

}
@Override
@SuppressWarnings({"unchecked", "fallthrough"})
public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
    switch (method) {
        case NEW_MUTABLE_INSTANCE: {
            return new EmptyMessage3();
        }
        case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new Builder((byte) 0);
        }
        case VISIT: {
            return this;
        }
        // Reads tags until end of input (tag 0), or until skipField returns false at an end-group
        // tag, and discards each field. Bytes from a message that has fields therefore still parse
        // into this empty one. After the loop, control falls through to the next case and returns
        // the default instance.
        case MERGE_FROM_STREAM: {
            CodedInputStream input =
                    (CodedInputStream) arg0;
            try {
                boolean done = false;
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
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Parse errors are rethrown inside RuntimeException with this partly read message
                // attached; plain I/O errors are first turned into InvalidProtocolBufferException.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (java.io.IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            // Double-checked locking on the volatile PARSER builds the parser once; a thread that
            // sees it non-null also sees it fully built.
            if (PARSER == null) {    synchronized (EmptyMessage3.class) {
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

@Override
public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
        return size;
    }
    // With no fields the size is zero, and it is cached so later calls return at the top.
    memoizedSerializedSize = 0;
    return 0;
}

@Override
public final void writeTo(CodedOutputStream output) {
}

public static final EmptyMessage3 DEFAULT_INSTANCE;
static {
    DEFAULT_INSTANCE = new EmptyMessage3();
    DEFAULT_INSTANCE.makeImmutable();
}

public static EmptyMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
}

public static volatile Parser<EmptyMessage3> PARSER;

public static Parser<EmptyMessage3> parser() {
    return DEFAULT_INSTANCE.getParserForType();
}
}
