package com.galravan.photon.im.message;

import g.t.e.a0;
import g.t.e.g_2;
import g.t.e.h_2;
import g.t.e.o_2;
import g.t.e.o_2.c_2;
import g.t.e.o_2.j_2;
import g.t.e.o_2.k_2;
import g.t.e.r;

import java.io.IOException;

/**
 * Message with fields id (1), roomId (2) and time (3). A field left at its default, empty string
 * or 0, is never written and counts as unset when merging.
 */
public final class RoomMessage extends o_2<RoomMessage, RoomMessage.Builder> implements RoomMessageOrBuilder {
    public static final RoomMessage DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    public static volatile a0<RoomMessage> PARSER = null;
    public static final int ROOMID_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    public String id_ = "";
    public String roomId_ = "";
    public long time_;

    public RoomMessage() {
    }

    /**
     * Static so the Builder can set fields on its own instance. A null value throws
     * NullPointerException and leaves the field unchanged.
     */
    public static void setId(RoomMessage obj, String value) {
        if (value != null) {
            obj.id_ = value;
            return;
        }
        throw null;
    }

    public static void setRoomId(RoomMessage obj, String value) {
        if (value != null) {
            obj.roomId_ = value;
            return;
        }
        throw null;
    }

    public static RoomMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static a0<RoomMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(j_2 method, Object arg1, Object arg2) {
        k_2 visitor;
        RoomMessage other;
        boolean done;
        g_2 input;
        // Dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                visitor = (k_2) arg1;
                other = (RoomMessage) arg2;
                boolean hasTime = true;
                // Each field goes in with a flag that is true only when it differs from its
                // default, for both this and other.
                this.id_ = visitor.h(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.roomId_ = visitor.h(!this.roomId_.isEmpty(), this.roomId_, !other.roomId_.isEmpty(), other.roomId_);
                // Same rule for time: only a nonzero value counts as set.
                if (this.time_ == 0) {
                    hasTime = false;
                }
                this.time_ = visitor.m(hasTime, this.time_, other.time_ != 0, other.time_);
                return this;
            case 2:
                done = false;
                input = (g_2) arg1;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        int tag = input.t();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 << 3 | wire type 2 (length-delimited); tag 18 is 2
                            // << 3 | 2.
                            this.id_ = input.s();
                        } else if (tag == 18) {
                            this.roomId_ = input.s();
                        } else if (tag == 24) {
                            // Tag 24 is field 3 << 3 | wire type 0, a varint.
                            this.time_ = input.q();
                        } else if (!input.w(tag)) {
                            done = true;
                        }
                    } catch (r e) {
                        // A failure mid-stream leaves as an unchecked exception carrying this
                        // partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        // An IOException gets the same wrapping, so both failures reach callers in
                        // one form.
                        throw new RuntimeException(new r(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Parsing fills this object in place; the value returned is DEFAULT_INSTANCE from
                // after the switch.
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
                // Double-checked lock: the parser is made at most once, and volatile keeps other
                // threads from seeing a half-built one.
                if (PARSER == null) {
                    synchronized (RoomMessage.class) {
                        if (PARSER == null) {
                            PARSER = new c_2<>(DEFAULT_INSTANCE);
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
        // DEFAULT_INSTANCE is shared by every caller and every new Builder, so it is frozen right
        // after creation.
        RoomMessage defaultInstance = new RoomMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(h_2 output) throws IOException {
        // Must test the same conditions as getSerializedSize, or the counted size and the written
        // bytes disagree.
        if (!this.id_.isEmpty()) {
            output.Q(1, this.id_);
        }
        if (!this.roomId_.isEmpty()) {
            output.Q(2, this.roomId_);
        }
        long time = this.time_;
        if (time != 0) {
            output.U(3, time);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; after the first count the cached value comes back without
        // recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.id_.isEmpty()) {
            size = 0 + h_2.v(1, this.id_);
        }
        if (!this.roomId_.isEmpty()) {
            size += h_2.v(2, this.roomId_);
        }
        long time = this.time_;
        if (time != 0) {
            size += h_2.n(3, time);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends o_2.b<RoomMessage, Builder> implements RoomMessageOrBuilder {
        public Builder() {
            super(RoomMessage.getDefaultInstance());
        }

        public Builder(byte unused) {
            this();
        }

        public final Builder setId(String value) {
            // Copy before setting: the builder starts from DEFAULT_INSTANCE, which must not
            // change.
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
