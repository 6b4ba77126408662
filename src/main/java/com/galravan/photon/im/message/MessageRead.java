/*
 * Protobuf-lite message with the strings id, fr and to (fields 1, 3 and 4), an int64 time (field
 * 2), a repeated string msgIds (field 5) and a repeated int32 dataType (field 6). The Builder gets
 * a private copy through copyOnWrite and passes it to the static setters, which reject null.
 * Parsing in case 2 appends to the repeated lists, copying a list first while it is immutable, and
 * accepts dataType both as one value per tag and packed. Case 3 freezes both lists. writeTo and
 * getSerializedSize must agree on what is written: both skip empty strings and a zero time.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;

public final class MessageRead extends GeneratedMessageLite<MessageRead, MessageRead.Builder> implements MessageReadOrBuilder {
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    public static volatile Parser<MessageRead> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    public int bitField0_;
    public long time_;
    public String id_ = "";
    public String fr_ = "";
    public String to_ = "";
    /**
     * Starts as an immutable empty list. Every writer checks isModifiable and swaps in a mutable
     * copy before adding.
     */
    public Internal.ProtobufList<String> msgIds_ = emptyProtobufList();
    public Internal.IntList dataType_ = emptyIntList();
    /**
     * Declared before the static block, so the block freezes an instance that is already built.
     */
    public static final MessageRead DEFAULT_INSTANCE = new MessageRead();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MessageRead, Builder> implements MessageReadOrBuilder {
        public Builder() {
            super(MessageRead.newDefaultInstance());
        }

        public Builder(byte b) {
            this();
        }

        public final Builder addAllMsgIds(Iterable<String> iterable) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from this builder are not altered.
            copyOnWrite();
            MessageRead.addAllMsgIds(instance, iterable);
            return this;
        }

        public final Builder setId(String value) {
            copyOnWrite();
            MessageRead.setId(instance, value);
            return this;
        }

        public final Builder setFr(String value) {
            copyOnWrite();
            MessageRead.setFr(instance, value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            MessageRead.setTo(instance, value);
            return this;
        }
    }

    /**
     * Appends rather than replaces. The list is copied first when it is immutable, such as the
     * empty list a new message starts with or one frozen by case 3.
     */
    public static void addAllMsgIds(MessageRead messageRead, Iterable iterable) {
        if (!messageRead.msgIds_.isModifiable()) {
            messageRead.msgIds_ = GeneratedMessageLite.mutableCopy(messageRead.msgIds_);
        }
        AbstractMessageLite.addAll(iterable, messageRead.msgIds_);
    }

    public static MessageRead getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static MessageRead newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageRead> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setFr(MessageRead messageRead, String value) {
        if (value != null) {
            messageRead.fr_ = value;
            return;
        }
        // throw null raises a NullPointerException, so a null value fails and the field keeps its
        // old value.
        throw null;
    }

    public static void setId(MessageRead messageRead, String value) {
        if (value != null) {
            messageRead.id_ = value;
            return;
        }
        throw null;
    }

    public static void setTo(MessageRead messageRead, String value) {
        if (value != null) {
            messageRead.to_ = value;
            return;
        }
        throw null;
    }

    @Override // GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object other) {
        MessageRead messageRead;
        // the cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                boolean hasOtherTime = true;
                Visitor visitor = (Visitor) argument;
                messageRead = (MessageRead) other;
                // Strings count as present when nonempty and time counts as present when nonzero,
                // which matches what writeTo emits.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !messageRead.id_.isEmpty(), messageRead.id_);
                long time = this.time_;
                if (messageRead.time_ == 0) {
                    hasOtherTime = false;
                }
                this.time_ = visitor.visitLong(time != 0, time, hasOtherTime, messageRead.time_);
                this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !messageRead.fr_.isEmpty(), messageRead.fr_);
                this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !messageRead.to_.isEmpty(), messageRead.to_);
                // Each list goes to the visitor whole, and the visitor decides how the two are
                // combined.
                this.msgIds_ = visitor.visitList(this.msgIds_, messageRead.msgIds_);
                this.dataType_ = visitor.visitIntList(this.dataType_, messageRead.dataType_);
                // The presence bits are OR-ed only for a merge, so after a merge every bit set in
                // either message is set.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= messageRead.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) argument;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Each tag is the field number times eight plus the wire type.
                                // Tags 10, 26, 34 and 42 are the strings in fields 1, 3, 4 and 5;
                                // 16 is the int64 in field 2; 48 is one unpacked dataType varint;
                                // 50 is a packed dataType block.
                                if (tag == 10) {
                                    this.id_ = input.readStringRequireUtf8();
                                } else if (tag == 16) {
                                    this.time_ = input.readInt64();
                                } else if (tag == 26) {
                                    this.fr_ = input.readStringRequireUtf8();
                                } else if (tag == 34) {
                                    this.to_ = input.readStringRequireUtf8();
                                } else if (tag == 42) {
                                    String s = input.readStringRequireUtf8();
                                    if (!this.msgIds_.isModifiable()) {
                                        this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                                    }
                                    this.msgIds_.add(s);
                                } else if (tag == 48) {
                                    if (!this.dataType_.isModifiable()) {
                                        this.dataType_ = GeneratedMessageLite.mutableCopy(this.dataType_);
                                    }
                                    this.dataType_.addInt(input.readInt32());
                                } else if (tag != 50) {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // packed dataType values, read until the pushed limit is reached
                                    int oldLimit = input.pushLimit(input.readRawVarint32());
                                    // An empty packed block (length 0) leaves an immutable list
                                    // uncopied, because nothing is added to it.
                                    if (!this.dataType_.isModifiable()) {
                                        int remaining = input.getBytesUntilLimit();
                                        if (remaining > 0) {
                                            this.dataType_ = GeneratedMessageLite.mutableCopy(this.dataType_);
                                        }
                                    }
                                    while (true) {
                                        // Example: a block of length 4 holding 1, 2 and 300 reads
                                        // varints of 1, 1 and 2 bytes. After that no bytes remain
                                        // before the limit, so the loop stops.
                                        int remaining = input.getBytesUntilLimit();
                                        if (remaining > 0) {
                                            this.dataType_.addInt(input.readInt32());
                                        } else {
                                            break;
                                        }
                                    }
                                    // Restores the outer limit. Without this step the rest of the
                                    // message would be cut off at the end of the block.
                                    input.popLimit(oldLimit);
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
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
                // Freezes the lists so the finished message cannot be changed through them; later
                // writers copy the lists first.
                this.msgIds_.makeImmutable();
                this.dataType_.makeImmutable();
                return null;
            case 4:
                return new MessageRead();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (MessageRead.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 reach this point, and both return the shared default instance.
        messageRead = DEFAULT_INSTANCE;
        return messageRead;
    }

    @Override // MessageLite
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        boolean isEmpty = this.id_.isEmpty();
        int index = 0;
        int size = isEmpty ? 0 : 0 + CodedOutputStream.computeStringSize(1, this.id_);
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(2, time);
        }
        if (!this.fr_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.to_);
        }
        int msgIdsSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            msgIdsSize += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
        }
        // Each msgIds entry has a one-byte tag (42), so the list size adds that many bytes. For
        // example, ["ab", "c"] costs (1+2)+(1+1) payload bytes plus 2 tag bytes, 7 in all.
        int sizeWithMsgIds = (this.msgIds_.size() * 1) + size + msgIdsSize;
        int dataTypeSize = 0;
        while (index < this.dataType_.size()) {
            dataTypeSize += CodedOutputStream.computeInt32SizeNoTag(this.dataType_.getInt(index));
            index++;
        }
        // dataType is counted unpacked, one byte of tag 48 per value, to match writeTo. For
        // example, [1, 300] costs 1+2 value bytes plus 2 tag bytes, 5 in all.
        int totalSize = (this.dataType_.size() * 1) + sizeWithMsgIds + dataTypeSize;
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override // MessageLite
    public final void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(2, time);
        }
        if (!this.fr_.isEmpty()) {
            output.writeString(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            output.writeString(4, this.to_);
        }
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.writeString(5, this.msgIds_.get(i));
        }
        // Written with one tag per value rather than packed; the parser reads this form under tag
        // 48.
        for (int i = 0; i < this.dataType_.size(); i++) {
            output.writeInt32(6, this.dataType_.getInt(i));
        }
    }
}
