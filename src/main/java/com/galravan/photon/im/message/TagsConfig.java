/*
 * Protocol Buffers lite message holding one repeated string field, field 1, in tags_. Parsing
 * appends each UTF-8 string read under wire tag 10 and skips unknown fields. getSerializedSize and
 * writeTo walk the same list, so the computed size matches the bytes written. The list starts as
 * the shared empty immutable list, is copied before the first add, and is frozen again when the
 * message is made immutable. dynamicMethod is the single entry point the library uses for merging,
 * parsing, freezing, creating instances and builders, and looking up the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TagsConfig extends GeneratedMessageLite<TagsConfig, TagsConfig.TagsConfigBuilder> implements TagsConfigOrBuilder {
    public static final TagsConfig DEFAULT_INSTANCE;
    /**
     * Created once under the class lock in dynamicMethod; volatile so other threads see the
     * finished parser.
     */
    public static volatile Parser<TagsConfig> PARSER;
    public static final int TAGS_FIELD_NUMBER = 1;
    /**
     * Starts as the library's shared empty list, which must never be added to directly.
     */
    public Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();

    public static final class TagsConfigBuilder extends GeneratedMessageLite.Builder<TagsConfig, TagsConfigBuilder> implements TagsConfigOrBuilder {
        public TagsConfigBuilder(byte ignored) {
            this();
        }

        public TagsConfigBuilder() {
            super(TagsConfig.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                // Merge step: the visitor combines this list with the other message's list, and
                // the result replaces tags_.
                this.tags_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.tags_, ((TagsConfig) arg1).tags_);
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 =
                            // 10.
                            if (tag == 10) {
                                // Bytes that are not valid UTF-8 raise a parse exception instead
                                // of being decoded loosely.
                                String s = input.readStringRequireUtf8();
                                // copy the list before the first add while it is still immutable
                                if (!this.tags_.isModifiable()) {
                                    this.tags_ = GeneratedMessageLite.mutableCopy(this.tags_);
                                }
                                this.tags_.add(s);
                                continue;
                            }
                            // Unknown fields are skipped; skipField returning false at an
                            // end-group tag ends the loop, just as tag 0 does.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message travels with the exception, wrapped unchecked
                        // because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                // Freezes the list so the message can be shared; any later add goes through the
                // mutable copy in the parse case.
                this.tags_.makeImmutable();
                return null;
            case 4:
                return new TagsConfig();
            case 5:
                return new TagsConfigBuilder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (TagsConfig.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        TagsConfig tagsConfig = new TagsConfig();
        DEFAULT_INSTANCE = tagsConfig;
        // Freezing also freezes the default instance's list, so every new message shares an
        // immutable empty list until its first add.
        tagsConfig.makeImmutable();
    }

    public static Parser<TagsConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TagsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int dataSize = 0;
        // Each element costs a length varint plus its UTF-8 bytes; for example, "ab" costs 1 + 2 =
        // 3.
        for (int index = 0; index < this.tags_.size(); index++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.tags_.get(index));
        }
        // Tag 10 fits in one byte, so each element adds one more byte; for ["ab", "c"] the size is
        // (3 + 2) + 2 = 7.
        int size = 0 + dataSize + (this.tags_.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // One tagged entry per element in list order; empty strings are still written, which
        // matches the per-element byte in the size.
        for (int index = 0; index < this.tags_.size(); index++) {
            output.writeString(1, this.tags_.get(index));
        }
    }
}
