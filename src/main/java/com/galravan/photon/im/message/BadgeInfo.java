/*
 * Carries an int32 currentBadge value as a protobuf-lite message and converts it to and from the
 * wire format. The value is set through a static setter that the Builder calls after copyOnWrite.
 * A zero value is left off the wire, so the default message encodes to no bytes. Parsing, merging
 * and parser lookup run through dynamicMethod, with a frozen DEFAULT_INSTANCE as the prototype.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class BadgeInfo extends GeneratedMessageLite<BadgeInfo, BadgeInfo.Builder>
    implements BadgeInfoOrBuilder {

  /**
   * Set lazily on the first GET_PARSER request; volatile so the double-checked locking there
   * publishes a finished parser.
   */
  public static volatile Parser<BadgeInfo> PARSER;

  public BadgeInfo() {
  }
  public static final int CURRENTBADGE_FIELD_NUMBER = 1;
  public int currentBadge_;
  /**
   * <pre>
   ** 当前角标
   * </pre>
   *
   * <code>int32 currentBadge = 1;</code>
   */
  public static void setCurrentBadge(BadgeInfo message, int value) {

    // Any int is accepted; a negative value is encoded by int32 as a ten-byte varint.
    message.currentBadge_ = value;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final int getSerializedSize() {
    // A value of -1 means the size has not been computed yet; otherwise the cached value is
    // returned.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // A value of 5 costs two bytes, tag 8 and the varint 5, while zero costs nothing.
    if (currentBadge_ != 0) {
      size += CodedOutputStream.computeInt32Size(1, currentBadge_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (currentBadge_ != 0) {
      output.writeInt32(1, currentBadge_);
    }
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          BadgeInfo, Builder>
      implements
      BadgeInfoOrBuilder {
    // Construct using com.galravan.photon.im.message.BadgeInfo.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    // Used by dynamicMethod when a new builder is requested.
    public Builder(byte unused) {
      this();
    }

    /**
     * <pre>
     ** 当前角标
     * </pre>
     *
     * <code>int32 currentBadge = 1;</code>
     */
    public final Builder setCurrentBadge(int value) {
      // Copies the message the builder started from before writing, so that message stays
      // unchanged.
      copyOnWrite();
      BadgeInfo.setCurrentBadge(instance, value);
      return this;
    }
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BadgeInfo();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There is nothing to freeze, since the only field is a primitive.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder((byte) 0);
      }
      case VISIT: {
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        BadgeInfo other = (BadgeInfo) arg1;
        // Under a merge, the other message's value wins only when it is non-zero.
        currentBadge_ = visitor.visitInt(currentBadge_ != 0, currentBadge_,
            other.currentBadge_ != 0, other.currentBadge_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        boolean done = false;
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is field 1 with the varint wire type (1 << 3 | 0); a repeated field 1
              // overwrites the earlier value.
              case 8: {

                currentBadge_ = input.readInt32();
                break;
              }
              default: {
                // Unrecognized fields are skipped; a false return from skipField ends parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Errors are rethrown unchecked and carry the partly parsed message for the caller.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }

      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking, so that only one parser is created even under concurrent calls.
        if (PARSER == null) {    synchronized (BadgeInfo.class) {
            if (PARSER == null) {
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<BadgeInfo>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public static final BadgeInfo DEFAULT_INSTANCE;
  static {
    // The frozen default has a value of zero and serializes to no bytes.
    DEFAULT_INSTANCE = new BadgeInfo();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BadgeInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<BadgeInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
