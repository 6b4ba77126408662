/*
 * Holds a list of UTF-8 strings as a protobuf-lite message and converts it to and from the wire
 * format, with each entry written as field 1. dynamicMethod parses tags from a CodedInputStream
 * and appends each string to indicators_. getSerializedSize and writeTo walk the same list to size
 * it and emit it. A shared immutable default instance seeds both the lazily built parser and every
 * Builder.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Indicators extends GeneratedMessageLite<Indicators, Indicators.Builder> implements IndicatorsOrBuilder {
    public static final int INDICATORS_FIELD_NUMBER = 1;
    public static final Indicators DEFAULT_INSTANCE = new Indicators();
    public static volatile Parser<Indicators> PARSER;
    public Internal.ProtobufList<String> indicators_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public Indicators() {
        // Starts as the library's shared empty list, which cannot be modified; parsing swaps in a
        // mutable copy before the first add.
        this.indicators_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static Indicators getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Indicators> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Indicators defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Cases are picked by the requested operation's position in the library's enum, so each
        // case number depends on that order.
        switch(method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                // Freezes the list so no shared instance can be changed through it.
                this.indicators_.makeImmutable();
                return null;
            }
            case 5: {
                return new Builder((byte) 0);
            }
            case 4: {
                return new Indicators();
            }
            case 1: {
                Visitor visitor = (Visitor)arg0;
                Indicators other = (Indicators)arg1;
                // The visitor combines both lists; when merging, the other message's entries are
                // added to these.
                this.indicators_ = visitor.visitList(this.indicators_, other.indicators_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream)arg0;
                int done = 0;
                while(done == 0) {
                    try {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), which is a
                        // length-delimited string; a tag of 0 means the input is exhausted.
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 10) {
                                String value = input.readStringRequireUtf8();
                                // The list may still be the shared empty list or one frozen
                                // earlier, and adding to either of those would throw.
                                if(!this.indicators_.isModifiable()) {
                                    this.indicators_ = GeneratedMessageLite.mutableCopy(this.indicators_);
                                }

                                this.indicators_.add(value);
                            }
                            else if(!input.skipField(tag)) {
                                // skipField returned false on an end-group tag, which stops
                                // parsing just as a 0 tag does.
                                done = 1;
                            }
                        }
                        else {
                            done = 1;
                        }
                    }
                    catch(InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error travels
                        // inside a RuntimeException with this partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch(IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }

                break;
            }
            case 6: {
                break;
            }
            case 7: {
                if(PARSER == null) {
                    synchronized(Indicators.class) {
                        if(PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(Indicators.DEFAULT_INSTANCE);
                        }
                    }
                }

                return Indicators.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        return Indicators.DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means the size is not yet computed; after the first call the cached value is returned
        // without walking the list again.
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        int dataSize = 0;
        int i;
        for(i = 0; i < this.indicators_.size(); ++i) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.indicators_.get(i));
        }

        // Each entry adds one byte for tag 10. For ["ab", "c"] the data is (1+2)+(1+1) = 5 bytes
        // of length prefixes and text, plus 2 tag bytes, giving 7.
        return this.memoizedSerializedSize = dataSize + this.indicators_.size() * 1 + 0;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.indicators_.size(); ++i) {
            output.writeString(1, this.indicators_.get(i));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Indicators, Builder> implements IndicatorsOrBuilder {
        public Builder() {
            super(Indicators.defaultInstance());
        }

        public Builder(byte unused) {
            this();
        }
    }
}
