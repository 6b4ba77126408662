/*
 * ChatMessage2 holds a chat message as eight scalar fields (five strings, two 64-bit integers and
 * one 32-bit integer) and moves it to and from the Protocol Buffers wire format. writeTo and
 * getSerializedSize walk the fields in the same order under the same skip-if-default tests.
 * dynamicMethod answers the runtime's requests for the default instance, a visitor merge, parsing,
 * new instances, builders and the shared parser. An immutable shared DEFAULT_INSTANCE seeds
 * builders and the parser, and Builder copies before each write and then routes the change through
 * the static setters. Empty strings and zeros count as unset and are never written.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

final public class ChatMessage2 extends GeneratedMessageLite<ChatMessage2, ChatMessage2.Builder> implements ChatMessageOrBuilder2 {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int TO_FIELD_NUMBER = 4;
    public static final int MSGID_FIELD_NUMBER = 5;
    public static final int NOTICE_FIELD_NUMBER = 6;
    public static final int DATATYPE_FIELD_NUMBER = 7;
    public static final int ORIGINMSGTIME_FIELD_NUMBER = 8;
    /**
     * Shared default with every field empty or zero; it is the prototype for newBuilder and for
     * PARSER.
     */
    public static final ChatMessage2 DEFAULT_INSTANCE = new ChatMessage2();
    /**
     * Created lazily in dynamicMethod; volatile so the double-checked locking there publishes a
     * fully built parser to other threads.
     */
    public static volatile Parser<ChatMessage2> PARSER;
    /**
     * Fields start empty or zero, which the wire methods treat as absent, so a field set back to
     * an empty string disappears from the serialized form.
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
        // Runs after the field initializer above has built the instance, so the shared default is
        // marked immutable before any builder or parser can be handed it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public ChatMessage2() {
    }

    public static ChatMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessage2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * String setters reject null: throw null raises a NullPointerException and the field keeps its
     * old value.
     */
    public static void setId(ChatMessage2 message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.id_ = value;
        }
    }

    /**
     * Any long is accepted; 0 makes the field count as unset when writing and sizing.
     */
    public static void setTime(ChatMessage2 message, long value) {
        message.time_ = value;
    }

    public static void setFr(ChatMessage2 message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.fr_ = value;
        }
    }

    public static void setTo(ChatMessage2 message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.to_ = value;
        }
    }

    public static void setMsgId(ChatMessage2 message, String value) {
        if (value == null) {
            throw null;
        } else {
            message.msgId_ = value;
        }
    }

    /**
     * Returns the same object as getDefaultInstance; Builder's constructor starts from it.
     */
    public static ChatMessage2 getDefault() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Called by Builder.setOriginMsgTime after its copy-on-write step.
     */
    public static void setOriginMsgTime(ChatMessage2 message, long value) {
        message.originMsgTime_ = value;
    }

    /**
     * The builder starts from the immutable default, so a fresh builder describes a message with
     * every field unset.
     */
    public static ChatMessage2.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field number, each skipped when empty or zero; e.g. id_ =
        // "ab" writes 0x0A 0x02 'a' 'b', where tag 10 is field 1 with length-delimited wire type
        // 2.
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

        // A negative dataType_ is still written, as a sign-extended ten-byte varint.
        if (this.dataType_ != 0) {
            output.writeInt32(7, this.dataType_);
        }

        if (this.originMsgTime_ != 0L) {
            output.writeInt64(8, this.originMsgTime_);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Loop flag used only by the parsing case below.
        short done = 0;
        // Cases follow the ordinals of the requested operation.
        switch(method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                ChatMessage2 other = (ChatMessage2)arg1;
                // For each field, presence is passed as non-empty or non-zero on both sides, and
                // the visitor chooses the resulting value from this message and other.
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

                // Reads tag after tag into this instance; a field seen twice keeps the last value
                // read, since each case simply assigns.
                while(done == 0) {
                    try {
                        // A tag packs field number and wire type as number * 8 + type, so 16 is
                        // field 2 as a varint and 26 is field 3 as a length-delimited string.
                        int tag = input.readTag();
                        switch(tag) {
                            // readTag returns 0 once the input is exhausted, which ends the loop.
                            case 0:
                                done = 1;
                                break;
                            case 10:
                                // Invalid UTF-8 in a string field makes the read fail with
                                // InvalidProtocolBufferException rather than being replaced.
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
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also stops parsing.
                                if(!input.skipField(tag)) {
                                    done = 1;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception, and the whole is
                        // wrapped unchecked because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O errors are first turned into InvalidProtocolBufferException so
                        // callers see one exception type carrying the partial message.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // A finished parse leaves this switch and reaches the final return of
                // DEFAULT_INSTANCE.
                break;
            // Case 3 yields null, and case 6 has no work of its own and falls to the final return.
            case 3:
                return null;
            case 4:
                return new ChatMessage2();
            case 5:
                // The byte argument only selects the Builder constructor that delegates to the
                // no-argument one.
                return new ChatMessage2.Builder((byte)0);
            case 6:
                break;
            case 7:
                // The unsynchronized read serves the common case; the second check inside the lock
                // stops two threads from each creating a parser.
                if(PARSER == null) {
                    synchronized(ChatMessage2.class) {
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
        // memoizedSerializedSize holds -1 until the first call stores a result; later calls return
        // the stored size without recomputing.
        int memoized = this.memoizedSerializedSize;
        if(memoized != -1) {
            return memoized;
        } else {
            // Must apply the same skip tests as writeTo, or the reported size and the written
            // bytes would differ; e.g. id_ = "ab" and time_ = 1 give 4 + 2 = 6 bytes.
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
     * Mutable front for ChatMessage2 with setters for six of the eight fields; notice_ and
     * dataType_ have no setter here.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage2, ChatMessage2.Builder> implements ChatMessageOrBuilder2 {
        public Builder() {
            super(ChatMessage2.getDefault());
        }

        /**
         * Used by dynamicMethod to create builders; the marker value is ignored.
         */
        public Builder(byte marker) {
            this();
        }

        public final ChatMessage2.Builder setId(String value) {
            // copyOnWrite runs before each change so a message this builder already returned is
            // not altered by later setter calls.
            this.copyOnWrite();
            ChatMessage2.setId(this.instance, value);
            return this;
        }

        public final ChatMessage2.Builder setTime(long value) {
            this.copyOnWrite();
            ChatMessage2.setTime(this.instance, value);
            return this;
        }

        public final ChatMessage2.Builder setFr(String value) {
            this.copyOnWrite();
            ChatMessage2.setFr(this.instance, value);
            return this;
        }

        public final ChatMessage2.Builder setTo(String value) {
            this.copyOnWrite();
            ChatMessage2.setTo(this.instance, value);
            return this;
        }

        public final ChatMessage2.Builder setMsgId(String value) {
            this.copyOnWrite();
            ChatMessage2.setMsgId(this.instance, value);
            return this;
        }

        public final ChatMessage2.Builder setOriginMsgTime(long value) {
            this.copyOnWrite();
            ChatMessage2.setOriginMsgTime(this.instance, value);
            return this;
        }
    }
}
