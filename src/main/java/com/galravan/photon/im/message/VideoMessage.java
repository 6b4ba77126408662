/*
 * Defines a protobuf-lite message with four fields: url (1, string), videoTime (2, long), whRatio
 * (3, float) and coverUrl (4, string), each left off the wire while at its zero or empty value.
 * Builder setters copy the message when needed and then call the static setters, which assign the
 * fields directly. dynamicMethod is the single entry the library uses to create instances and
 * builders, merge through a visitor, parse from a stream and obtain the lazily built parser.
 * writeTo and getSerializedSize visit the fields in the same order, and the size is cached after
 * the first call.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class VideoMessage extends GeneratedMessageLite<VideoMessage, VideoMessage.Builder> implements ProfileOrBuilder {
    public static final int COVERURL_FIELD_NUMBER = 4;
    public static final VideoMessage DEFAULT_INSTANCE = new VideoMessage();
    /**
     * Filled once, under the class lock, the first time GET_PARSER runs; volatile lets the
     * unlocked first check see a fully built parser.
     */
    public static volatile Parser<VideoMessage> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    public static final int VIDEOTIME_FIELD_NUMBER = 2;
    public static final int WHRATIO_FIELD_NUMBER = 3;
    public String url_ = "";
    public long videoTime_;
    /**
     * Stored as a float and written as 4 fixed bytes, not a varint; 0.0f and -0.0f both count as
     * unset.
     */
    public float whRatio_;
    public String coverUrl_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static VideoMessage.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VideoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VideoMessage> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<VideoMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setWhRatio(VideoMessage videoMessage, float whRatio) {
        videoMessage.whRatio_ = whRatio;
    }

    public static void setVideoTime(VideoMessage videoMessage, long videoTime) {
        videoMessage.videoTime_ = videoTime;
    }

    /**
     * Both string setters reject null by throwing NullPointerException, so url_ and coverUrl_ stay
     * non-null for the isEmpty checks.
     */
    public static void setUrl(VideoMessage videoMessage, String url) {
        if (url == null) {
            throw null;
        }
        videoMessage.url_ = url;
    }

    public static void setCoverUrl(VideoMessage videoMessage, String coverUrl) {
        if (coverUrl == null) {
            throw null;
        }
        videoMessage.coverUrl_ = coverUrl;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VideoMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !((VideoMessage) arg1).url_.isEmpty(), ((VideoMessage) arg1).url_);
                long videoTime = this.videoTime_;
                // Zero or empty marks a field as unset for the visitor; a merge keeps this
                // message's value only where the other one's is unset.
                boolean hasVideoTime = videoTime != 0;
                long otherVideoTime = ((VideoMessage) arg1).videoTime_;
                this.videoTime_ = visitor.visitLong(hasVideoTime, videoTime, otherVideoTime != 0, otherVideoTime);
                float whRatio = this.whRatio_;
                // Compared with !=, so -0.0f counts as unset like 0.0f, while NaN counts as set.
                boolean hasWhRatio = whRatio != 0.0f;
                float otherWhRatio = ((VideoMessage) arg1).whRatio_;
                this.whRatio_ = visitor.visitFloat(hasWhRatio, whRatio, otherWhRatio != 0.0f, otherWhRatio);
                this.coverUrl_ = visitor.visitString(!this.coverUrl_.isEmpty(), this.coverUrl_, !((VideoMessage) arg1).coverUrl_.isEmpty(), ((VideoMessage) arg1).coverUrl_);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Expected tags are field << 3 | wire type: 10 and 34 are fields 1 and
                            // 4 length-delimited, 16 is field 2 varint, 29 is field 3 fixed32 (3
                            // << 3 | 5).
                            if (tag == 10) {
                                this.url_ = input.readStringRequireUtf8();
                                continue;
                            }
                            if (tag == 16) {
                                this.videoTime_ = input.readInt64();
                                continue;
                            }
                            if (tag == 29) {
                                this.whRatio_ = input.readFloat();
                                continue;
                            }
                            if (tag == 34) {
                                this.coverUrl_ = input.readStringRequireUtf8();
                                continue;
                            }
                            // Any other tag, including a known field sent with a different wire
                            // type, is skipped; skipField returns false on an end-group tag,
                            // ending the loop like tag 0.
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as RuntimeExceptions with the partly filled message
                        // attached; IOExceptions are first wrapped in
                        // InvalidProtocolBufferException.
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
            synchronized (VideoMessage.class) {
                if (PARSER == null) {
                    PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            }
        }
        return PARSER;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        try {
            if (!this.url_.isEmpty()) {
                output.writeString(1, this.url_);
            }
            long videoTime = this.videoTime_;
            if (videoTime != 0) {
                output.writeInt64(2, videoTime);
            }
            float whRatio = this.whRatio_;
            if (whRatio != 0.0f) {
                if (output == null) {
                    throw null;
                }
                // Writing the raw bits as fixed32 gives the same 4 bytes as a float field, so
                // readFloat on tag 29 gets the value back exactly, NaN payload included.
                output.writeFixed32(3, Float.floatToRawIntBits(whRatio));
            }
            if (!this.coverUrl_.isEmpty()) {
                output.writeString(4, this.coverUrl_);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: url "ab" gives 1 + 1 + 2 = 4, videoTime 1 adds 2, whRatio 1.5f adds 1 tag byte
        // + 4 = 5, and an empty coverUrl adds nothing, so 11.
        int size = this.url_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, this.url_) + 0;
        long videoTime = this.videoTime_;
        if (videoTime != 0) {
            // A negative videoTime is encoded as a ten-byte varint, so it costs 11 bytes with its
            // tag.
            size += CodedOutputStream.computeInt64Size(2, videoTime);
        }
        float whRatio = this.whRatio_;
        if (whRatio != 0.0f) {
            // Must match writeTo's fixed32: 1 tag byte for field 3 plus exactly 4 bytes, whatever
            // the value.
            size += CodedOutputStream.computeTagSize(3) + 4;
        }
        if (!this.coverUrl_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.coverUrl_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    public static VideoMessage getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    // Rethrows any throwable unchecked, so writeTo needs no throws clause.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VideoMessage, VideoMessage.Builder> implements ProfileOrBuilder {
        public Builder() {
            super(VideoMessage.getDefaultValue());
        }

        public Builder(byte ignored) {
            // Used by NEW_BUILDER; the byte argument only picks this overload and is otherwise
            // ignored.
            this();
        }

        public final VideoMessage.Builder setWhRatio(float whRatio) {
            // copyOnWrite runs before every change, so a message already produced by build() keeps
            // its values.
            copyOnWrite();
            VideoMessage.setWhRatio(instance, whRatio);
            return this;
        }

        public final VideoMessage.Builder setVideoTime(long videoTime) {
            copyOnWrite();
            VideoMessage.setVideoTime(instance, videoTime);
            return this;
        }

        public final VideoMessage.Builder setUrl(String url) {
            copyOnWrite();
            VideoMessage.setUrl(instance, url);
            return this;
        }

        public final VideoMessage.Builder setCoverUrl(String coverUrl) {
            copyOnWrite();
            VideoMessage.setCoverUrl(instance, coverUrl);
            return this;
        }
    }
}
