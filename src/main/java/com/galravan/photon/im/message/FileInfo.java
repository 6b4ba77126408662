/*
 * Holds the metadata for one file as a protobuf-lite message: its name, byte size, hash algorithm
 * number, hash and URL, each with proto3-style defaults. The nested Builder sets values by first
 * copying its instance and then calling the private setters. dynamicMethod answers the runtime's
 * requests for new instances, freezing, merging, stream parsing and the parser. writeTo and
 * getSerializedSize encode only the fields that differ from their defaults. An immutable
 * DEFAULT_INSTANCE seeds builders and the lazily created shared PARSER.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/*
 * FileInfo 文件信息
 */
public final class FileInfo extends GeneratedMessageLite<FileInfo, FileInfo.Builder> implements FileInfoOrBuilder {
        // 文件名
    public String name_ = "";
    /**
     * These numbers must match the tags read in dynamicMethod, where tag = number << 3 | wire
     * type, so name (1, length-delimited) becomes 10.
     */
    public static final int NAME_FIELD_NUMBER = 1;
        // 文件大小
    public long size_;
    public static final int SIZE_FIELD_NUMBER = 2;
        // 文件hash算法
    public int hashAlg_;
    public static final int HASHALG_FIELD_NUMBER = 3;
        // 文件Hash
    public String hash_ = "";
    public static final int HASH_FIELD_NUMBER = 4;
        // 文件 URL
    public String url_ = "";
    public static final int URL_FIELD_NUMBER = 5;
    
    public FileInfo() {
    }

    /**
     * Starts from the empty default instance, so every field begins at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static FileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Resolves through case 7 of dynamicMethod, which creates the shared parser on its first call.
     */
    public static Parser<FileInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Rejecting null keeps the isEmpty checks in writeTo, getSerializedSize and the merge from
     * meeting a null value set through the builder.
     */
    private void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
    }

    /**
     * Any long is accepted; a negative size is written as a ten-byte varint.
     */
    private void setSize(long value) {
        size_ = value;
    }

    /**
     * Stores the enum's number, so choosing NONE leaves the field at 0 and it is omitted on
     * output.
     */
    private void setHashAlg(HashAlgorithm value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hashAlg_ = value.getNumber();
    }

    private void setHash(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        hash_ = value;
    }

    private void setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        url_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FileInfo, Builder> implements FileInfoOrBuilder {
        /**
         * Constructs the builder with the default instance.
         */
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
        
        /**
         * 文件名
         */
        public final Builder setName(String value) {
            // copyOnWrite gives the builder its own instance before the change, so messages
            // already built keep their values; each setter below follows the same pattern.
            copyOnWrite();
            instance.setName(value);
            return this;
        }
        /**
         * 文件大小
         */
        public final Builder setSize(long value) {
            copyOnWrite();
            instance.setSize(value);
            return this;
        }
        /**
         * 文件hash算法
         */
        public final Builder setHashAlg(HashAlgorithm value) {
            copyOnWrite();
            instance.setHashAlg(value);
            return this;
        }
        /**
         * 文件Hash
         */
        public final Builder setHash(String value) {
            copyOnWrite();
            instance.setHash(value);
            return this;
        }
        /**
         * 文件 URL
         */
        public final Builder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // cases are the ordinals of the method-to-invoke enum
        switch (method.ordinal()) {
            // new mutable instance
            case 4: {
                return new FileInfo();
            }
            // is initialized
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // make immutable
            case 3: {
                // Only strings and primitives are held here, so there is nothing to freeze.
                return null;
            }
            // new builder
            case 5: {
                return new Builder();
            }
            // visit (merge fields from another instance)
            case 1: {
                Visitor visitor = (Visitor) arg0;
                FileInfo other = (FileInfo) arg1;
                // Presence is proto3-style: an empty string or zero counts as unset. Under a
                // merge, a default value in other therefore leaves this value in place.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                size_ = visitor.visitLong(size_ != 0L, size_,
                        other.size_ != 0L, other.size_);
                hashAlg_ = visitor.visitInt(hashAlg_ != 0, hashAlg_,
                        other.hashAlg_ != 0, other.hashAlg_);
                hash_ = visitor.visitString(!hash_.isEmpty(), hash_,
                        !other.hash_.isEmpty(), other.hash_);
                url_ = visitor.visitString(!url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);

                return this;
            }
            // merge from stream; falls through to return the default instance
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;

                boolean done = false;
                // Reads one tag at a time until the stream ends (tag 0) or skipField reports an
                // end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tags are field number << 3 | wire type: 10 is field 1
                            // length-delimited, 16 and 24 are fields 2 and 3 as varints, and 34
                            // and 42 are fields 4 and 5 length-delimited.
                            case 10: {
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException.
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 16: {

                                size_ = input.readInt64();
                                break;
                            }
                            case 24: {
                                int rawValue = input.readInt32();

                                // The raw int is kept rather than mapped through
                                // HashAlgorithm.forNumber, so numbers the enum does not list
                                // survive a parse and re-serialize.
                                hashAlg_ = rawValue;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                hash_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                url_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The thrown exception carries this partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are wrapped in the same form as parse errors.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // get default instance
            case 6: {
                return DEFAULT_INSTANCE;
            }
            // get parser
            case 7: {
                // Double-checked locking on the volatile PARSER builds the parser once, even when
                // threads race.
                if (PARSER == null) {
                    synchronized (FileInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<FileInfo>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order, each only when it differs from its default.
        if (!name_.isEmpty()) {
            output.writeString(1, name_);
        }
        if (size_ != 0L) {
            output.writeInt64(2, size_);
        }
        // NONE is 0, which matches the zero check used by the merge.
        if (hashAlg_ != HashAlgorithm.NONE.getNumber()) {
            output.writeInt32(3, hashAlg_);
        }
        if (!hash_.isEmpty()) {
            output.writeString(4, hash_);
        }
        if (!url_.isEmpty()) {
            output.writeString(5, url_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // A value of -1 means the size has not been computed yet; the first result is cached in
        // memoizedSerializedSize.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!name_.isEmpty()) {
            // For example, the name "a.txt" costs 1 tag byte + 1 length byte + 5 bytes = 7.
            size += CodedOutputStream.computeStringSize(1, name_);
        }
        if (size_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, size_);
        }
        if (hashAlg_ != HashAlgorithm.NONE.getNumber()) {
            // computeEnumSize encodes like int32, so it matches the writeInt32 in writeTo; for
            // example, the value 2 costs 2 bytes.
            size += CodedOutputStream.computeEnumSize(3, hashAlg_);
        }
        if (!hash_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, hash_);
        }
        if (!url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, url_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final FileInfo DEFAULT_INSTANCE;
    static {
        // makeImmutable runs case 3 of dynamicMethod; builders and the parser start from this
        // instance.
        DEFAULT_INSTANCE = new FileInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }
    
    public static volatile Parser<FileInfo> PARSER;
    
}
