/*
 * Carries two UTF-8 string fields and one int64 field, and converts them to and from the protocol
 * buffer wire format through the lite runtime. The Builder sets the two strings after copying its
 * message. writeTo and getSerializedSize use the same presence rule, skipping empty strings and a
 * zero time. dynamicMethod handles parsing, merging through a visitor and creating the parser
 * once, from a default instance frozen at class load.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class RoomMessage extends GeneratedMessageLite<RoomMessage, RoomMessage.Builder> implements RoomMessageOrBuilder {
    public static final RoomMessage DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Created once on first request; volatile so the double-checked lock in dynamicMethod
     * publishes it to other threads.
     */
    public static volatile Parser<RoomMessage> PARSER = null;
    public static final int ROOMID_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * Both strings start empty, which counts as unset and is not serialized.
     */
    public String id_ = "";
    public String roomId_ = "";
    public long time_;

    public RoomMessage() {
    }

    /**
     * Throwing null raises a NullPointerException for a null value; any other string, including an
     * empty one, is stored in place without copying the message.
     */
    public static void setId(RoomMessage message, String value) {
        if (value != null) {
            message.id_ = value;
            return;
        }
        throw null;
    }

    public static void setRoomId(RoomMessage message, String value) {
        if (value != null) {
            message.roomId_ = value;
            return;
        }
        throw null;
    }

    public static RoomMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RoomMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<RoomMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        Visitor visitor;
        RoomMessage other;
        boolean done;
        CodedInputStream input;
        // Dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                visitor = (Visitor) arg1;
                other = (RoomMessage) arg2;
                // Empty strings and a zero time are reported to the visitor as absent; the
                // visitor's results replace the fields, and this instance is returned.
                boolean hasTime = true;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.roomId_ = visitor.visitString(!this.roomId_.isEmpty(), this.roomId_, !other.roomId_.isEmpty(), other.roomId_);
                if (this.time_ == 0) {
                    hasTime = false;
                }
                this.time_ = visitor.visitLong(hasTime, this.time_, other.time_ != 0, other.time_);
                return this;
            case 2:
                done = false;
                input = (CodedInputStream) arg1;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        // Tag 10 is (1 << 3) | 2, field 1 length-delimited; 18 is field 2
                        // length-delimited; 24 is (3 << 3) | 0, field 3 as a varint.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on
                            // malformed UTF-8, and the catch below rethrows that as a
                            // RuntimeException carrying this message.
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.roomId_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            this.time_ = input.readInt64();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new RoomMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The lock is entered only while PARSER is null, and the inner check stops two
                // threads from each building one.
                if (PARSER == null) {
                    synchronized (RoomMessage.class) {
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
        // Runs at class load so DEFAULT_INSTANCE is frozen before any Builder or parser uses it.
        RoomMessage defaultInstance = new RoomMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Each string is written as a tag, a length prefix and UTF-8 bytes, so id_ = "ab" writes
        // byte 10, then 2, then two bytes.
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        if (!this.roomId_.isEmpty()) {
            output.writeString(2, this.roomId_);
        }
        // Time is written as a varint, so a negative value takes ten bytes.
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(3, time);
        }
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size is not yet computed; for example id_ = "ab" with the other
        // fields unset gives 1 + 1 + 2 = 4, which is then cached.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.id_.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, this.id_);
        }
        if (!this.roomId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.roomId_);
        }
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(3, time);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a Builder whose message starts with empty
        // strings and zero time.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite, so the held message is private to this Builder before the
     * static setter stores the string; a null string throws NullPointerException.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RoomMessage, Builder> implements RoomMessageOrBuilder {
        public Builder() {
            super(RoomMessage.getDefaultInstance());
        }

        /**
         * The byte argument is ignored; this constructor behaves like the no-argument one.
         */
        public Builder(byte unused) {
            this();
        }

        public final Builder setId(String value) {
            copyOnWrite();
            RoomMessage.setId(instance, value);
            return this;
        }

        public final Builder setRoomId(String value) {
            copyOnWrite();
            RoomMessage.setRoomId(instance, value);
            return this;
        }
    }
}
