/*
 * Carries an on/off flag and an int report interval as a protobuf-lite message in fields 1 and 2.
 * dynamicMethod serves the runtime: it creates instances and builders, merges by visitor and
 * parses from a stream. writeTo and getSerializedSize both skip a false flag and a zero interval,
 * so the default instance encodes to zero bytes. The frozen DEFAULT_INSTANCE seeds builders and
 * the lazily created PARSER.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class IntervalReportConfig extends
    GeneratedMessageLite<IntervalReportConfig, IntervalReportConfig.Builder> implements
    IntervalReportConfigOrBuilder {
  public IntervalReportConfig() {
  }
  public static final int ENABLE_FIELD_NUMBER = 1;
  public boolean enable_;

  public static final int REPORTINTERVAL_FIELD_NUMBER = 2;
  public int reportInterval_;


  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // cases are the ordinals of the method-to-invoke enum
    switch (method.ordinal()) {
      case 4: { // new mutable instance
        return new IntervalReportConfig();
      }
      case 0: { // is initialized
        return DEFAULT_INSTANCE;
      }
      case 3: { // make immutable
        return null;
      }
      case 5: { // new builder
        return new Builder();
      }
      case 1: { // visit
        Visitor visitor = (Visitor) arg0;
        IntervalReportConfig other = (IntervalReportConfig) arg1;
        // The flag is passed as its own presence, so false in other never counts as a value to
        // take.
        enable_ = visitor.visitBoolean(
            enable_, enable_,
            other.enable_, other.enable_);
        reportInterval_ = visitor.visitInt(
            reportInterval_ != 0, reportInterval_,
            other.reportInterval_ != 0, other.reportInterval_);
        return this;
      }
      // With no return after the try, control falls into case 6 and the merge returns
      // DEFAULT_INSTANCE.
      case 2: { // merge from stream
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped; an end-group tag makes skipField return false and
                // stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 is field 1 (1<<3) with wire type 0, varint.
              case 8: {

                enable_ = input.readBool();
                break;
              }
              // 16 is field 2 (2<<3) with wire type 0; readInt32 truncates the varint to 32 bits.
              case 16: {

                reportInterval_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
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
        // Double-checked locking on the volatile PARSER means at most one parser is built.
        if (PARSER == null) {    synchronized (IntervalReportConfig.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<IntervalReportConfig>(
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
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    boolean enable = enable_;
    if (enable) {
      output.writeBool(1, enable);
    }
    int reportInterval = reportInterval_;
    if (reportInterval != 0) {
      // writeInt32 writes a negative value as a sign-extended varint, 10 bytes long.
      output.writeInt32(2, reportInterval );
    }
  }

  @Override
  public final int getSerializedSize() {
    // A cached value other than -1 is returned without recomputing.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    boolean enable = enable_;
    if (enable) {
      size += CodedOutputStream
        .computeBoolSize(1, enable);
    }
    int reportInterval = reportInterval_;
    if (reportInterval != 0) {
      // For example, enable_ true and reportInterval_ 300 give 2 bytes for the flag plus tag 1 and
      // a 2-byte varint, 5 bytes in all.
      size += CodedOutputStream
        .computeInt32Size(2, reportInterval );
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        IntervalReportConfig, Builder> implements
      IntervalReportConfigOrBuilder {
    public Builder() {
      super(IntervalReportConfig.getDefaultInstance());
    }

  }


  public static com.galravan.photon.im.message.IntervalReportConfig getDefaultIntervalConfig() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<IntervalReportConfig> PARSER;

  public static Parser<IntervalReportConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final IntervalReportConfig DEFAULT_INSTANCE;
  static {
    // Frozen here before any getter can return it.
    DEFAULT_INSTANCE = new IntervalReportConfig();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static IntervalReportConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
