/*
 * Protocol Buffers lite message with three fields: the boolean allowMobileNet_ (field 1), the
 * int32 fileCountLimit_ (field 2) and the repeated string list processes_ (field 3). Scalars equal
 * to their defaults, false and 0, are neither counted nor written. writeTo emits the fields in
 * number order and uses the same tests as getSerializedSize. Parsing dispatches on wire tags 8, 16
 * and 26, skips anything else, and appends strings to a list that is copied on first use. Merging
 * goes field by field through the library visitor and also ORs bitField0_ when the merge visitor
 * is in use.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TransferSettings extends GeneratedMessageLite<TransferSettings, TransferSettings.TransferSettingsBuilder> implements TransferSettingsOrBuilder {
    public static final int ALLOWMOBILENET_FIELD_NUMBER = 1;
    public static final TransferSettings DEFAULT_INSTANCE;
    public static final int FILECOUNTLIMIT_FIELD_NUMBER = 2;
    /**
     * Created once under the class lock in dynamicMethod; volatile so the finished parser is
     * visible to every thread.
     */
    public static volatile Parser<TransferSettings> PARSER;
    public static final int PROCESSES_FIELD_NUMBER = 3;
    public boolean allowMobileNet_;
    /**
     * Touched only by the merge case, which ORs in the other message's bits.
     */
    public int bitField0_;
    /**
     * Zero is the default and is omitted on the wire; because the field is int32, negative values
     * are accepted.
     */
    public int fileCountLimit_;
    /**
     * Begins as the shared empty immutable list; the parse case copies it before the first add.
     */
    public Internal.ProtobufList<String> processes_ = GeneratedMessageLite.emptyProtobufList();

    public static final class TransferSettingsBuilder extends GeneratedMessageLite.Builder<TransferSettings, TransferSettingsBuilder> implements TransferSettingsOrBuilder {
        public TransferSettingsBuilder(byte ignored) {
            this();
        }

        public TransferSettingsBuilder() {
            super(TransferSettings.getDefaultInstance());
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
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TransferSettings transferSettings = (TransferSettings) arg1;
                boolean thisAllowMobileNet = this.allowMobileNet_;
                boolean otherAllowMobileNet = transferSettings.allowMobileNet_;
                this.allowMobileNet_ = visitor.visitBoolean(thisAllowMobileNet, thisAllowMobileNet, otherAllowMobileNet, otherAllowMobileNet);
                // Non-zero stands for presence, so during the combine a limit of 0 counts as
                // unset.
                this.fileCountLimit_ = visitor.visitInt(this.fileCountLimit_ != 0, this.fileCountLimit_, transferSettings.fileCountLimit_ != 0, transferSettings.fileCountLimit_);
                this.processes_ = visitor.visitList(this.processes_, transferSettings.processes_);
                // Identity check: presence bits are carried across only for the merge-from
                // visitor; other visitors leave bitField0_ unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= transferSettings.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                // Loops until end of input (tag 0) or an end-group tag; fields may arrive in any
                // order, and repeated scalars keep the last value.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.allowMobileNet_ = input.readBool();
                                continue;
                            }
                            // Tag 16 is field 2 as a varint, (2 << 3) | 0; tag 26 is field 3
                            // length-delimited, (3 << 3) | 2.
                            if (tag == 16) {
                                // readInt32 keeps the low 32 bits of the varint; negative limits
                                // arrive as ten-byte varints.
                                this.fileCountLimit_ = input.readInt32();
                                continue;
                            }
                            if (tag == 26) {
                                // Invalid UTF-8 in a process name fails the parse with an
                                // exception.
                                String s = input.readStringRequireUtf8();
                                // copy the list before the first add while it is still immutable
                                if (!this.processes_.isModifiable()) {
                                    this.processes_ = GeneratedMessageLite.mutableCopy(this.processes_);
                                }
                                this.processes_.add(s);
                                continue;
                            }
                            if (input.skipField(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave dynamicMethod unchecked, with the partly filled
                        // message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return DEFAULT_INSTANCE;
            case 3:
                // Only the list needs freezing; the scalar fields are plain values.
                this.processes_.makeImmutable();
                return null;
            case 4:
                return new TransferSettings();
            case 5:
                return new TransferSettingsBuilder((byte) 0);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (TransferSettings.class) {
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
        TransferSettings transferSettings = new TransferSettings();
        DEFAULT_INSTANCE = transferSettings;
        transferSettings.makeImmutable();
    }

    public static Parser<TransferSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static TransferSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        boolean allowMobileNet = this.allowMobileNet_;
        int size = 0;
        if (allowMobileNet) {
            // A true flag costs 2 bytes, a one-byte tag plus a one-byte value.
            size = 0 + CodedOutputStream.computeBoolSize(1, allowMobileNet);
        }
        int fileCountLimit = this.fileCountLimit_;
        if (fileCountLimit != 0) {
            // For example, a limit of 5 costs 1 + 1 = 2, a limit of 300 costs 1 + 2 = 3, and a
            // negative limit costs 1 + 10 = 11.
            size += CodedOutputStream.computeInt32Size(2, fileCountLimit);
        }
        int dataSize = 0;
        for (int index = 0; index < this.processes_.size(); index++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(this.processes_.get(index));
        }
        // Tag 26 fits in one byte, so each process adds one byte on top of its length-prefixed
        // string; with the flag true, a limit of 5 and ["ab"], the total is 2 + 2 + 3 + 1 = 8.
        int total = size + dataSize + (this.processes_.size() * 1);
        this.memoizedSerializedSize = total;
        return total;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        boolean allowMobileNet = this.allowMobileNet_;
        if (allowMobileNet) {
            output.writeBool(1, allowMobileNet);
        }
        int fileCountLimit = this.fileCountLimit_;
        if (fileCountLimit != 0) {
            output.writeInt32(2, fileCountLimit);
        }
        // Written last and in list order, so parsing the bytes back rebuilds the same sequence.
        for (int index = 0; index < this.processes_.size(); index++) {
            output.writeString(3, this.processes_.get(index));
        }
    }
}
