package com.galravan.photon.im.message;

import g.t.e.a0;
import g.t.e.g_2;
import g.t.e.h_2;
import g.t.e.o_2;
import g.t.e.p_2;
import g.t.e.q_2;
import g.t.e.r;

import java.io.IOException;

/**
 * Protobuf message with fields id (1), time (2), fr (3), to (4), msgIds (5, repeated) and dataType
 * (6, repeated int). Empty strings and a zero time count as unset, so they are never written and
 * cannot be told apart from absent.
 */
public final class MessageRead extends o_2<MessageRead, MessageRead.Builder> implements MessageReadOrBuilder {
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    public static volatile a0<MessageRead> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    public int bitField0_;
    public long time_;
    public String id_ = "";
    public String fr_ = "";
    public String to_ = "";
    public q_2.h_2<String> msgIds_ = emptyProtobufList();
    public q_2.f_2 dataType_ = emptyIntList();
    /**
     * Declared after the field initialisers; static fields run in text order, so the shared
     * default instance is built with all its fields set.
     */
    public static final MessageRead DEFAULT_INSTANCE = new MessageRead();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends o_2.b<MessageRead, Builder> implements MessageReadOrBuilder {
        /**
         * Every builder starts from the shared default instance, so each setter below calls
         * copyOnWrite before changing anything; keep that order in any new setter.
         */
        public Builder() {
            super(MessageRead.newDefaultInstance());
        }

        public Builder(byte b) {
            this();
        }

        public final Builder addAllMsgIds(Iterable<String> iterable) {
            copyOnWrite();
            MessageRead.addAllMsgIds(instance, iterable);
            return this;
        }

        public final Builder setId(String str) {
            copyOnWrite();
            MessageRead.setId(instance, str);
            return this;
        }

        public final Builder setFr(String str) {
            copyOnWrite();
            MessageRead.setFr(instance, str);
            return this;
        }

        public final Builder setTo(String str) {
            copyOnWrite();
            MessageRead.setTo(instance, str);
            return this;
        }
    }

