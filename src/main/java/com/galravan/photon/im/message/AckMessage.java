/*
 * Carries an acknowledgement made of an id string and a time as a protobuf-lite message. Builders
 * start from the frozen default instance and copy on write before setting a field. dynamicMethod
 * answers the protobuf runtime's calls for new instances, builders, merging, stream parsing and
 * the shared parser. writeTo and getSerializedSize encode only fields that differ from their
 * defaults, so an empty id or a zero time never reaches the wire.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Acknowledgement of a pushed packet (Packet field ack = 7): the acked id and its server time.
 */
public final class AckMessage extends GeneratedMessageLite<AckMessage, AckMessage.Builder> implements MessageLiteOrBuilder {
    public static final AckMessage DEFAULT_INSTANCE = new AckMessage();
    public static volatile Parser<AckMessage> PARSER;
    public static final int ID_FIELD_NUMBER = 1;
    public String id_ = "";
    public static final int TIME_FIELD_NUMBER = 2;
    public long time_ = 0L;

    static {
        // Freezing the shared default keeps builders that start from it from changing it in place.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public String getId() {
        return id_;
    }

    public long getTime() {
        return time_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AckMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setId(String value) {
            // Null is refused here because writeTo, getSerializedSize and the VISIT merge all call
            // isEmpty on id_ and would fail later.
            if (value == null) {
                throw new NullPointerException();
            }
            // copyOnWrite runs before the assignment so that a message already returned by build
            // is not changed through this builder.
            copyOnWrite();
            instance.id_ = value;
            return this;
        }

        public Builder setTime(long value) {
            copyOnWrite();
            instance.time_ = value;
            return this;
        }
    }

    public static AckMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<AckMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AckMessage();
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AckMessage other = (AckMessage) arg1;
                // Presence is judged by difference from the default, so an empty id or a zero time
                // counts as unset when the two messages are combined.
                id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                time_ = visitor.visitLong(time_ != 0L, time_, other.time_ != 0L, other.time_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Tag 0 marks the end of input; tag 10 is field 1 with the
                        // length-delimited wire type (1 << 3 | 2) and tag 16 is field 2 as a
                        // varint (2 << 3 | 0).
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            id_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            time_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors leave this method as a RuntimeException, with the partly filled
                    // message attached to the cause.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                // Double-checked locking on the volatile PARSER creates one shared parser lazily,
                // even when several threads ask for it at once.
                if (PARSER == null) {
                    synchronized (AckMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!id_.isEmpty()) {
            output.writeString(1, id_);
        }
        if (time_ != 0L) {
            output.writeInt64(2, time_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // memoizedSerializedSize holds -1 until it is computed, so the size is worked out once per
        // instance and then reused.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!id_.isEmpty()) {
            // For example, id "a1" costs 4 bytes: one tag byte, one length byte and two
            // characters; a time of 0 adds nothing.
            size += CodedOutputStream.computeStringSize(1, id_);
        }
        if (time_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, time_);
        }
        memoizedSerializedSize = size;
        return size;
    }
}
