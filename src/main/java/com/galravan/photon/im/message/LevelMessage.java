/*
 * A protobuf-lite message holding one int32 level as field 1. getSerializedSize and writeTo both
 * skip a zero level, so a default message encodes to no bytes. dynamicMethod answers the lite
 * runtime's requests for new instances, builders, merging, stream parsing and the shared parser,
 * all anchored on one immutable default instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * <p>
 * 消息等级
 * </p>
 *
 */
public final class LevelMessage extends GeneratedMessageLite<LevelMessage, LevelMessage.Builder> implements LevelMessageOrBuilder{
    public static final int LEVEL_FIELD_NUMBER = 1;
    /**
     * Zero counts as unset: it is neither written nor sized, and VISIT passes level_ != 0 to the
     * visitor as the presence flag.
     */
    public int level_;
    public static final class Builder extends
            GeneratedMessageLite.Builder<LevelMessage, Builder> implements
            LevelMessageOrBuilder {
        public Builder() {
            super(LevelMessage.getDefaultInstance());
        }

        public Builder(byte ignored) {
            this();
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke){
            case NEW_MUTABLE_INSTANCE:
                return new LevelMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case VISIT:
                Visitor visitor =(Visitor)arg0;
                LevelMessage other =  (LevelMessage)arg1;
                level_ = visitor.visitInt(level_!= 0,level_,other.level_ != 0,other.level_);
                return this;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (LevelMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case MERGE_FROM_STREAM:
                CodedInputStream input =(CodedInputStream)arg0;
                try {
                    boolean done = false;
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 0 marks the end of
                    // input, and any other tag is skipped, ending the loop only if skipField
                    // returns false.
                    while (!done)
                    {
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A later occurrence of field 1 overwrites an earlier one.
                                level_ = input.readInt32();
                                break;
                            default:
                                if (!input.skipField(tag))
                                {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
                // Parsing changes this instance in place; the value returned is the default
                // instance, not the parsed message.
                return DEFAULT_INSTANCE;
            default:
                break;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Created first, then made immutable in the static block below, which runs after this
     * initializer in textual order.
     */
    public static final LevelMessage DEFAULT_INSTANCE =new LevelMessage();
    public static volatile Parser<LevelMessage> PARSER;

    public static Parser<LevelMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static LevelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * [序列化] 若此时已经有序列化缓存，直接返回，否则根据成员信息，逐个计算每个域序列化后，
     * 占用的字节数，累加得到整个类序列化后的大小。
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // Example: level 5 gives 1 tag byte plus 1 varint byte, so size 2. A negative level is
        // sign-extended to a 10-byte varint, giving 11.
        if (this.level_ != 0)
        {
            size += CodedOutputStream.computeInt32Size(1, this.level_);
        }
        // Later calls return this cached size, so level_ must not change after the first call.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * 逐个域直接在输出流中输出
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Must use the same zero test as getSerializedSize, or the written bytes would not match
        // the reported size.
        if (this.level_ != 0)
        {
            output.writeInt32(1, this.level_);
        }
    }
}
