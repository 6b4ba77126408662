/*
 * Defines a protobuf-lite message holding a string url (field 1) and a long audioTime (field 2),
 * where an empty string or zero counts as unset and is not written. Builder setters copy the
 * message when needed and then call the static setters, which write the fields directly. The
 * library drives creation, visitor merging, stream parsing and parser lookup through
 * dynamicMethod. writeTo and getSerializedSize walk the fields in field-number order, and the size
 * is cached once computed.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class AudioMessage extends GeneratedMessageLite<AudioMessage, AudioMessage.Builder> implements SessionOrBuilder {
    /**
     * Shared prototype returned by the default-instance getters; it is frozen in the static block
     * below, and both newBuilder and the parser start from it.
     */
    public static final AudioMessage DEFAULT_INSTANCE = new AudioMessage();
    public static final int AUDIOTIME_FIELD_NUMBER = 2;
    public long audioTime_;
    public static volatile Parser<AudioMessage> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    public String url_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static AudioMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static AudioMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AudioMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<AudioMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setAudioTime(AudioMessage audioMessage, long audioTime) {
        audioMessage.audioTime_ = audioTime;
    }

    /**
     * Throwing null raises NullPointerException before the field is touched, so url_ is never null
     * and the isEmpty checks elsewhere hold.
     */
    public static void setUrl(AudioMessage audioMessage, String url) {
        if (url == null) {
            throw null;
        }
        audioMessage.url_ = url;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AudioMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                // The flags tell the visitor which side is set, counting an empty string or zero
                // as unset; a merge visitor keeps this value unless the other message has one.
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !((AudioMessage) arg1).url_.isEmpty(), ((AudioMessage) arg1).url_);
                this.audioTime_ = visitor.visitLong(this.audioTime_ != 0, this.audioTime_, ((AudioMessage) arg1).audioTime_ != 0, ((AudioMessage) arg1).audioTime_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        // A tag packs field number and wire type as number << 3 | type: 10 is
                        // field 1 length-delimited, 16 is field 2 varint, and 0 means the input
                        // has ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.url_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 16) {
                                this.audioTime_ = input.readInt64();
                                continue;
                            }
                            // Unknown fields are skipped and dropped; skipField returns false on
                            // an end-group tag, which ends the loop just like tag 0.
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
            synchronized (AudioMessage.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.url_.isEmpty()) {
            output.writeString(1, this.url_);
        }
        long audioTime = this.audioTime_;
        if (audioTime != 0) {
            output.writeInt64(2, audioTime);
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // For url "abc" this is 1 tag byte + 1 length byte + 3 bytes = 5; an audioTime of 1000
        // adds 1 tag byte + 2 varint bytes, giving 8.
        int size = this.url_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.url_) + 0;
        long audioTime = this.audioTime_;
        if (audioTime != 0) {
            size += CodedOutputStream.computeInt64Size(2, audioTime);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static AudioMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AudioMessage, AudioMessage.Builder> implements SessionOrBuilder {
        public Builder() {
            super(AudioMessage.getDefaultValue());
        }

        public Builder(byte ignored) {
            this();
        }

        /**
         * Each Builder setter calls copyOnWrite first so a message already returned by build() is
         * not changed; the Builder then edits its own copy and returns itself for chaining.
         */
        public final AudioMessage.Builder setAudioTime(long audioTime) {
            copyOnWrite();
            AudioMessage.setAudioTime(instance, audioTime);
            return this;
        }

        public final AudioMessage.Builder setUrl(String url) {
            copyOnWrite();
            AudioMessage.setUrl(instance, url);
            return this;
        }
    }
}
