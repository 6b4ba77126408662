/*
 * ChatMessageLite carries the same eight-field chat record as ChatMessage2, with identical field
 * numbers and wire types, so bytes written by one parse into the other. getSerializedSize and
 * writeTo agree on which fields count: a string only when non-empty, a number only when non-zero.
 * dynamicMethod serves the runtime's requests: default instance, visitor merge, parsing from a
 * CodedInputStream, fresh instances and builders, and a lazily made shared parser. Builder copies
 * its instance before any write and delegates to the static setters, none of which covers
 * originMsgTime_, notice_ or dataType_.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

final public class ChatMessageLite extends GeneratedMessageLite<ChatMessageLite, ChatMessageLite.Builder> implements ChatMessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int TO_FIELD_NUMBER = 4;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public static final int DATATYPE_FIELD_NUMBER = 7;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    /**
     * Frozen shared default whose fields are all empty or zero; newBuilder and PARSER both start
     * from it.
     */
    public static final ChatMessageLite DEFAULT_INSTANCE = new ChatMessageLite();
    /**
     * Left null until dynamicMethod first asks for it; volatile makes the double-checked creation
     * there visible across threads.
     */
    public static volatile Parser<ChatMessageLite> PARSER;
    /**
     * Empty strings and zero numbers mean absent: they are neither sized nor written.
     */
    public String id_ = "";
    public long time_;
    public String fr_ = "";
    public String to_ = "";
    public String msgId_ = "";
    public String notice_ = "";
    public int dataType_;
    public long originMsgTime_;

    static {
        // Static initialization runs in textual order, so the instance exists before it is marked
        // immutable here.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public ChatMessageLite() {
    }

    public static ChatMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessageLite> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A null value throws NullPointerException via throw null before any field is touched.
     */
    public static void setId(ChatMessageLite message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.id_ = value;
        }
    }

    /**
     * No range check; a value of 0 simply drops field 2 from the output.
     */
    public static void setTime(ChatMessageLite message, long value) {
        message.time_ = value;
    }

    public static void setFr(ChatMessageLite message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.fr_ = value;
        }
    }

    public static void setTo(ChatMessageLite message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.to_ = value;
        }
    }

    public static void setMsgId(ChatMessageLite message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.msgId_ = value;
        }
    }

    /**
     * Alias of getDefaultInstance that the Builder constructor calls.
     */
    public static ChatMessageLite getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starting from the empty default, the returned builder has every field unset until its
     * setters run.
     */
    public static ChatMessageLite.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Writes follow field order 1 to 8; e.g. msgId_ = "x" emits tag 42 (field 5, type 2),
        // length 1, then 'x'.
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }

        if (this.time_ != 0L) {
            output.writeInt64(2, this.time_);
        }

        if (!this.fr_.isEmpty()) {
            output.writeString(3, this.fr_);
        }

        if (!this.to_.isEmpty()) {
            output.writeString(4, this.to_);
        }

        if (!this.msgId_.isEmpty()) {
            output.writeString(5, this.msgId_);
        }

        if (!this.notice_.isEmpty()) {
            output.writeString(6, this.notice_);
        }

        // Negative int32 values are sign-extended and take ten bytes on the wire.
        if (this.dataType_ != 0) {
            output.writeInt32(7, this.dataType_);
        }

        if (this.originMsgTime_ != 0L) {
            output.writeInt64(8, this.originMsgTime_);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Becomes 1 to end the parsing loop; no other case reads it.
        short done = 0;
        // Cases follow the ordinals of the requested operation.
        switch(method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                ChatMessageLite other = (ChatMessageLite)arg1;
                // The visitor receives each side's presence test (non-empty string, non-zero
                // number) and its value, and returns the value kept in this message.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0L, this.time_, other.time_ != 0L, other.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
                this.msgId_ = visitor.visitString(!this.msgId_.isEmpty(), this.msgId_, !other.msgId_.isEmpty(), other.msgId_);
                this.notice_ = visitor.visitString(!this.notice_.isEmpty(), this.notice_, !other.notice_.isEmpty(), other.notice_);
                this.dataType_ = visitor.visitInt(this.dataType_ != 0, this.dataType_, other.dataType_ != 0, other.dataType_);
                this.originMsgTime_ = visitor.visitLong(this.originMsgTime_ != 0L, this.originMsgTime_, other.originMsgTime_ != 0L, other.originMsgTime_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream)arg0;

                // Each case assigns the decoded value, so for a field repeated in the input the
                // later occurrence wins.
                while(done == 0) {
                    try {
                        // Tag values are field number times 8 plus wire type: 56 is field 7 and 64
                        // is field 8, both varints.
                        int tag = input.readTag();
                        switch(tag) {
                            // Zero from readTag signals end of input.
                            case 0:
                                done = 1;
                                break;
                            case 10:
                                // Bytes that are not valid UTF-8 fail the parse here instead of
                                // yielding a damaged string.
                                this.id_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.time_ = input.readInt64();
                                break;
                            case 26:
                                this.fr_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.to_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.msgId_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.notice_ = input.readStringRequireUtf8();
                                break;
                            case 56:
                                this.dataType_ = input.readInt32();
                                break;
                            case 64:
                                this.originMsgTime_ = input.readInt64();
                                break;
                            default:
                                // Fields with other numbers are consumed and discarded; a false
                                // return means an end-group tag, which ends the loop.
                                if(!input.skipField(tag)) {
                                    done = 1;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The message filled so far is attached before the exception is wrapped,
                        // because this method cannot throw checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures are recast as InvalidProtocolBufferException so both paths
                        // carry the partial message the same way.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // After parsing, control falls to the closing return of DEFAULT_INSTANCE rather
                // than returning this.
                break;
            // Case 3 returns null; case 6 does nothing and reaches the closing return.
            case 3:
                return null;
            case 4:
                return new ChatMessageLite();
            case 5:
                // The byte marker just picks the delegating Builder constructor.
                return new ChatMessageLite.Builder((byte)0);
            case 6:
                break;
            case 7:
                // Checked once without the lock for speed and again under it so only one parser is
                // ever assigned.
                if(PARSER == null) {
                    synchronized(ChatMessageLite.class) {
                        if(PARSER == null) {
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

    @Override
    public final int getSerializedSize() {
        // A stored value other than -1 is returned directly; otherwise the size is computed once
        // and saved.
        int memoized = this.memoizedSerializedSize;
        if(memoized != -1) {
            return memoized;
        } else {
            // Mirrors writeTo's tests field for field; e.g. to_ = "ab" adds 4 bytes and dataType_
            // = -1 adds 1 + 10 = 11.
            int size = 0;
            if(!this.id_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.id_);
            }

            if(this.time_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, this.time_);
            }

            if(!this.fr_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.fr_);
            }

            if(!this.to_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.to_);
            }

            if(!this.msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, this.msgId_);
            }

            if(!this.notice_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, this.notice_);
            }

            if(this.dataType_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.dataType_);
            }

            if(this.originMsgTime_ != 0L) {
                size += CodedOutputStream.computeInt64Size(8, this.originMsgTime_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Builder for ChatMessageLite offering setters for fields 1 to 5 only.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessageLite, ChatMessageLite.Builder> implements ChatMessageLiteOrBuilder {
        public Builder() {
            super(ChatMessageLite.getDefault());
        }

        /**
         * Reached from dynamicMethod's builder case; the marker is not read.
         */
        public Builder(byte marker) {
            this();
        }

        public final ChatMessageLite.Builder setId(String value) {
            // copyOnWrite precedes each mutation so messages already built from this builder keep
            // their values.
            this.copyOnWrite();
            ChatMessageLite.setId(this.instance, value);
            return this;
        }

        public final ChatMessageLite.Builder setTime(long value) {
            this.copyOnWrite();
            ChatMessageLite.setTime(this.instance, value);
            return this;
        }

        public final ChatMessageLite.Builder setFr(String value) {
            this.copyOnWrite();
            ChatMessageLite.setFr(this.instance, value);
            return this;
        }

        public final ChatMessageLite.Builder setTo(String value) {
            this.copyOnWrite();
            ChatMessageLite.setTo(this.instance, value);
            return this;
        }

        public final ChatMessageLite.Builder setMsgId(String value) {
            this.copyOnWrite();
            ChatMessageLite.setMsgId(this.instance, value);
            return this;
        }
    }
}
