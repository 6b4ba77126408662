/*
 * Holds a disconnect reason as an integer code and a text in protobuf-lite form. The Builder
 * copies on write from the frozen default instance. dynamicMethod answers the runtime's calls for
 * new instances, merging, stream parsing and a shared parser. writeTo and getSerializedSize emit
 * only fields that differ from 0 or the empty string. The field numbers, types and tags are the
 * same as in the auth reply message, so the same bytes decode the same way into either.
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
 * Server notice that the connection is closed (Packet field disconnect = 4), with the reason.
 */
public final class DisconnectMessage extends GeneratedMessageLite<DisconnectMessage, DisconnectMessage.Builder> implements MessageLiteOrBuilder {
    public static final DisconnectMessage DEFAULT_INSTANCE = new DisconnectMessage();
    public static volatile Parser<DisconnectMessage> PARSER;
    public static final int EC_FIELD_NUMBER = 1;
    public int ec_ = 0;
    public static final int EM_FIELD_NUMBER = 2;
    public String em_ = "";

    static {
        // Freezing the default here keeps the instance that every builder starts from unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public int getEc() {
        return ec_;
    }

    public String getEm() {
        return em_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<DisconnectMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setEc(int value) {
            copyOnWrite();
            instance.ec_ = value;
            return this;
        }

        public Builder setEm(String value) {
            // A null text fails fast, because a null em_ would break the isEmpty calls in writeTo
            // and VISIT.
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.em_ = value;
            return this;
        }
    }

    public static DisconnectMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<DisconnectMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DisconnectMessage();
            // A non-null answer means the message is initialized, since no field is required.
            case IS_INITIALIZED:
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DisconnectMessage other = (DisconnectMessage) arg1;
                // A zero code or an empty text is treated as not set when the visitor combines the
                // two messages.
                ec_ = visitor.visitInt(ec_ != 0, ec_, other.ec_ != 0, other.ec_);
                em_ = visitor.visitString(!em_.isEmpty(), em_, !other.em_.isEmpty(), other.em_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        // Reads tag by tag until tag 0 (end of input); tag 8 is field 1 as a
                        // varint and tag 18 is field 2 as a length-delimited field, matching the
                        // field numbers writeTo uses.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            ec_ = input.readInt32();
                        } else if (tag == 18) {
                            // readStringRequireUtf8 rejects text that is not valid UTF-8, which
                            // surfaces as the RuntimeException below.
                            em_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message is attached, so the fields that arrived before the
                    // error can still be inspected.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER:
                if (PARSER == null) {
                    // Locks on the class and checks for null a second time on the volatile field,
                    // so concurrent callers share one parser.
                    synchronized (DisconnectMessage.class) {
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
        // Skipping default values keeps the encoding minimal; a zero code with an empty text
        // writes nothing.
        if (ec_ != 0) {
            output.writeInt32(1, ec_);
        }
        if (!em_.isEmpty()) {
            output.writeString(2, em_);
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size other than -1 is returned as it is; the value is stored after the first
        // full count.
        if (size != -1) {
            return size;
        }
        size = 0;
        if (ec_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, ec_);
        }
        if (!em_.isEmpty()) {
            // For example, em "bye" adds 5 bytes: one tag byte, a length byte of 3 and three
            // characters.
            size += CodedOutputStream.computeStringSize(2, em_);
        }
        memoizedSerializedSize = size;
        return size;
    }
}
