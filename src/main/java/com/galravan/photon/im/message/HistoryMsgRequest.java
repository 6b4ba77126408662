/*
 * Protocol-buffer lite message for a history-message request, holding a string id (field 1), an
 * int64 time (2), a string group id (3) and a repeated list of string message ids (4). The
 * protobuf runtime drives it through dynamicMethod, which creates instances and builders, merges
 * messages, parses from a stream and supplies the parser. writeTo and getSerializedSize emit and
 * measure the wire form. Changes go through the builder, which copies its instance before each
 * static setter writes a field. The shared default instance is frozen at class load and is where
 * every builder starts.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class HistoryMsgRequest extends GeneratedMessageLite<HistoryMsgRequest, HistoryMsgRequest.HistoryMsgRequestBuilder> implements SyncOrBuilder {
    /**
     * Field numbers of the wire format; they fix the tags read in MERGE_FROM_STREAM and written in
     * writeTo.
     */
    public static final int GROUPID_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 4;
    /**
     * Created lazily under a class lock in GET_PARSER; volatile so that the unlocked check sees a
     * fully built parser.
     */
    public static volatile Parser<HistoryMsgRequest> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public int bitField0_;
    public long time_;
    public String id_ = "";
    public String groupId_ = "";
    /**
     * Starts as the shared empty list, which cannot be changed; every writer swaps in a mutable
     * copy first.
     */
    public Internal.ProtobufList<String> msgIds_ = GeneratedMessageLite.emptyProtobufList();
    /**
     * Shared prototype: it is frozen in the static block below and is the starting point of
     * newBuilder and the parser.
     */
    public static final HistoryMsgRequest DEFAULT_INSTANCE = new HistoryMsgRequest();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Replaces an immutable list with a mutable copy before adding, so the frozen default is never
     * changed; the builder calls this after copyOnWrite.
     */
    public static void addAllMsgIds(HistoryMsgRequest historyMsgRequest, Iterable iterable) {
        if (!historyMsgRequest.msgIds_.isModifiable()) {
            historyMsgRequest.msgIds_ = GeneratedMessageLite.mutableCopy(historyMsgRequest.msgIds_);
        }
        AbstractMessageLite.addAll(iterable, historyMsgRequest.msgIds_);
    }

    /**
     * Builders start from the frozen default instance, so all fields begin empty or zero.
     */
    public static HistoryMsgRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Throws NullPointerException on null; the empty string is the field's default and is not
     * serialized.
     */
    public static void setId(HistoryMsgRequest historyMsgRequest, String value) {
        Objects.requireNonNull(value);
        historyMsgRequest.id_ = value;
    }

    /**
     * Zero is the default and is left out by writeTo.
     */
    public static void setTime(HistoryMsgRequest historyMsgRequest, long time) {
        historyMsgRequest.time_ = time;
    }

    /**
     * Single entry point that the protobuf lite runtime calls for creation, merging, parsing,
     * freezing and parser lookup, selected by method.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HistoryMsgRequest();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case NEW_BUILDER:
                return new HistoryMsgRequestBuilder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                HistoryMsgRequest historyMsgRequest = (HistoryMsgRequest) arg1;
                // Each field takes the other message's value when the visitor chooses it, based on
                // which side holds a non-default value; visitList combines the two id lists.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !historyMsgRequest.id_.isEmpty(), historyMsgRequest.id_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, historyMsgRequest.time_ != 0, historyMsgRequest.time_);
                this.groupId_ = visitor.visitString(!this.groupId_.isEmpty(), this.groupId_, !historyMsgRequest.groupId_.isEmpty(), historyMsgRequest.groupId_);
                this.msgIds_ = visitor.visitList(this.msgIds_, historyMsgRequest.msgIds_);
                // Presence bits are combined only for a merge, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= historyMsgRequest.bitField0_;
                }
                return this;
            case MAKE_IMMUTABLE:
                // Freezing makes the id list read-only; the scalar and string fields need no
                // action.
                this.msgIds_.makeImmutable();
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // Each tag combines field number and wire type: 10 is field 1
                            // length-delimited, 16 is field 2 varint, and 26 and 34 are fields 3
                            // and 4 length-delimited; tag 0 means end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.id_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.time_ = input.readInt64();
                            } else if (tag == 26) {
                                this.groupId_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                // Each field-4 record adds one id, copying the list first if it is
                                // still immutable.
                                String value = input.readStringRequireUtf8();
                                if (!this.msgIds_.isModifiable()) {
                                    this.msgIds_ = GeneratedMessageLite.mutableCopy(this.msgIds_);
                                }
                                this.msgIds_.add(value);
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which ends the loop.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors escape as RuntimeException carrying this partly filled
                            // message; plain I/O errors are first wrapped as
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The parsed data lives in this; the returned default is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (HistoryMsgRequest.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Only non-default values are written: empty strings and zero time are skipped, and each
     * message id gets its own field-4 tag, in list order.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }
        long time = this.time_;
        if (time != 0) {
            output.writeInt64(2, time);
        }
        if (!this.groupId_.isEmpty()) {
            output.writeString(3, this.groupId_);
        }
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.writeString(4, this.msgIds_.get(i));
        }
    }

    public static HistoryMsgRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setGroupId(HistoryMsgRequest historyMsgRequest, String value) {
        Objects.requireNonNull(value);
        historyMsgRequest.groupId_ = value;
    }

    public static Parser<HistoryMsgRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static HistoryMsgRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; the cache
     * assumes the message no longer changes.
     */
    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Example: id "ab" takes 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
        int size = this.id_.isEmpty() ? 0 : 0 + CodedOutputStream.computeStringSize(1, this.id_);
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(2, time);
        }
        if (!this.groupId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.groupId_);
        }
        int listSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            listSize += CodedOutputStream.computeStringSizeNoTag(this.msgIds_.get(i));
        }
        // Each field-4 tag is one byte, hence size times 1. For example, ids "x" and "yz" give
        // (1+1)+(1+2)=5 bytes of length and data plus 2 tag bytes, 7 in all.
        int total = (this.msgIds_.size() * 1) + size + listSize;
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Mutable builder over a HistoryMsgRequest; each setter calls copyOnWrite first, so messages
     * already built and the default instance are never changed.
     */
    public static final class HistoryMsgRequestBuilder extends GeneratedMessageLite.Builder<HistoryMsgRequest, HistoryMsgRequestBuilder> implements SyncOrBuilder {
        /**
         * The byte argument is ignored; NEW_BUILDER uses this form.
         */
        public HistoryMsgRequestBuilder(byte b) {
            this();
        }

        public final HistoryMsgRequestBuilder setTime(long time) {
            copyOnWrite();
            HistoryMsgRequest.setTime(instance, time);
            return this;
        }

        public HistoryMsgRequestBuilder() {
            super(HistoryMsgRequest.defaultInstance());
        }

        public final HistoryMsgRequestBuilder setId(String value) {
            copyOnWrite();
            HistoryMsgRequest.setId(instance, value);
            return this;
        }

        public final HistoryMsgRequestBuilder setGroupId(String value) {
            copyOnWrite();
            HistoryMsgRequest.setGroupId(instance, value);
            return this;
        }

        public final HistoryMsgRequestBuilder addAllMsgIds(Iterable<String> iterable) {
            copyOnWrite();
            HistoryMsgRequest.addAllMsgIds(instance, iterable);
            return this;
        }
    }
}
