/*
 * Encodes a report configuration as a protobuf-lite message: an enable flag in field 1, an
 * Indicators filter in field 2, and a one-of strategy holding either an EmptyMessage2 under field
 * 101 or a HeartbeatRequest under field 102. reportStrategyCase_ records which one-of member
 * reportStrategy_ holds, with 0 for none, and each merge, write and size step casts
 * reportStrategy_ by that number. dynamicMethod handles creation, visitor merge and stream
 * parsing. writeTo and getSerializedSize emit the fields in number order and skip unset ones.
 * DEFAULT_INSTANCE, frozen in the static block, backs builders, the parser and getIndicatorFilter.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public  final class ReportConfig extends
    GeneratedMessageLite<ReportConfig, ReportConfig.Builder> implements
    ReportConfigOrBuilder {
  public ReportConfig() {
  }
  /**
   * Holds 0, 101 or 102, matching the ReportStrategyCase values; it must agree with the runtime
   * type of reportStrategy_.
   */
  public int reportStrategyCase_ = 0;
  public Object reportStrategy_;
  public enum ReportStrategyCase implements Internal.EnumLite {
    REALTIMEREPORT(101),
    PERIODICREPORT(102),
    REPORTSTRATEGY_NOT_SET(0);
    public final int value;
    private ReportStrategyCase(int value) {
      this.value = value;
    }

    /**
     * Any number other than 101, 102 or 0 yields null.
     */
    public static ReportStrategyCase forNumber(int value) {
      switch (value) {
        case 101: return REALTIMEREPORT;
        case 102: return PERIODICREPORT;
        case 0: return REPORTSTRATEGY_NOT_SET;
        default: return null;
      }
    }
    @Override
    public final int getNumber() {
      return this.value;
    }
  };

  public static final int ENABLE_FIELD_NUMBER = 1;
  public boolean enable_;

  public static final int INDICATORFILTER_FIELD_NUMBER = 2;
  /**
   * Null means unset; the getter below substitutes the default, but writeTo tests this field, so a
   * set yet empty filter is still written as field 2 with length 0.
   */
  public Indicators indicatorFilter_;

  public final Indicators getIndicatorFilter() {
    return indicatorFilter_ == null ? Indicators.getDefaultInstance() : indicatorFilter_;
  }

  public static final int REALTIMEREPORT_FIELD_NUMBER = 101;

  public static final int PERIODICREPORT_FIELD_NUMBER = 102;

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // cases are the ordinals of the method-to-invoke enum
    switch (method.ordinal()) {
      case 4: { // new mutable instance
        return new ReportConfig();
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
        ReportConfig other = (ReportConfig) arg1;
        enable_ = visitor.visitBoolean(
            enable_, enable_,
            other.enable_, other.enable_);
        indicatorFilter_ = visitor.visitMessage(
            indicatorFilter_, other.indicatorFilter_);
        switch (ReportStrategyCase.forNumber(other.reportStrategyCase_)) {
          case REALTIMEREPORT:
            // The first argument says whether this message already holds the same member, so the
            // visitor can tell a value it already holds from one it must take from other.
            reportStrategy_ = visitor.visitOneofMessage(
                reportStrategyCase_ == 101, reportStrategy_, other.reportStrategy_);
            break;
          case PERIODICREPORT:
            reportStrategy_ = visitor.visitOneofMessage(
                reportStrategyCase_ == 102, reportStrategy_, other.reportStrategy_);
            break;
          case REPORTSTRATEGY_NOT_SET:
            visitor.visitOneofNotSet(
                reportStrategyCase_ != 0);
            break;
        }
        // The case number is copied only with MergeFromVisitor.INSTANCE and only when the other message has a member
        // set. An unset other leaves this one-of unchanged.
        if (visitor == MergeFromVisitor.INSTANCE) {
          int otherReportStrategyCase_ = other.reportStrategyCase_;
          if (otherReportStrategyCase_ != 0) {
            reportStrategyCase_ = otherReportStrategyCase_;
          }
        }
        return this;
      }
      // The loop has no return after it, so control falls into case 6 and the merge returns
      // DEFAULT_INSTANCE.
      case 2: { // merge from stream
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; an end-group tag ends the message.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                enable_ = input.readBool();
                break;
              }
              case 18: {
                // An existing filter is merged with the newly read one, so a field 2 that occurs
                // twice in the input combines instead of the last copy replacing the first.
                Indicators.Builder subBuilder = null;
                if (indicatorFilter_ != null) {
                  subBuilder = indicatorFilter_.toBuilder();
                }
                indicatorFilter_ = input.readMessage(Indicators.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(indicatorFilter_);
                  indicatorFilter_ = subBuilder.buildPartial();
                }

                break;
              }
              // 810 is field 101 (101<<3 = 808) plus wire type 2. Merging happens only if member
              // 101 is already held; a held HeartbeatRequest is simply replaced.
              case 810: {
                EmptyMessage2.Builder subBuilder = null;
                if (reportStrategyCase_ == 101) {
                  subBuilder = ((EmptyMessage2) reportStrategy_).toBuilder();
                }
                reportStrategy_ =
                    input.readMessage(EmptyMessage2.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((EmptyMessage2) reportStrategy_);
                  reportStrategy_ = subBuilder.buildPartial();
                }
                // The case is set only after a successful read, so a read that throws leaves the
                // old case in place.
                reportStrategyCase_ = 101;
                break;
              }
              // 818 is field 102 (816) plus wire type 2, handled like 810 but for
              // HeartbeatRequest.
              case 818: {
                HeartbeatRequest.Builder subBuilder = null;
                if (reportStrategyCase_ == 102) {
                  subBuilder = ((HeartbeatRequest) reportStrategy_).toBuilder();
                }
                reportStrategy_ =
                    input.readMessage(HeartbeatRequest.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((HeartbeatRequest) reportStrategy_);
                  reportStrategy_ = subBuilder.buildPartial();
                }
                reportStrategyCase_ = 102;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The checked error is wrapped unchecked, with the partly parsed message attached.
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
        // The volatile PARSER and the class lock ensure a single parser is created.
        if (PARSER == null) {    synchronized (ReportConfig.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser<ReportConfig>(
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
    if (indicatorFilter_ != null) {
      output.writeMessage(2, getIndicatorFilter());
    }
    // At most one of these two branches runs, because the case holds a single number.
    if (reportStrategyCase_ == 101) {
      output.writeMessage(101, (EmptyMessage2) reportStrategy_);
    }
    if (reportStrategyCase_ == 102) {
      output.writeMessage(102, (HeartbeatRequest) reportStrategy_);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached size other than -1 is reused.
    if (size != -1) return size;

    size = 0;
    boolean enable = enable_;
    if (enable) {
      size += CodedOutputStream
        .computeBoolSize(1, enable);
    }
    if (indicatorFilter_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getIndicatorFilter());
    }
    if (reportStrategyCase_ == 101) {
      // Field 101 needs a 2-byte tag because 810 is above 127. For example, with enable_ true and
      // an EmptyMessage2 that serializes to 0 bytes, the total is 2 + 2 + 1 = 5.
      size += CodedOutputStream
        .computeMessageSize(101, (EmptyMessage2) reportStrategy_);
    }
    if (reportStrategyCase_ == 102) {
      size += CodedOutputStream
        .computeMessageSize(102, (HeartbeatRequest) reportStrategy_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ReportConfig, Builder> implements
      ReportConfigOrBuilder {
    public Builder() {
      super(ReportConfig.getDefaultInstance());
    }

  }


  public static com.galravan.photon.im.message.ReportConfig getDefaultReportConfig() {
    return DEFAULT_INSTANCE;
  }

  public static volatile Parser<ReportConfig> PARSER;

  public static Parser<ReportConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final ReportConfig DEFAULT_INSTANCE;
  static {
    // Frozen before first use; getIndicatorFilter's fallback and builders rely on it.
    DEFAULT_INSTANCE = new ReportConfig();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ReportConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
