/*
 * Carries an event id, a room id and a time value as a protobuf-lite message on fields 1, 2 and 3.
 * Each Builder setter calls copyOnWrite and then the matching static setter. dynamicMethod parses
 * fields from a CodedInputStream or merges another instance through a Visitor. getSerializedSize
 * and writeTo skip empty strings and a zero time. The parser is created lazily from the shared
 * default instance, which is made immutable when the class loads.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class RoomEvent extends GeneratedMessageLite<RoomEvent, RoomEvent.Builder> implements RoomEventOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ROOMID_FIELD_NUMBER = 2;
    public static final int TIME_FIELD_NUMBER = 3;
    public static final RoomEvent DEFAULT_INSTANCE = new RoomEvent();
    public static volatile Parser<RoomEvent> PARSER;
    public String id_;
    public String roomId_;
    /**
     * Written as a varint int64 only when non-zero; a value of 1 takes one byte, while any
     * negative value takes 10.
     */
    public long time_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public RoomEvent() {
        super();
        this.id_ = "";
        this.roomId_ = "";
    }

    public static RoomEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return RoomEvent.DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<RoomEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Writes into the instance directly; in this class only the Builder guards it with
     * copyOnWrite.
     */
    public static void setTime(RoomEvent event, long time) {
        event.time_ = time;
    }

    /**
     * Null is refused because sizing, writing and merging all call isEmpty on the stored string.
     */
    public static void setId(RoomEvent event, String id) {
        if(id == null) {
            throw new NullPointerException();
        }
        event.id_ = id;
    }

    public static void setRoomId(RoomEvent event, String roomId) {
        if(roomId == null) {
            throw new NullPointerException();
        }
        event.roomId_ = roomId;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The case numbers follow the position of each operation in the library's enum, so they
        // must keep that order.
        switch(method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // There are no mutable collections here, so freezing needs no work.
            case 3: {
                return null;
            }
            case 5: {
                return new Builder((byte) 0);
            }
            case 4: {
                return new RoomEvent();
            }
            case 1: {
                Visitor visitor = (Visitor)arg0;
                RoomEvent other = (RoomEvent)arg1;
                // The flags mark non-empty strings and a non-zero time as set, so the visitor can
                // tell which side carries a value.
                this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
                this.roomId_ = visitor.visitString(!this.roomId_.isEmpty(), this.roomId_, !other.roomId_.isEmpty(), other.roomId_);
                this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream)arg0;
                int done = 0;
                while(done == 0) {
                    try {
                        // 10 and 18 are fields 1 and 2 as length-delimited (field << 3 | 2); 24 is
                        // field 3 as a varint (3 << 3 | 0).
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 10) {
                                this.id_ = input.readStringRequireUtf8();
                                continue;
                            }

                            if(tag == 18) {
                                this.roomId_ = input.readStringRequireUtf8();
                                continue;
                            }

                            if(tag == 24) {
                                // readInt64 matches writeInt64 and computeInt64Size below;
                                // changing how field 3 is encoded means changing all three and tag
                                // 24.
                                this.time_ = input.readInt64();
                                continue;
                            }

                            // An unknown field is skipped; a false result marks an end-group tag
                            // and ends the loop.
                            if(!input.skipField(tag)) {
                                done = 1;
                            }
                            continue;
                        }
                        done = 1;
                        continue;
                    }
                    catch(InvalidProtocolBufferException e) {
                        // The failure is rethrown unchecked, carrying the fields parsed so far
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch(IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }

                break;
            }
            case 6: {
                break;
            }
            case 7: {
                // The volatile field and the second null check inside the lock make sure only one
                // parser is stored.
                if(PARSER == null) {
                    synchronized(RoomEvent.class) {
                        if(PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(RoomEvent.DEFAULT_INSTANCE);
                        }
                    }
                }

                return RoomEvent.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        // Reached from the stream-merge case and the ordinal-6 case.
        return RoomEvent.DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        // Only present fields are summed; an id of "x" alone gives 1 tag byte + 1 length byte + 1
        // text byte = 3.
        int computedSize = 0;
        if(!this.id_.isEmpty()) {
            computedSize = 0 + CodedOutputStream.computeStringSize(1, this.id_);
        }

        if(!this.roomId_.isEmpty()) {
            computedSize += CodedOutputStream.computeStringSize(2, this.roomId_);
        }

        if(this.time_ != 0) {
            computedSize += CodedOutputStream.computeInt64Size(3, this.time_);
        }

        this.memoizedSerializedSize = computedSize;
        return computedSize;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Uses the same conditions and order as getSerializedSize, so the cached size matches the
        // bytes written.
        if(!this.id_.isEmpty()) {
            output.writeString(1, this.id_);
        }

        if(!this.roomId_.isEmpty()) {
            output.writeString(2, this.roomId_);
        }

        if(this.time_ != 0) {
            output.writeInt64(3, this.time_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomEvent, RoomEvent.Builder> implements RoomEventOrBuilder {
        public Builder() {
            super(RoomEvent.getDefaultInstance());
        }

        public Builder(byte unused) {
            this();
        }

        public final Builder setTime(long time) {
            // Copies the working instance if it has already been built, so earlier messages from
            // build() keep their values.
            this.copyOnWrite();
            RoomEvent.setTime(this.instance, time);
            return this;
        }

        public final Builder setId(String id) {
            this.copyOnWrite();
            RoomEvent.setId(this.instance, id);
            return this;
        }

        public final Builder setRoomId(String roomId) {
            this.copyOnWrite();
            RoomEvent.setRoomId(this.instance, roomId);
            return this;
        }
    }

}
