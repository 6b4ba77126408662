/*
 * Holds an authentication request as a protobuf-lite message with five string fields, an int32
 * version and a string-to-string extra map on field 100, and converts it to and from the protobuf
 * wire format. Values are set through static setters, which the Builder calls after copyOnWrite,
 * so callers assemble a request from newBuilder(). getSerializedSize and writeTo walk the fields
 * in the same order and skip empty strings and a zero version, so an unset field costs no bytes.
 * Parsing, merging, freezing and parser lookup are dispatched through dynamicMethod, with a frozen
 * DEFAULT_INSTANCE as the shared prototype.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapEntryLite;

import java.io.IOException;
import java.util.Map;

public final class AuthRequest extends GeneratedMessageLite<AuthRequest, AuthRequest.Builder>
    implements AuthRequestOrBuilder {

  /**
   * Created lazily on the first GET_PARSER request; volatile so the double-checked locking there
   * publishes a fully built parser to other threads.
   */
  public static volatile Parser<AuthRequest> PARSER;

  /**
   * Presence bits; a merge in VISIT ORs the other message's bits into these.
   */
  public int bitField0_;

  /**
   * Starts every string field as empty rather than null, which the isEmpty checks in sizing,
   * writing and merging rely on; the setters keep it that way by rejecting null.
   */
  public AuthRequest() {
    appId_ = "";
    token_ = "";
    userId_ = "";
    deviceId_ = "";
    clientType_ = "";
  }

  /**
   * Holds the entry codec for the extra map: string key and string value, each defaulting to
   * empty, used to size, write and parse each field-100 entry.
   */
  public static final class ExtraDefaults {

    public static final MapEntryLite<String, String> DEFAULT_ENTRY;

    static {
      DEFAULT_ENTRY =
          MapEntryLite.newDefaultInstance(
              WireFormat.FieldType.STRING,
              "",
              WireFormat.FieldType.STRING,
              "");
    }
  }

  /**
   * Starts as the shared empty map, which is immutable; getMutableExtra and the parser swap in a
   * mutable copy before the first insert.
   */
  public MapFieldLite<String, String> extra_ =
      MapFieldLite.emptyMapField();

  public static final int APPID_FIELD_NUMBER = 1;
  public String appId_;
  /**
   * <pre>
   * 应用ID
   * </pre>
   *
   * <code>string appId = 1;</code>
   */
  public static void setAppId(
      AuthRequest message, String value) {
    // Rejecting null keeps appId_ non-null for the isEmpty checks; an empty string is accepted and
    // simply leaves field 1 off the wire.
    if (value == null) {
    throw new NullPointerException();
  }

    message.appId_ = value;
  }
  public static final int TOKEN_FIELD_NUMBER = 2;
  public String token_;
  /**
   * <pre>
   * AccessToken
   * </pre>
   *
   * <code>string token = 2;</code>
   */
  public static void setToken(
      AuthRequest message, String value) {
    // Same null rule as setAppId; an empty token leaves field 2 unwritten.
    if (value == null) {
    throw new NullPointerException();
  }

    message.token_ = value;
  }
  public static final int USERID_FIELD_NUMBER = 3;
  public String userId_;
  /**
   * <pre>
   * 用户ID
   * </pre>
   *
   * <code>string userId = 3;</code>
   */
  public static void setUserId(
      AuthRequest message, String value) {
    // Null is rejected so userId_ can always be tested with isEmpty.
    if (value == null) {
    throw new NullPointerException();
  }

    message.userId_ = value;
  }
  public static final int DEVICEID_FIELD_NUMBER = 4;
  public String deviceId_;
  /**
   * <pre>
   * 设备ID
   * </pre>
   *
   * <code>string deviceId = 4;</code>
   */
  public static void setDeviceId(
      AuthRequest message, String value) {
    // Null is rejected; an empty deviceId is treated as unset when writing.
    if (value == null) {
    throw new NullPointerException();
  }

    message.deviceId_ = value;
  }
  public static final int CLIENTTYPE_FIELD_NUMBER = 5;
  public String clientType_;
  /**
   * <pre>
   * 用户类型
   * </pre>
   *
   * <code>string clientType = 5;</code>
   */
  public static void setClientType(
      AuthRequest message, String value) {
    // Null is rejected; an empty clientType leaves field 5 out of the encoding.
    if (value == null) {
    throw new NullPointerException();
  }

    message.clientType_ = value;
  }
  public static final int VERSION_FIELD_NUMBER = 6;
  public int version_;
  /**
   * <code>int32 version = 6;</code>
   *
   * Sets the protocol version to 2.
   */
  public static void setVersionTwo(AuthRequest message) {

    // Only the value 2 can be set here; because it is non-zero, field 6 is then written and costs
    // two bytes: tag 48 and the varint 2.
    message.version_ = 2;
  }

  public static final int EXTRA_FIELD_NUMBER = 100;

   public static Map<String, String> getMutableExtra(AuthRequest message) {
    // Copy-on-write: when extra_ is frozen by MAKE_IMMUTABLE or is still the shared empty map, it
    // is replaced with a mutable copy before being handed out for edits.
    if (!message.extra_.isMutable()) {
      message.extra_ = message.extra_.mutableCopy();
    }
    return message.extra_;
  }

  public static Builder newBuilder() {
    // Starts from the frozen default instance; the builder copies it before its first change, so
    // the change does not touch DEFAULT_INSTANCE.
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize is -1 until the first call computes the total; later calls return the
    // cached value without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Each string adds a tag, a length varint and its UTF-8 bytes, but only when non-empty; for
    // example appId "abc" adds 1 + 1 + 3 = 5 bytes.
    if (!appId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, appId_);
    }
    if (!token_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(2, token_);
    }
    if (!userId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(3, userId_);
    }
    if (!deviceId_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(4, deviceId_);
    }
    if (!clientType_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(5, clientType_);
    }
    if (version_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, version_);
    }
    for (Map.Entry<String, String> entry : extra_.entrySet()) {
      // Each map entry is sized as a nested field-100 message holding the key and the value; field
      // number 100 needs a two-byte tag.
      size += ExtraDefaults.DEFAULT_ENTRY.computeMessageSize(100, entry.getKey(), entry.getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Writes the fields in ascending field-number order with the same skip rules as
    // getSerializedSize, so the bytes written match the memoized size.
    if (!appId_.isEmpty()) {
      output.writeString(1, appId_);
    }
    if (!token_.isEmpty()) {
      output.writeString(2, token_);
    }
    if (!userId_.isEmpty()) {
      output.writeString(3, userId_);
    }
    if (!deviceId_.isEmpty()) {
      output.writeString(4, deviceId_);
    }
    if (!clientType_.isEmpty()) {
      output.writeString(5, clientType_);
    }
    if (version_ != 0) {
      output.writeInt32(6, version_);
    }
    for (Map.Entry<String, String> entry : extra_.entrySet()) {
      // Each entry is written as its own field-100 record, in the map's iteration order.
      ExtraDefaults.DEFAULT_ENTRY.serializeTo(output, 100, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Accumulates changes on its own copy of a message: each setter calls copyOnWrite first, so the
   * message it started from, often DEFAULT_INSTANCE, is left untouched, and then delegates to the
   * matching static setter.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          AuthRequest, Builder>
      implements
      AuthRequestOrBuilder {
    // Construct using com.galravan.photon.im.message.AuthRequest.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    // Used by dynamicMethod when a new builder is requested.
    public Builder(byte unused) {
      this();
    }

    /**
     * <pre>
     * 应用ID
     * </pre>
     *
     * <code>string appId = 1;</code>
     */
    public final Builder setAppId(
        String value) {
      // copyOnWrite has to come first; without it the write could land on the shared instance the
      // builder started from.
      copyOnWrite();
      AuthRequest.setAppId(instance, value);
      return this;
    }
    /**
     * <pre>
     * AccessToken
     * </pre>
     *
     * <code>string token = 2;</code>
     */
    public final Builder setToken(
        String value) {
      copyOnWrite();
      AuthRequest.setToken(instance, value);
      return this;
    }
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>string userId = 3;</code>
     */
    public final Builder setUserId(
        String value) {
      copyOnWrite();
      AuthRequest.setUserId(instance, value);
      return this;
    }
    /**
     * <pre>
     * 设备ID
     * </pre>
     *
     * <code>string deviceId = 4;</code>
     */
    public final Builder setDeviceId(
        String value) {
      copyOnWrite();
      AuthRequest.setDeviceId(instance, value);
      return this;
    }
    /**
     * <pre>
     * 用户类型
     * </pre>
     *
     * <code>string clientType = 5;</code>
     */
    public final Builder setClientType(
        String value) {
      copyOnWrite();
      AuthRequest.setClientType(instance, value);
      return this;
    }

    public final Builder setVersionTwo() {
      copyOnWrite();
      AuthRequest.setVersionTwo(instance);
      return this;
    }

    public final Builder putExtra(
        String key,
        String value) {
      // The value is checked before copyOnWrite, so a null value throws before the builder copies
      // its message.
      if (value == null) { throw new NullPointerException(); }
      copyOnWrite();
      AuthRequest.getMutableExtra(instance).put(key, value);
      return this;
    }
    public final Builder putAllExtra(
        Map<String, String> values) {
      copyOnWrite();
      // Entries go into the map through putAll; a key that is already present gets the new value.
      AuthRequest.getMutableExtra(instance).putAll(values);
      return this;
    }
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Entry point the protobuf-lite runtime uses for instance creation, freezing, merging, parsing
    // and parser lookup; the MethodToInvoke value picks the branch, and arg0/arg1 carry its
    // inputs.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AuthRequest();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezing only needs to lock the map; the string and int fields already hold immutable
        // values.
        extra_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder((byte) 0);
      }
      case VISIT: {
        // arg0 is the visitor that decides, field by field, which value survives; each call is
        // told whether each side is set (non-empty or non-zero), so a merge keeps this side's
        // value when the other side is unset.
        GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
        AuthRequest other = (AuthRequest) arg1;
        appId_ = visitor.visitString(
            !appId_.isEmpty(), appId_,
            !other.appId_.isEmpty(), other.appId_);
        token_ = visitor.visitString(
            !token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        userId_ = visitor.visitString(
            !userId_.isEmpty(), userId_,
            !other.userId_.isEmpty(), other.userId_);
        deviceId_ = visitor.visitString(
            !deviceId_.isEmpty(), deviceId_,
            !other.deviceId_.isEmpty(), other.deviceId_);
        clientType_ = visitor.visitString(
            !clientType_.isEmpty(), clientType_,
            !other.clientType_.isEmpty(), other.clientType_);
        version_ = visitor.visitInt(version_ != 0, version_,
            other.version_ != 0, other.version_);
        // visitMap combines the two maps; under a merge the other message's entries are added to
        // this one.
        extra_ = visitor.visitMap(extra_, other.extra_);
        // Presence bits are combined only for a merge, not for other visitors.
        if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        boolean done = false;
        while (!done) {
          try {
            // Each tag packs the field number and the wire type as number << 3 | type: 10 is field
            // 1 length-delimited, 48 is field 6 varint, and 802 is 100 << 3 | 2 for an extra
            // entry.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                // A tag of 0 means the input is exhausted.
                done = true;
                break;
              case 10: {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException;
                // a repeated field 1 overwrites the earlier value.
                String s = input.readStringRequireUtf8();

                appId_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                userId_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                deviceId_ = s;
                break;
              }
              case 42: {
                String s = input.readStringRequireUtf8();

                clientType_ = s;
                break;
              }
              case 48: {

                version_ = input.readInt32();
                break;
              }
              case 802: {
                // Each field-100 record carries one key/value entry, parsed into a mutable copy of
                // the map; a repeated key replaces the earlier value.
                if (!extra_.isMutable()) {
                  extra_ = extra_.mutableCopy();
                }
                MapEntryLite<String, String>
                extra = ExtraDefaults.DEFAULT_ENTRY;
                extra.parseInto(extra_, input, extensionRegistry);
                break;
              }
              default: {
                // Unrecognized tags are skipped instead of failing the parse; skipField returns
                // false on an end-group tag, and that also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are wrapped in a RuntimeException that carries the partly filled
            // message, so the caller can unwrap the original InvalidProtocolBufferException.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other IO failures are first turned into an InvalidProtocolBufferException with the
            // same message, then wrapped the same way.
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
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads from both creating a parser.
        if (PARSER == null) {    synchronized (AuthRequest.class) {
            if (PARSER == null) {
              // The parser creates new messages from DEFAULT_INSTANCE and fills them through
              // MERGE_FROM_STREAM.
              PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<AuthRequest>(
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

  public static final AuthRequest DEFAULT_INSTANCE;
  static {
    // Built once at class load with empty strings, a zero version and the empty map, then frozen;
    // it serializes to zero bytes.
    DEFAULT_INSTANCE = new AuthRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static AuthRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<AuthRequest> parser() {
    // Goes through GET_PARSER, so it returns the same lazily created parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
