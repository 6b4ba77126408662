/*
 * Protobuf-lite message carrying one int32 field, period, as field number 1. A zero period counts
 * as absent: it is neither written nor counted in the size, and the merge in case 1 only takes
 * another message's period when that period is nonzero. Parsing in case 2 overwrites period_ each
 * time its tag appears, so when the tag repeats the last value wins. The static DEFAULT_INSTANCE
 * is frozen at class load and backs the builder, the parser and the default lookups.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class HeartbeatRequest extends GeneratedMessageLite<HeartbeatRequest, HeartbeatRequest.Builder> implements HeartbeatRequestOrBuilder {
    public static final HeartbeatRequest DEFAULT_INSTANCE = new HeartbeatRequest();
    public static final int PERIOD_FIELD_NUMBER = 1;
    public static volatile Parser<HeartbeatRequest> PARSER;
    /**
     * Raw value with no separate presence flag; 0 means unset.
     */
    public int period_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HeartbeatRequest, Builder> implements HeartbeatRequestOrBuilder {
        public Builder() {
            super(HeartbeatRequest.newDefaultInstance());
        }

        public Builder(byte b) {
            this();
        }
    }

    public static HeartbeatRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HeartbeatRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Returns the shared frozen DEFAULT_INSTANCE itself, not a new object.
     */
    public static HeartbeatRequest newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object argument, Object other) {
        boolean hasOtherPeriod = true;
        // the cases are the ordinals of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) argument;
                HeartbeatRequest heartbeatRequest = (HeartbeatRequest) other;
                // Presence for the visitor is derived from nonzero values. For example, merging a
                // message with period 30 into one with period 0 passes (false, 0, true, 30), and a
                // merging visitor keeps 30.
                boolean hasPeriod = this.period_ != 0;
                int period = this.period_;
                if (heartbeatRequest.period_ == 0) {
                    hasOtherPeriod = false;
                }
                this.period_ = visitor.visitInt(hasPeriod, period, hasOtherPeriod, heartbeatRequest.period_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) argument;
                boolean done = false;
                while (!done) {
                    try {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // A tag is the field number shifted left by three plus the wire
                                // type, so 8 is field 1 as a varint; any other tag is skipped.
                                if (tag == 8) {
                                    this.period_ = input.readInt32();
                                } else if (!input.skipField(tag)) {
                                    done = true;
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
                return null;
            case 4:
                return new HeartbeatRequest();
            case 5:
                return new Builder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (HeartbeatRequest.class) {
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

    @Override // MessageLite
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int period = this.period_;
        // Example: period 5 costs one tag byte plus one varint byte, 2 in all. A negative period
        // is sign-extended to a 10-byte varint, giving 11.
        int size = 0 + (period != 0 ? CodedOutputStream.computeInt32Size(1, period) : 0);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // MessageLite
    public final void writeTo(CodedOutputStream output) throws IOException {
        int period = this.period_;
        // Must stay in step with getSerializedSize, since both leave out a zero period.
        if (period != 0) {
            output.writeInt32(1, period);
        }
    }
}
