/*
 * Holds a message with three int32 fields and one bytes field, and converts it to and from the
 * protocol buffer wire format through the lite runtime. Values go in through a Builder that copies
 * its message before each write. writeTo serializes the message, and getSerializedSize computes
 * the byte count and caches it. Parsing uses a parser that is created on first use and fills an
 * instance field by field in dynamicMethod. Zero and empty fields are never written, so they read
 * back as their defaults.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DataPacket extends GeneratedMessageLite<DataPacket, DataPacket.Builder> implements DataPacketOrBuilder {
    public static final int ARG1_FIELD_NUMBER = 1;
    public static final int ARG2_FIELD_NUMBER = 2;
    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * Shared immutable instance with every field at its default; builders and the parser both
     * start from it.
     */
    public static final DataPacket DEFAULT_INSTANCE;
    /**
     * Filled on first request in dynamicMethod; volatile so the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    public static volatile Parser<DataPacket> PARSER = null;
    public static final int SIZE_FIELD_NUMBER = 4;
    public int arg1_;
    public int arg2_;
    /**
     * Starts as the shared empty ByteString, so an unset field serializes to nothing.
     */
    public ByteString data_ = ByteString.EMPTY;
    public int size_;

    public DataPacket() {
    }

    /**
     * Static setters write the field in place with no copy, so callers such as the Builder must
     * copy first to keep shared instances unchanged.
     */
    public static void setArg1(DataPacket message, int value) {
        message.arg1_ = value;
    }

    public static void setArg2(DataPacket message, int value) {
        message.arg2_ = value;
    }

    public static void setData(DataPacket message, ByteString value) {
        if (value != null) {
            message.data_ = value;
            return;
        }
        // Throwing null raises a NullPointerException, so a null value leaves the field unchanged.
        throw null;
    }

    public static void setSize(DataPacket message, int value) {
        message.size_ = value;
    }

    public static DataPacket getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static DataPacket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DataPacket> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<DataPacket> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        Visitor visitor;
        DataPacket other;
        CodedInputStream input;
        boolean done;
        // Dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                visitor = (Visitor) arg1;
                other = (DataPacket) arg2;
                // Each field goes to the visitor with a presence flag that treats zero or empty as
                // absent; the visitor's result replaces the field, and this instance is returned.
                boolean hasSize = true;
                this.arg1_ = visitor.visitInt(this.arg1_ != 0, this.arg1_, other.arg1_ != 0, other.arg1_);
                this.arg2_ = visitor.visitInt(this.arg2_ != 0, this.arg2_, other.arg2_ != 0, other.arg2_);
                this.data_ = visitor.visitByteString(this.data_ != ByteString.EMPTY, this.data_, other.data_ != ByteString.EMPTY, other.data_);
                if (this.size_ == 0) {
                    hasSize = false;
                }
                this.size_ = visitor.visitInt(hasSize, this.size_, other.size_ != 0, other.size_);
                return this;
            case 2:
                done = false;
                input = (CodedInputStream) arg1;
                // Tag 0 marks the end of input; unknown fields are skipped
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint,
                        // 16 is field 2, 26 is (3 << 3) | 2 for field 3 length-delimited, and 32
                        // is field 4.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.arg1_ = input.readInt32();
                        } else if (tag == 16) {
                            this.arg2_ = input.readInt32();
                        } else if (tag == 26) {
                            this.data_ = input.readBytes();
                        } else if (tag == 32) {
                            this.size_ = input.readInt32();
                        } else if (!input.skipField(tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are rethrown as RuntimeException carrying this partly
                        // filled message; plain IOExceptions are first turned into
                        // InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException ex) {
                        throw new RuntimeException(new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new DataPacket();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The lock is taken only while PARSER is still null, and the second check stops
                // two racing threads from creating two parsers.
                if (PARSER == null) {
                    synchronized (DataPacket.class) {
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

    static {
        // Runs at class load, before any builder or parser can use DEFAULT_INSTANCE, and freezes
        // it with makeImmutable.
        DataPacket defaultInstance = new DataPacket();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, and each is skipped when zero or empty; for
        // example arg1_ = 1 writes tag byte 8 and then value byte 1, while a negative int32 takes
        // ten value bytes as a sign-extended varint.
        int i = this.arg1_;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        i = this.arg2_;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        if (!this.data_.isEmpty()) {
            output.writeBytes(3, this.data_);
        }
        i = this.size_;
        if (i != 0) {
            output.writeInt32(4, i);
        }
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size is not yet computed; the first call adds tag size plus
        // value size for each present field and caches the total, so arg1_ = 1 with 5 data bytes
        // gives 2 + (1 + 1 + 5) = 9.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        int i = this.arg1_;
        if (i != 0) {
            size = 0 + CodedOutputStream.computeInt32Size(1, i);
        }
        i = this.arg2_;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(2, i);
        }
        if (!this.data_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(3, this.data_);
        }
        i = this.size_;
        if (i != 0) {
            size += CodedOutputStream.computeInt32Size(4, i);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields a Builder whose message starts with all
        // defaults.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every setter calls copyOnWrite first, so the message it holds is private to this Builder
     * before the static setter changes it, then returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DataPacket, Builder> implements DataPacketOrBuilder {
        public Builder() {
            super(DataPacket.getDefaultInstanceForBuilder());
        }

        /**
         * The byte argument is ignored; this constructor behaves like the no-argument one.
         */
        public Builder(byte unused) {
            this();
        }

        public final Builder setArg1(int value) {
            copyOnWrite();
            DataPacket.setArg1(instance, value);
            return this;
        }

        public final Builder setData(ByteString value) {
            copyOnWrite();
            DataPacket.setData(instance, value);
            return this;
        }

        public final Builder setArg2(int value) {
            copyOnWrite();
            DataPacket.setArg2(instance, value);
            return this;
        }

        public final Builder setSize(int value) {
            copyOnWrite();
            DataPacket.setSize(instance, value);
            return this;
        }
    }
}
