package com.galravan.photon.im.message;

import g.t.e.a0;

import java.io.IOException;

/**
 * Protobuf message with fields id (1), time (2), fr (3), to (4) and repeated msgIds (5). String
 * fields start as "" and setters reject null, so they are never null.
 */
public final class MessageReceipt extends g.t.e.o_2<MessageReceipt, MessageReceipt.Builder> implements MessageReceiptOrBuilder {
    public static final MessageReceipt DEFAULT_INSTANCE;
    public static final int FR_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int MSGIDS_FIELD_NUMBER = 5;
    /**
     * Created lazily in dynamicMethod case 7. Being volatile lets the double-checked locking there
     * hand out a fully built parser.
     */
    public static volatile a0<MessageReceipt> PARSER = null;
    public static final int TIME_FIELD_NUMBER = 2;
    public static final int TO_FIELD_NUMBER = 4;
    public int bitField0_;
    public String id_ = "";
    public String fr_ = "";
    public String to_ = "";
    public g.t.e.q_2.h_2<String> msgIds_ = g.t.e.o_2.emptyProtobufList();
    public long time_;

    public static final class Builder extends g.t.e.o_2.b<MessageReceipt, Builder> implements MessageReceiptOrBuilder {
        /**
         * Overload used by dynamicMethod case 5; the byte is ignored.
         */
        public Builder(byte b2) {
            this();
        }

        public Builder() {
            super(MessageReceipt.defaultInstance());
        }

        public final Builder setId(String value) {
            copyOnWrite();
            MessageReceipt.setId((MessageReceipt) this.instance, value);
            return this;
        }

        public final Builder setTime(long value) {
            copyOnWrite();
            MessageReceipt.setTime((MessageReceipt) this.instance, value);
            return this;
        }

        public final Builder setFrom(String value) {
            copyOnWrite();
            MessageReceipt.setFrom((MessageReceipt) this.instance, value);
            return this;
        }

        public final Builder setTo(String value) {
            copyOnWrite();
            MessageReceipt.setTo((MessageReceipt) this.instance, value);
            return this;
        }

        public final Builder addAllMsgIds(Iterable<String> value) {
            copyOnWrite();
            MessageReceipt.addAllMsgIds((MessageReceipt) this.instance, value);
            return this;
        }
    }

    @Override
    public final void writeTo(g.t.e.h_2 output) throws IOException {
        // Empty strings and zero time are defaults and are not written. Fields go out in
        // field-number order, with one record per msgIds entry in list order.
        if (!this.id_.isEmpty()) {
            output.Q(1, this.id_);
        }
        long j2 = this.time_;
        if (j2 != 0) {
            output.U(2, j2);
        }
        if (!this.fr_.isEmpty()) {
            output.Q(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            output.Q(4, this.to_);
        }
        for (int i2 = 0; i2 < this.msgIds_.size(); i2++) {
            output.Q(5, (String) this.msgIds_.get(i2));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // -1 means not yet computed; every later call returns the cached value.
        int i2 = this.memoizedSerializedSize;
        if (i2 != -1) {
            return i2;
        }
        int computeStringSize;
        if (this.id_.isEmpty()) {
            computeStringSize = 0;
        } else {
            computeStringSize = g.t.e.h_2.v(1, this.id_) + 0;
        }
        long j2 = this.time_;
        if (j2 != 0) {
            computeStringSize += g.t.e.h_2.n(2, j2);
        }
        if (!this.fr_.isEmpty()) {
            computeStringSize += g.t.e.h_2.v(3, this.fr_);
        }
        if (!this.to_.isEmpty()) {
            computeStringSize += g.t.e.h_2.v(4, this.to_);
        }
        int i3 = 0;
        size = 0;
        while (i3 < this.msgIds_.size()) {
            size += g.t.e.h_2.w((String) this.msgIds_.get(i3));
            i3++;
        }
        // one tag byte per repeated msgIds entry
        size = (computeStringSize + size) + (this.msgIds_.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    public static void setId(MessageReceipt instance, String value) {
        // A null value throws NullPointerException and leaves the field unchanged.
        if (value != null) {
            instance.id_ = value;
            return;
        }
        throw null;
    }

    public static void setTime(MessageReceipt instance, long value) {
        instance.time_ = value;
    }

    public static void setFrom(MessageReceipt instance, String value) {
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
        // When a_4 is false, the list is replaced by a mutable copy before adding. Parsing applies
        // the same check.
        if (!((g.t.e.c_2) instance.msgIds_).a_4) {
            instance.msgIds_ = g.t.e.o_2.mutableCopy(instance.msgIds_);
        }
        g.t.e.a.addAll(values, instance.msgIds_);
    }

    static {
        // Frozen at class load. Builders start from it and the parser is built around it.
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

    public static a0<MessageReceipt> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(j_2 method, Object arg0, Object arg1) {
        // The ordinal of j_2 picks the operation. Cases 2 and 6 break and end by returning
        // DEFAULT_INSTANCE.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                k_2 visitor = (k_2) arg0;
                MessageReceipt other = (MessageReceipt) arg1;
                this.id_ = visitor.h(this.id_.isEmpty() ^ true, this.id_, other.id_.isEmpty() ^ true, other.id_);
                this.time_ = visitor.m(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                this.fr_ = visitor.h(this.fr_.isEmpty() ^ true, this.fr_, other.fr_.isEmpty() ^ true, other.fr_);
                this.to_ = visitor.h(this.to_.isEmpty() ^ true, this.to_, other.to_.isEmpty() ^ true, other.to_);
                this.msgIds_ = visitor.j(this.msgIds_, other.msgIds_);
                if (visitor == i_2.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                g.t.e.g_2 input = (g.t.e.g_2) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag is field << 3 | wire type: 10 = 1<<3|2 (id string), 16 = 2<<3|0
                        // (time varint), 42 = 5<<3|2 (one msgIds entry). Tag 0 ends the input.
                        int tag = input.t();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.id_ = input.s();
                        } else if (tag == 16) {
                            this.time_ = input.q();
                        } else if (tag == 26) {
                            this.fr_ = input.s();
                        } else if (tag == 34) {
                            this.to_ = input.s();
                        } else if (tag == 42) {
                            String msgId = input.s();
                            if (!((g.t.e.c_2) this.msgIds_).a_4) {
                                this.msgIds_ = g.t.e.o_2.mutableCopy(this.msgIds_);
                            }
                            this.msgIds_.add(msgId);
                        } else if (!input.w(tag)) {
                            done = true;
                        }
                    } catch (g.t.e.r e2) {
                        // Errors are rethrown unchecked and carry this partly filled message.
                        throw new RuntimeException(e2.setUnfinishedMessage(this));
                    } catch (IOException e3) {
                        throw new RuntimeException(new g.t.e.r(e3.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                ((g.t.e.c_2) this.msgIds_).a_4 = false;
                return null;
            case 4:
                return new MessageReceipt();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                if (null == PARSER) {
                    synchronized (MessageReceipt.class) {
                        if (null == PARSER) {
                            PARSER = new g.t.e.o_2.c_2<>(DEFAULT_INSTANCE);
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
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
}
