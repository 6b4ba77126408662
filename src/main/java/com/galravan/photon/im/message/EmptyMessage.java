package com.galravan.photon.im.message;

import g.t.e.a0;
import g.t.e.g_2;
import g.t.e.h_2;
import g.t.e.o_2;
import g.t.e.r;

import java.io.IOException;

/**
 * Message with no fields. Its serialised form is always 0 bytes.
 */
public final class EmptyMessage extends o_2<EmptyMessage, EmptyMessage.Builder> implements EmptyMessageOrBuilder {
    public static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    public static volatile a0<EmptyMessage> PARSER;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends o_2.b<EmptyMessage, Builder> implements EmptyMessageOrBuilder {
        public Builder() {
            super(EmptyMessage.getDefaultInstance());
        }

        public Builder(byte b) {
            this();
        }
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static a0<EmptyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // g.t.e.o_2
    public final Object dynamicMethod(o_2.j_2 method, Object argument, Object other) {
        boolean done = false;
        // the cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                return this;
            case 2:
                g_2 input = (g_2) argument;
                while (!done) {
                    try {
                        try {
                            int tag = input.t();
                            if (tag != 0) {
                                // Every nonzero tag goes to input.w, since no field is known; a
                                // false result or tag 0 stops the loop.
                                if (!input.w(tag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (r e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new r(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new EmptyMessage();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                // Double-checked creation; PARSER is volatile so the parser is published fully
                // built.
                if (PARSER == null) {
                    synchronized (EmptyMessage.class) {
                        if (PARSER == null) {
                            PARSER = new o_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    @Override // g.t.e.y
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        // With no fields the size is always 0; it is still cached like in the other messages.
        this.memoizedSerializedSize = 0;
        return 0;
    }

    @Override // g.t.e.y
    public final void writeTo(h_2 output) {
    }
}
