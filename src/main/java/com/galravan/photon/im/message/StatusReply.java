/*
 * Holds a six-field status reply and converts it to and from the protobuf wire format using the
 * protobuf-lite runtime. The library calls dynamicMethod to create instances and builders, to get
 * the shared parser, to merge two messages field by field, and to read fields from a
 * CodedInputStream into this instance. writeTo and getSerializedSize walk the same six fields in
 * field-number order. Both skip any field equal to zero or the empty string, so the size reported
 * matches the bytes written. DEFAULT_INSTANCE is made immutable at class load and backs the parser
 * and every builder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class StatusReply extends GeneratedMessageLite<StatusReply, StatusReply.Builder> implements StatusReplyOrBuilder {
    /**
     * Shared empty message whose fields all hold zero or the empty string, so it serializes to
     * zero bytes.
     */
    public static final StatusReply DEFAULT_INSTANCE = new StatusReply();
    public static final int DATATYPE_FIELD_NUMBER = 6;
    public static final int EC_FIELD_NUMBER = 4;
    public static final int EM_FIELD_NUMBER = 5;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Created lazily on the first request for ordinal 7; volatile so that the double-checked
     * creation below publishes a fully built parser to other threads.
     */
    public static volatile Parser<StatusReply> PARSER = null;
    public static final int RETTYPE_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    /**
     * Zero and the empty string mean unset, matching the skip checks in writeTo and
     * getSerializedSize.
     */
    public int dataType_;
    public int ec_;
    public String em_ = "";
    public String id_ = "";
    public int retType_;
    public long time_;

    static {
        // Marks the shared instance immutable before any parser or builder can use it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Starts true and is cleared below only when dataType_ is zero, which gives the same
        // presence test the other fields use inline.
        boolean hasDataType = true;
        // Dispatches on the ordinal of the requested method.
        switch (methodToInvoke.ordinal()) {
            case 4:
                // Fresh mutable instance that parsing and builders fill in place.
                return new StatusReply();
            case 0:
                return DEFAULT_INSTANCE;
            case 3:
                return null;
            case 5:
                return new Builder((byte) 0);
            case 7:
                // The second null check inside the lock stops two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (StatusReply.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge step: a field counts as present only when it is nonzero or non-empty, and
                // the visitor picks the resulting value from both presence flags and both values.
                Visitor visitor = (Visitor) arg0;
                StatusReply other = (StatusReply) arg1;
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                int retType = this.retType_;
                boolean hasRetType = retType != 0;
                int otherRetType = other.retType_;
                this.retType_ = visitor.visitInt(hasRetType, retType, otherRetType != 0, otherRetType);
                long time = this.time_;
                boolean hasTime = time != 0;
                long otherTime = other.time_;
                this.time_ = visitor.visitLong(hasTime, time, otherTime != 0, otherTime);
                int ec = this.ec_;
                boolean hasEc = ec != 0;
                int otherEc = other.ec_;
                this.ec_ = visitor.visitInt(hasEc, ec, otherEc != 0, otherEc);
                this.em_ = visitor.visitString(!this.em_.isEmpty(), this.em_, !other.em_.isEmpty(), other.em_);
                int dataType = this.dataType_;
                if (dataType == 0) {
                    hasDataType = false;
                }
                int otherDataType = other.dataType_;
                this.dataType_ = visitor.visitInt(hasDataType, dataType, otherDataType != 0, otherDataType);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                // Reads fields until the end tag or an unskippable field.
                while (!done) {
                    try {
                        try {
                            // Each tag is the field number shifted left three bits plus the wire
                            // type: field 1 as a string gives 1<<3|2 = 10, and field 6 as a varint
                            // gives 6<<3|0 = 48.
                            int tag = input.readTag();
                            if (tag != 0) {
                                if (tag == 10) {
                                    // Fails with an exception on bytes that are not valid UTF-8.
                                    this.id_ = input.readStringRequireUtf8();
                                    continue;
                                } else if (tag == 16) {
                                    this.retType_ = input.readInt32();
                                    continue;
                                } else if (tag == 24) {
                                    this.time_ = input.readInt64();
                                    continue;
                                } else if (tag == 32) {
                                    this.ec_ = input.readInt32();
                                    continue;
                                } else if (tag == 42) {
                                    this.em_ = input.readStringRequireUtf8();
                                    continue;
                                } else if (tag == 48) {
                                    this.dataType_ = input.readInt32();
                                    continue;
                                } else if (input.skipField(tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message to the exception before wrapping
                            // it unchecked.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are converted to the protobuf exception type, so
                            // callers see one kind of error carrying the partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after parsing; the parsed data lives in this instance, which was filled in
        // place.
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void writeTo(CodedOutputStream outputStream) throws IOException {
        // Fields are written in number order 1 to 6, and a field holding zero or the empty string
        // writes no bytes at all.
        if (!this.id_.isEmpty()) {
            outputStream.writeString(1, this.id_);
        }
        int retType = this.retType_;
        if (retType != 0) {
            outputStream.writeInt32(2, retType);
        }
        long time = this.time_;
        if (time != 0) {
            outputStream.writeInt64(3, time);
        }
        int ec = this.ec_;
        if (ec != 0) {
            outputStream.writeInt32(4, ec);
        }
        if (!this.em_.isEmpty()) {
            outputStream.writeString(5, this.em_);
        }
        int dataType = this.dataType_;
        if (dataType != 0) {
            outputStream.writeInt32(6, dataType);
        }
    }

    public static Parser<StatusReply> getParser() {
        // Returns the parser held in PARSER, created on first use through dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static StatusReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatusReply, Builder> implements StatusReplyOrBuilder {
        public Builder() {
            super(StatusReply.getDefaultInstance());
        }

        /**
         * Called by dynamicMethod for ordinal 5; the byte argument is ignored.
         */
        public Builder(byte b) {
            this();
        }
    }

    @Override
    public final int getSerializedSize() {
        int size;
        // A value of -1 means the size has not been computed yet; otherwise the cached total is
        // returned without re-walking the fields.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        if (this.id_.isEmpty()) {
            size = 0;
        } else {
            // For an id of "ab" this adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            size = 0 + CodedOutputStream.computeStringSize(1, this.id_);
        }
        int retType = this.retType_;
        if (retType != 0) {
            // A retType of 1 adds one tag byte and one varint byte, making 6 with the id above; a
            // negative int32 takes 10 varint bytes plus the tag.
            size += CodedOutputStream.computeInt32Size(2, retType);
        }
        long time = this.time_;
        if (time != 0) {
            size += CodedOutputStream.computeInt64Size(3, time);
        }
        int ec = this.ec_;
        if (ec != 0) {
            size += CodedOutputStream.computeInt32Size(4, ec);
        }
        if (!this.em_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.em_);
        }
        int dataType = this.dataType_;
        if (dataType != 0) {
            size += CodedOutputStream.computeInt32Size(6, dataType);
        }
        // Cached so later calls, including those made while writing, return at once.
        this.memoizedSerializedSize = size;
        return size;
    }
}
