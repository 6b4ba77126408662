/*
 * Holds an image's url, thumbnail url and width-to-height ratio as a protobuf-lite message, with
 * its wire encoding written out by hand. The protobuf runtime calls dynamicMethod to create
 * instances and builders, to merge one message into another and to parse from a CodedInputStream.
 * writeTo and getSerializedSize handle fields 1, 2 and 3 in number order and skip any field that
 * holds the empty string or 0. The Builder calls copyOnWrite and then a static setter on its
 * instance. DEFAULT_INSTANCE is built and frozen in the static block and is the prototype for
 * builders and the parser.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class ImageInfo extends
        GeneratedMessageLite<ImageInfo, ImageInfo.Builder> implements
        ImageInfoOrBuilder {
    /**
     * Both strings start as "" so the isEmpty checks in visit, writeTo and getSerializedSize never
     * meet null; whRatio_ starts at 0, which counts as unset.
     */
    public ImageInfo() {
        url_ = "";
        thumbUrl_ = "";
    }

    public static final int URL_FIELD_NUMBER = 1;
    public String url_;

    public static void setUrl(ImageInfo message,
            String value) {
        // Rejecting null keeps url_ non-null, which the isEmpty calls elsewhere rely on.
        if (value == null) {
            throw new NullPointerException();
        }

        message.url_ = value;
    }

    public static final int THUMBURL_FIELD_NUMBER = 2;
    public String thumbUrl_;

    public static void setThumbUrl(ImageInfo message,
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        message.thumbUrl_ = value;
    }

    public static final int WHRATIO_FIELD_NUMBER = 3;
    public float whRatio_;

    /**
     * A float needs no null check; 0 here means the field is not written at all.
     */
    public static void setWhRatio(ImageInfo message, float value) {

        message.whRatio_ = value;
    }


    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // cases are the ordinals of the method-to-invoke enum
        switch (method.ordinal()) {
            case 4: { // new mutable instance
                return new ImageInfo();
            }
            // Returns the non-null DEFAULT_INSTANCE; the message has no required fields, so every
            // instance passes.
            case 0: { // is initialized
                return DEFAULT_INSTANCE;
            }
            // There are no repeated or map fields to freeze, so there is nothing to do.
            case 3: { // make immutable
                return null;
            }
            case 5: { // new builder
                return new Builder();
            }
            case 1: { // visit
                Visitor visitor = (Visitor) arg0;
                ImageInfo other = (ImageInfo) arg1;
                // Presence is passed as non-empty or non-zero, so an empty string or 0 in other
                // counts as unset and does not look like a value to take.
                url_ = visitor.visitString(
                        !url_.isEmpty(), url_,
                        !other.url_.isEmpty(), other.url_);
                thumbUrl_ = visitor.visitString(
                        !thumbUrl_.isEmpty(), thumbUrl_,
                        !other.thumbUrl_.isEmpty(), other.thumbUrl_);
                // Because -0.0F == 0F is true, a negative zero ratio is treated as unset here and
                // in writeTo.
                whRatio_ = visitor.visitFloat(
                        whRatio_ != 0F, whRatio_,
                        other.whRatio_ != 0F, other.whRatio_);
                return this;
            }
            // No return follows the try, so after the loop ends control falls into case 6 and the
            // merge returns DEFAULT_INSTANCE.
            case 2: { // merge from stream
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is field number shifted left 3 bits, OR'd with the wire type; 0
                        // means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped; skipField returns false on an
                                // end-group tag, which ends this message.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is field 1 (1<<3) with wire type 2, length-delimited; invalid
                            // UTF-8 throws InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                url_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                thumbUrl_ = s;
                                break;
                            }
                            // 29 is field 3 (3<<3 = 24) plus wire type 5, fixed32; field 3
                            // arriving with another wire type falls to default and is skipped.
                            case 29: {

                                whRatio_ = input.readFloat();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The checked parse error is wrapped unchecked, with the partly filled message
                    // attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case 6: { // default instance
                return DEFAULT_INSTANCE;
            }
            case 7: { // parser
                // This is double-checked locking: PARSER is volatile, so a thread that skips the
                // lock still sees a fully built parser, and only one parser is created.
                if (PARSER == null) {
                    synchronized (ImageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<ImageInfo>(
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
    public final void writeTo(CodedOutputStream output) {
        try {
            if (!url_.isEmpty()) {
                output.writeString(1, url_);
            }
            if (!thumbUrl_.isEmpty()) {
                output.writeString(2, thumbUrl_);
            }
            float whRatio = whRatio_;
            if (whRatio != 0F) {
                // floatToRawIntBits keeps the exact bit pattern, NaN payloads included, and
                // writeFixed32 stores it as 4 little-endian bytes.
                output.writeFixed32(3, Float.floatToRawIntBits(whRatio));
            }
        } catch (Throwable thrown) {
            // writeTo declares no checked exceptions, so sneakyThrow lets an IOException from the
            // stream escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int getSerializedSize() {
        // -1 marks a size not yet computed; after the first call the cached total is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!url_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(1, url_);
        }
        if (!thumbUrl_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, thumbUrl_);
        }
        float whRatio = whRatio_;
        if (whRatio != 0F) {
            // For example, whRatio_ 0.75 adds a 1-byte tag plus 4 fixed bytes, 5 in all; a url
            // "abc" adds tag 1, length 1 and payload 3, also 5.
            size += CodedOutputStream
                    .computeTagSize(3);
            size += 4;
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static ImageInfo.Builder newBuilder() {
        // Starts from the empty default instance, so unset fields keep their "" and 0 defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ImageInfo, ImageInfo.Builder> implements
            ImageInfoOrBuilder {
        // Construct using com.galravan.photon.im.message.ImageInfo.newBuilder()
        public Builder() {
            super(ImageInfo.getDefaultInstance());
        }

        public final ImageInfo.Builder setUrl(String value) {
            // copyOnWrite must run first so the setter below writes to the builder's own instance.
            copyOnWrite();
            ImageInfo.setUrl(instance,
                    value);
            return this;
        }

        public final ImageInfo.Builder setThumbUrl(String value) {
            copyOnWrite();
            ImageInfo.setThumbUrl(instance,
                    value);
            return this;
        }

        public final ImageInfo.Builder setWhRatio(float value) {
            copyOnWrite();
            ImageInfo.setWhRatio(instance,
                    value);
            return this;
        }

    }


    public static com.galravan.photon.im.message.ImageInfo getDefaultImageInfo() {
        return DEFAULT_INSTANCE;
    }

    /**
     * PARSER stays null until case 7 of dynamicMethod first asks for it.
     */
    public static volatile Parser<ImageInfo> PARSER;

    public static Parser<ImageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Parser<ImageInfo> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final ImageInfo DEFAULT_INSTANCE;

    static {
        // makeImmutable freezes the prototype that newBuilder, parser and the Builder constructor
        // all start from.
        DEFAULT_INSTANCE = new ImageInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ImageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
