/*
 * Defines a protobuf-lite message with a single string field, text, sent as field 1 and left off
 * the wire when empty. Builder.setText copies the message when needed and then calls the static
 * setText, which writes the field directly. The library reaches creation, merging, parsing and the
 * lazily built parser through dynamicMethod, and the encoded size is cached after its first
 * computation.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    /**
     * Built once, on the first GET_PARSER request, under the class lock; volatile lets the
     * unlocked first check see a fully constructed parser.
     */
    public static volatile Parser<TextMessage> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    public String text_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static TextMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<TextMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TextMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static void setText(TextMessage textMessage, String text) {
        // Throwing null raises NullPointerException, so a null text is rejected and text_ never
        // becomes null.
        if (text == null) {
            throw null;
        }
        textMessage.text_ = text;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // A merge visitor takes the other message's text when it is non-empty and
                // otherwise keeps this one; empty counts as unset.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !((TextMessage) arg1).text_.isEmpty(), ((TextMessage) arg1).text_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2, length-delimited);
                            // readStringRequireUtf8 fails on invalid UTF-8, which the catch below
                            // turns into a RuntimeException.
                            if (tag == 10) {
                                this.text_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        if (PARSER == null) {
            synchronized (TextMessage.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.text_.isEmpty()) {
            output.writeString(1, this.text_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks the size as not yet computed; any other value is returned as is without reading
        // text_.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // For "hi" the size is 1 tag byte + 1 length byte + 2 bytes = 4; an empty text is not
        // written, giving 0.
        int size = this.text_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.text_) + 0;
        this.memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
        public Builder() {
            super(TextMessage.getDefaultValue());
        }

        public Builder(byte ignored) {
            this();
        }

        public final TextMessage.Builder setText(String text) {
            // copyOnWrite makes a fresh copy first if this Builder's current instance was already
            // handed out by build(), so that message stays unchanged.
            copyOnWrite();
            TextMessage.setText(instance, text);
            return this;
        }
    }
}
