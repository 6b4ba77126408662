/*
 * Defines a protobuf-lite message holding an id, a 64-bit time, from and to strings, and a
 * repeated list of message id strings. A Builder changes its own working copy of an instance only
 * through the static setters, so the immutable DEFAULT_INSTANCE stays unchanged. writeTo and
 * getSerializedSize skip the same default values (empty strings, zero time), so the computed size
 * matches the bytes written. dynamicMethod is the single dispatch point the protobuf runtime calls
 * to parse, merge, freeze, create instances and builders, and get the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;

public final class MessageReceipt extends GeneratedMessageLite<MessageReceipt, MessageReceipt.Builder> implements MessageReceiptOrBuilder {
    public static final MessageReceipt DEFAULT_INSTANCE;
    /**
     * Wire field numbers; each parser tag is the field number shifted left three bits plus the
     * wire type, e.g. field 3 string gives (3 << 3) | 2 = 26.
     */
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    public static volatile Parser<MessageReceipt> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    /**
     * Only written by the merge branch of dynamicMethod, which ORs in the other message's bits.
     */
    public int bitField0_;
    public String id_ = "";
    public String fr_ = "";
    public String to_ = "";
    /**
     * Starts as the shared empty list, which is not modifiable, so every writer swaps in a mutable
     * copy before adding.
     */
    public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Zero counts as unset: it is neither written nor counted in the size.
     */
    public long time_;

    public static final class Builder extends GeneratedMessageLite.Builder<MessageReceipt, Builder> implements MessageReceiptOrBuilder {
        /**
         * Called from dynamicMethod when the runtime asks for a new builder; the byte argument is
         * ignored.
         */
        public Builder(byte unused) {
            this();
        }

        public Builder() {
            super(MessageReceipt.defaultInstance());
        }

        public final Builder setId(String value) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built from it are not modified.
            copyOnWrite();
            MessageReceipt.setId(this.instance, value);
            return this;
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            MessageReceipt.setTime(this.instance, value);
            return this;
        }

        public final Builder setFrom(String value) {
            copyOnWrite();
            MessageReceipt.setFrom(this.instance, value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            MessageReceipt.setTo(this.instance, value);
            return this;
        }

        /**
         * Appends to any ids already present rather than replacing them.
         */
        public final Builder addAllMsgIds(Iterable<String> value) {
            copyOnWrite();
            MessageReceipt.addAllMsgIds(this.instance, value);
            return this;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, and default values are omitted, matching
        // getSerializedSize.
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
        // Each id becomes its own tag-5 entry in list order; empty ids are still written.
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.writeString(5, this.msgIds_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // The size is cached in memoizedSerializedSize; -1 means it has not been computed yet.
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int fieldsSize;
        if (this.id_.isEmpty()) {
            fieldsSize = 0;
        } else {
            fieldsSize = CodedOutputStream.computeStringSize(1, this.id_) + 0;
        }
        long time = this.time_;
        if (time != 0) {
            fieldsSize += CodedOutputStream.computeInt64Size(2, time);
        }
        if (!this.fr_.isEmpty()) {
            fieldsSize += CodedOutputStream.computeStringSize(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            fieldsSize += CodedOutputStream.computeStringSize(4, this.to_);
        }
        int i = 0;
        size = 0;
        while (i < this.msgIds_.size()) {
            // Sums payload sizes without tags, e.g. ids "ab" and "c" give (1+2)+(1+1)=5, and
            // adding one tag byte each makes 7.
            size += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
            i++;
        }
        // one tag byte per repeated msgIds entry
        size = (fieldsSize + size) + (this.msgIds_.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    public static void setId(MessageReceipt instance, String value) {
        if (value != null) {
            instance.id_ = value;
            return;
        }
        // A null value raises NullPointerException and leaves the field unchanged.
        throw null;
    }

    public static void setTime(MessageReceipt instance, long value) {
        instance.time_ = value;
    }

    public static void setFrom(MessageReceipt instance, String value) {
        // Same null rule as setId.
        if (value != null) {
            instance.fr_ = value;
            return;
        }
        throw null;
    }

    public static void setTo(MessageReceipt instance, String value) {
        if (value != null) {
            instance.to_ = value;
            return;
        }
        throw null;
    }

    public static void addAllMsgIds(MessageReceipt instance, Iterable values) {
        // The list may be the shared empty list or one frozen by makeImmutable, so it is copied
        // first.
        if (!instance.msgIds_.isModifiable()) {
            instance.msgIds_ = GeneratedMessageLite.mutableCopy(instance.msgIds_);
        }
        AbstractMessageLite.addAll(values, instance.msgIds_);
    }

    static {
        // The default instance is frozen so builders, parsers and getDefaultInstance can share it.
        MessageReceipt messageReceipt = new MessageReceipt();
        DEFAULT_INSTANCE = messageReceipt;
        messageReceipt.makeImmutable();
    }

    public static MessageReceipt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageReceipt defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MessageReceipt> parser() {
        // Delegates to case 7 of dynamicMethod through the runtime.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal of MethodToInvoke picks the operation. Cases 2 and 6 break and end by returning
        // DEFAULT_INSTANCE.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg0;
                MessageReceipt other = (MessageReceipt) arg1;
                // A string counts as present when non-empty and the time when non-zero, so the
                // visitor can tell set values from defaults.
                this.id_ = visitor.visitString(this.id_.isEmpty() ^ true, this.id_, other.id_.isEmpty() ^ true, other.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.visitString(this.fr_.isEmpty() ^ true, this.fr_, other.fr_.isEmpty() ^ true, other.fr_);
                this.to_ = visitor.visitString(this.to_.isEmpty() ^ true, this.to_, other.to_.isEmpty() ^ true, other.to_);
                this.msgIds_ = visitor.visitList(this.msgIds_, other.msgIds_);
                // Presence bits are combined only for merges, not for other visitors.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tag 0 means the input is exhausted.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.readStringRequireUtf8();
                        } else if (tag == 16) {
                            this.time_ = input.readInt64();
                        } else if (tag == 26) {
                            this.fr_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            this.to_ = input.readStringRequireUtf8();
                        } else if (tag == 42) {
                            // Repeated entries are appended one per tag, so several tag-42 entries
                            // build the list in order.
                            String msgId = input.readStringRequireUtf8();
                            if (!this.msgIds_.isModifiable()) {
                                this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                            }
                            this.msgIds_.add(msgId);
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown unchecked with the partly filled message
                        // attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are first turned into an
                        // InvalidProtocolBufferException, so callers see one error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                // Freezes the id list so a finished message cannot be changed through it.
                this.msgIds_.makeImmutable();
                return null;
            case 4:
                return new MessageReceipt();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                // Double-checked locking on the volatile field creates only one parser across
                // threads.
                if (null == PARSER) {
                    synchronized (MessageReceipt.class) {
                        if (null == PARSER) {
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

    public static Builder newBuilder() {
        // Builds from the default instance, so a new builder starts with all fields at their
        // defaults.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
}