    /**
     * The list is replaced by a mutable copy whenever its flag is clear; case 3 of dynamicMethod
     * clears that flag, so adds after it go to a fresh copy.
     */
    public static void addAllMsgIds(MessageRead messageRead, Iterable iterable) {
        if (!((g.t.e.c_2) messageRead.msgIds_).a_4) {
            messageRead.msgIds_ = o_2.mutableCopy(messageRead.msgIds_);
        }
        g.t.e.a.addAll(iterable, messageRead.msgIds_);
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

    public static a0<MessageRead> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * A null argument throws NullPointerException and leaves the field as it was; use an empty
     * string to clear it.
     */
    public static void setFr(MessageRead messageRead, String str) {
        if (str != null) {
            messageRead.fr_ = str;
            return;
        }
        throw null;
    }

    public static void setId(MessageRead messageRead, String str) {
        if (str != null) {
            messageRead.id_ = str;
            return;
        }
        throw null;
    }

    public static void setTo(MessageRead messageRead, String str) {
        if (str != null) {
            messageRead.to_ = str;
            return;
        }
        throw null;
    }

    /**
     * Single entry point for the generated operations, chosen by the ordinal of the requested
     * operation.
     */
    @Override // g.t.e.o_2
    public final Object dynamicMethod(o_2.j_2 method, Object argument, Object other) {
        MessageRead messageRead;
        // the cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                boolean hasOtherTime = true;
                o_2.k_2 visitor = (o_2.k_2) argument;
                messageRead = (MessageRead) other;
                // A field of the other message counts as present only when it is non-empty or
                // non-zero, the same rule the writer uses.
                this.id_ = visitor.h(!this.id_.isEmpty(), this.id_, !messageRead.id_.isEmpty(), messageRead.id_);
                long time = this.time_;
                if (messageRead.time_ == 0) {
                    hasOtherTime = false;
                }
                this.time_ = visitor.m(time != 0, time, hasOtherTime, messageRead.time_);
                this.fr_ = visitor.h(!this.fr_.isEmpty(), this.fr_, !messageRead.fr_.isEmpty(), messageRead.fr_);
                this.to_ = visitor.h(!this.to_.isEmpty(), this.to_, !messageRead.to_.isEmpty(), messageRead.to_);
                this.msgIds_ = visitor.j(this.msgIds_, messageRead.msgIds_);
                this.dataType_ = visitor.a(this.dataType_, messageRead.dataType_);
                // The presence bits are merged only for this one visitor.
                if (visitor == o_2.i_2.a) {
                    this.bitField0_ |= messageRead.bitField0_;
                }
                return this;
            case 2:
                g_2 input = (g_2) argument;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            // A tag is (field number << 3) | wire type. For example, 10 is field 1
                            // with type 2, 16 is field 2 with type 0, and 42 is field 5 with type
                            // 2. A tag of 0 marks the end of the input.
                            int tag = input.t();
                            if (tag != 0) {
                                if (tag == 10) {
                                    this.id_ = input.s();
                                } else if (tag == 16) {
                                    this.time_ = input.q();
                                } else if (tag == 26) {
                                    this.fr_ = input.s();
                                } else if (tag == 34) {
                                    this.to_ = input.s();
                                } else if (tag == 42) {
                                    String s = input.s();
                                    if (!((g.t.e.c_2) this.msgIds_).a_4) {
                                        this.msgIds_ = o_2.mutableCopy(this.msgIds_);
                                    }
                                    this.msgIds_.add(s);
                                } else if (tag == 48) {
                                    if (!((g.t.e.c_2) this.dataType_).a_4) {
                                        this.dataType_ = o_2.mutableCopy(this.dataType_);
                                    }
                                    ((p_2) this.dataType_).d(((p_2) this.dataType_).c, input.o());
                                } else if (tag != 50) {
                                    // Any other tag is passed to input.w; a false result ends the
                                    // loop.
                                    if (!input.w(tag)) {
                                        done = true;
                                    }
                                } else {
                                    // packed dataType values, read until the pushed limit is reached
                                    int oldLimit = input.d(input.o());
                                    if (!((g.t.e.c_2) this.dataType_).a_4) {
                                        int limit = input.j;
                                        // Integer.MAX_VALUE means no limit and gives -1, so
                                        // nothing is read. Example: limit 20, position 14 gives 6
                                        // bytes left.
                                        int remaining = limit == Integer.MAX_VALUE ? -1 : limit - (input.i + input.e);
                                        // The list is copied only when the run holds at least one
                                        // byte, so an empty packed field leaves the existing list
                                        // in place.
                                        if (remaining > 0) {
                                            this.dataType_ = o_2.mutableCopy(this.dataType_);
                                        }
                                    }
                                    while (true) {
                                        int limit = input.j;
                                        int remaining = limit == Integer.MAX_VALUE ? -1 : limit - (input.i + input.e);
                                        if (remaining > 0) {
                                            ((p_2) this.dataType_).d(((p_2) this.dataType_).c, input.o());
                                        } else {
                                            break;
                                        }
                                    }
                                    input.j = oldLimit;
                                    input.u();
                                }
                            } else {
                                done = true;
                            }
                        } catch (r e) {
                            // Parse errors are rethrown unchecked and carry the partly filled
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new r(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                break;
            // Clears the flags that every add path checks, so later adds copy the list instead of
            // changing this one.
            case 3:
                ((g.t.e.c_2) this.msgIds_).a_4 = false;
                ((g.t.e.c_2) this.dataType_).a_4 = false;
                return null;
            case 4:
                return new MessageRead();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                // Double-checked creation; PARSER is volatile so other threads see a fully built
                // parser.
                if (PARSER == null) {
                    synchronized (MessageRead.class) {
                        if (PARSER == null) {
                            PARSER = new o_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        messageRead = DEFAULT_INSTANCE;
        return messageRead;
    }

    @Override // g.t.e.y
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        // -1 means the size has not been computed yet. The cached value is reused as long as it is
        // set.
        if (memoized != -1) {
            return memoized;
        }
        boolean isEmpty = this.id_.isEmpty();
        int index = 0;
        int size = isEmpty ? 0 : 0 + h_2.v(1, this.id_);
        long time = this.time_;
        if (time != 0) {
            size += h_2.n(2, time);
        }
        if (!this.fr_.isEmpty()) {
            size += h_2.v(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            size += h_2.v(4, this.to_);
        }
        int msgIdsSize = 0;
        for (int i = 0; i < this.msgIds_.size(); i++) {
            msgIdsSize += h_2.w(this.msgIds_.get(i));
        }
        // Each msgIds entry costs one tag byte (42 fits in one byte) plus its length-prefixed
        // bytes, e.g. 3 ids of 5 ASCII chars give 3 + 3*6 = 21.
        int sizeWithMsgIds = (this.msgIds_.size() * 1) + size + msgIdsSize;
        int dataTypeSize = 0;
        while (index < this.dataType_.size()) {
            dataTypeSize += h_2.m(((p_2) this.dataType_).f(index));
            index++;
        }
        // dataType is sized unpacked, with one tag byte (48) per value, which matches writeTo
        // below.
        int totalSize = (this.dataType_.size() * 1) + sizeWithMsgIds + dataTypeSize;
        this.memoizedSerializedSize = totalSize;
        return totalSize;
    }

    @Override // g.t.e.y
    public final void writeTo(h_2 output) throws IOException {
        // Computes and caches the size before writing.
        getSerializedSize();
        if (!this.id_.isEmpty()) {
            output.Q(1, this.id_);
        }
        long time = this.time_;
        if (time != 0) {
            output.U(2, time);
        }
        if (!this.fr_.isEmpty()) {
            output.Q(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            output.Q(4, this.to_);
        }
        for (int i = 0; i < this.msgIds_.size(); i++) {
            output.Q(5, this.msgIds_.get(i));
        }
        // Values are written one tag each, not packed. The parser accepts both forms.
        for (int i = 0; i < this.dataType_.size(); i++) {
            output.M(6, ((p_2) this.dataType_).f(i));
        }
    }
}
