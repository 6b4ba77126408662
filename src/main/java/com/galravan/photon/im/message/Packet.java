/*
 * Defines a protocol buffer lite message whose payload is one choice among 28 nested message
 * types, each keyed by its proto field number, plus a string under field 101 and a 64-bit integer
 * under field 102. The chosen payload lives in data_ and its field number in dataCase_. The static
 * setters write both fields together, the getters check dataCase_ before casting, and Builder
 * calls copyOnWrite before delegating to those setters. Encoding goes through writeTo and
 * getSerializedSize, which emit only the active payload and non-default scalars. Decoding,
 * merging, instance creation and parser lookup all arrive through dynamicMethod, dispatched via
 * the MethodCases table.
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

/**
 * Holds at most one payload at a time: dataCase_ 0 means none, and any other value is the field
 * number of the message stored in data_. lt_ and lv_ sit beside the payload and do not depend on
 * it, so setting a payload never clears them.
 */
public final class Packet extends GeneratedMessageLite<Packet, Packet.Builder> implements ReceiptOrBuilder {
    /**
     * Each *_FIELD_NUMBER constant equals the wire field number used in writeTo and the DataCase
     * value of the same name. For example, MSG is 10, so a chat payload is tagged (10 << 3) | 2 =
     * 82 on the wire, which matches case 82 in the stream reader.
     */
    public static final int ACK_FIELD_NUMBER = 7;
    public static final int AUTHRET_FIELD_NUMBER = 2;
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int BADGE_FIELD_NUMBER = 15;
    public static final int CUSTOMMSG_FIELD_NUMBER = 9;
    /**
     * Shared empty prototype: the static block freezes it, and newBuilder, fromBytes and the
     * parser all start from it, so it must not be written to directly.
     */
    public static final Packet DEFAULT_INSTANCE = new Packet();
    public static final int DEBUGLOGCLEAR_FIELD_NUMBER = 51;
    public static final int DEBUGLOGLEVEL_FIELD_NUMBER = 55;
    public static final int DEBUGLOGPRINT_FIELD_NUMBER = 54;
    public static final int DEBUGLOGTAGADD_FIELD_NUMBER = 52;
    public static final int DEBUGLOGTAGCLEAR_FIELD_NUMBER = 53;
    public static final int DEBUGLOGUPLOAD_FIELD_NUMBER = 50;
    public static final int DELGMSG_FIELD_NUMBER = 17;
    public static final int DELMSG_FIELD_NUMBER = 16;
    public static final int DISCONNECT_FIELD_NUMBER = 4;
    public static final int FIN_FIELD_NUMBER = 8;
    public static final int GMSG_FIELD_NUMBER = 11;
    public static final int IMSTATLOGCONFIG_FIELD_NUMBER = 57;
    public static final int IMTRACECONFIG_FIELD_NUMBER = 56;
    public static final int JOINROOM_FIELD_NUMBER = 19;
    /**
     * Fields 101 and 102 lie outside the payload choice, and their tags need two varint bytes
     * because (101 << 3) | 2 = 810 exceeds 127.
     */
    public static final int LT_FIELD_NUMBER = 101;
    public static final int LV_FIELD_NUMBER = 102;
    public static final int MSGREAD_FIELD_NUMBER = 14;
    public static final int MSG_FIELD_NUMBER = 10;
    /**
     * Built on first request in dynamicMethod case 8 under a lock on Packet.class. It is volatile
     * so that a thread seeing a non-null value also sees a fully constructed parser.
     */
    public static volatile Parser<Packet> PARSER = null;
    public static final int PSH_FIELD_NUMBER = 5;
    public static final int QUITROOM_FIELD_NUMBER = 20;
    public static final int RECALLGMSG_FIELD_NUMBER = 13;
    public static final int RECALLMSG_FIELD_NUMBER = 12;
    public static final int RET_FIELD_NUMBER = 3;
    public static final int ROOMMSG_FIELD_NUMBER = 18;
    public static final int SYNC_FIELD_NUMBER = 6;
    /**
     * Payload object for the active case. Its runtime type is fixed by dataCase_, for example
     * ChatMessage when dataCase_ is 10, and every cast in this class relies on that pairing.
     */
    public Object data_;
    /**
     * Field number of the payload in data_, or 0 when no payload is set. Only numbers listed in
     * DataCase are meaningful, because forNumber maps any other value to null.
     */
    public int dataCase_;
    /**
     * Written as field 102 only when non-zero, so a zero value and an absent value look the same
     * on the wire.
     */
    public long lv_;
    /**
     * Starts as the empty string, which writeTo and getSerializedSize treat as unset and skip.
     */
    public String lt_ = "";

    static {
        // Runs once during class initialization, after DEFAULT_INSTANCE has been assigned, because
        // static initializers execute in textual order.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Names the active payload case. Each constant's value is the proto field number stored in
     * dataCase_, and DATA_NOT_SET stands for 0.
     */
    public enum DataCase implements Internal.EnumLite {
        AUTH(1),
        AUTHRET(2),
        RET(3),
        DISCONNECT(4),
        PSH(5),
        SYNC(6),
        ACK(7),
        FIN(8),
        CUSTOMMSG(9),
        MSG(10),
        GMSG(11),
        RECALLMSG(12),
        RECALLGMSG(13),
        MSGREAD(14),
        BADGE(15),
        DELMSG(16),
        DELGMSG(17),
        ROOMMSG(18),
        JOINROOM(19),
        QUITROOM(20),
        DEBUGLOGUPLOAD(50),
        DEBUGLOGCLEAR(51),
        DEBUGLOGTAGADD(52),
        DEBUGLOGTAGCLEAR(53),
        DEBUGLOGPRINT(54),
        DEBUGLOGLEVEL(55),
        IMTRACECONFIG(56),
        IMSTATLOGCONFIG(57),
        DATA_NOT_SET(0);
        
        /**
         * Proto field number for this case, returned by getNumber; it is not the ordinal.
         */
        public final int value;

        private DataCase(int value) {
            this.value = value;
        }

        /**
         * Maps a stored dataCase_ value back to its constant with an explicit switch. Indexing
         * values() would not work because the numbers jump from 20 to 50. For example, 54 yields
         * DEBUGLOGPRINT.
         */
        public static DataCase forNumber(int value) {
            switch (value) {
                case 0:
                    return DATA_NOT_SET;
                case 1:
                    return AUTH;
                case 2:
                    return AUTHRET;
                case 3:
                    return RET;
                case 4:
                    return DISCONNECT;
                case 5:
                    return PSH;
                case 6:
                    return SYNC;
                case 7:
                    return ACK;
                case 8:
                    return FIN;
                case 9:
                    return CUSTOMMSG;
                case 10:
                    return MSG;
                case 11:
                    return GMSG;
                case 12:
                    return RECALLMSG;
                case 13:
                    return RECALLGMSG;
                case 14:
                    return MSGREAD;
                case 15:
                    return BADGE;
                case 16:
                    return DELMSG;
                case 17:
                    return DELGMSG;
                case 18:
                    return ROOMMSG;
                case 19:
                    return JOINROOM;
                case 20:
                    return QUITROOM;
                case 50:
                    return DEBUGLOGUPLOAD;
                case 51:
                    return DEBUGLOGCLEAR;
                case 52:
                    return DEBUGLOGTAGADD;
                case 53:
                    return DEBUGLOGTAGCLEAR;
                case 54:
                    return DEBUGLOGPRINT;
                case 55:
                    return DEBUGLOGLEVEL;
                case 56:
                    return IMTRACECONFIG;
                case 57:
                    return IMSTATLOGCONFIG;
                // Any number not listed, such as 21 to 49 or anything above 57, gives null.
                // Callers that switch on the result must handle this, since a switch on a null
                // enum throws NullPointerException.
                default:
                    return null;
            }
        }

        /**
         * Returns the field number, not the position: DEBUGLOGUPLOAD has ordinal 20 but number 50.
         */
        @Override // Internal.EnumLite
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Returns the shared frozen prototype rather than a new object: no payload, empty lt_ and lv_
     * of zero.
     */
    public static Packet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every builder starts from the empty prototype, so a new builder reports DATA_NOT_SET until
     * one of its setters runs.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    // Maps the ordinal of the requested MethodToInvoke operation to the case handled in dynamicMethod.
    public static class MethodCases {
        /**
         * Sized by the number of MethodToInvoke values. Entries not assigned below stay 0.
         */
        public static final int[] BY_ORDINAL = new int[MethodToInvoke.values().length];

        static {
            // Each entry maps one MethodToInvoke ordinal to a case of dynamicMethod. Ordinal 4
            // maps to case 1, which returns a fresh Packet.
            try {
                BY_ORDINAL[4] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 0 maps to case 2, which answers with DEFAULT_INSTANCE itself.
                BY_ORDINAL[0] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 3 maps to case 3, which takes no action and returns null.
                BY_ORDINAL[3] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 5 maps to case 4, which creates a Builder through its byte-argument
                // constructor.
                BY_ORDINAL[5] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 1 maps to case 5, the field-by-field visit that combines another Packet
                // into this one.
                BY_ORDINAL[1] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 2 maps to case 6, which reads tagged fields from a CodedInputStream into
                // this instance.
                BY_ORDINAL[2] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 6 maps to case 7, which breaks out of the switch and so returns
                // DEFAULT_INSTANCE.
                BY_ORDINAL[6] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                // Ordinal 7 maps to case 8, the lazily created parser.
                BY_ORDINAL[7] = 8;
            } catch (NoSuchFieldError e) {
            }
        }
    }

    /**
     * Mutable front for building a Packet. Each setter first calls copyOnWrite and then delegates
     * to the static setter of the same name. The getters read the wrapped instance without copying
     * it.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Packet, Builder> implements ReceiptOrBuilder {
        /**
         * Starts from the default prototype, so a fresh builder holds no payload, an empty lt_ and
         * a zero lv_.
         */
        public Builder() {
            super(Packet.getDefaultInstance());
        }

        /**
         * Constructor reached from dynamicMethod case 4, which passes (byte) 0; the argument is
         * not used.
         */
        public Builder(byte ignored) {
            this();
        }

        public final Builder setAuth(AuthRequest value) {
            // copyOnWrite must come before the write. It gives the builder its own instance when
            // the current one has already been handed out by build(), so an earlier result is not
            // changed.
            copyOnWrite();
            // Replaces any payload that was already set, whatever its case, because data_ and
            // dataCase_ are overwritten together.
            Packet.setAuth(this.instance, value);
            return this;
        }

        /**
         * Same copy-then-delegate pattern. The badge becomes payload case 15 and displaces any
         * earlier payload.
         */
        public final Builder setBadge(BadgeInfo value) {
            copyOnWrite();
            Packet.setBadge(this.instance, value);
            return this;
        }

        /**
         * Stores the payload under case 9. A null value makes the static setter throw
         * NullPointerException after copyOnWrite has already run.
         */
        public final Builder setCustomMsg(ImMessage2 value) {
            copyOnWrite();
            Packet.setCustomMsg(this.instance, value);
            return this;
        }

        /**
         * Reads without copying. Returns the default ImMessage2 instance, not null, whenever the
         * current case is not 9.
         */
        public final ImMessage2 getCustomMsg() {
            return this.instance.getCustomMsg();
        }

        /**
         * May return null if the wrapped instance holds a case number that DataCase does not list.
         */
        public final DataCase getDataCase() {
            return DataCase.forNumber(this.instance.dataCase_);
        }

        /**
         * Returns the shared default ImMessage when any case other than 11 is active.
         */
        public final ImMessage getGmsg() {
            return this.instance.getGmsg();
        }

        /**
         * The case-10 check happens in Packet.getMsg; every other case yields the default
         * ChatMessage.
         */
        public final ChatMessage getMsg() {
            return this.instance.getMsg();
        }

        /**
         * Stores the HistoryMsgRequest under case 17, which is written with the two-byte tag (17
         * << 3) | 2 = 138.
         */
        public final Builder setDelGmsg(HistoryMsgRequest value) {
            copyOnWrite();
            Packet.setDelGmsg(this.instance, value);
            return this;
        }

        /**
         * Stores the MessageReceipt under case 16, the first case whose tag, (16 << 3) | 2 = 130,
         * needs two varint bytes.
         */
        public final Builder setDelMsg(MessageReceipt value) {
            copyOnWrite();
            Packet.setDelMsg(this.instance, value);
            return this;
        }

        /**
         * Stores the ImMessage under case 11, so getGmsg on this builder returns it immediately
         * afterwards.
         */
        public final Builder setGmsg(ImMessage value) {
            copyOnWrite();
            Packet.setGmsg(this.instance, value);
            return this;
        }

        /**
         * Stores the MessageRead under case 14, which is written with tag (14 << 3) | 2 = 114.
         */
        public final Builder setMsgRead(MessageRead value) {
            copyOnWrite();
            Packet.setMsgRead(this.instance, value);
            return this;
        }

        /**
         * Stores the ChatMessage under case 10. The builder's getMsg returns it until another
         * payload setter runs.
         */
        public final Builder setMsg(ChatMessage value) {
            copyOnWrite();
            Packet.setMsg(this.instance, value);
            return this;
        }

        /**
         * Stores the RoomEvent under case 19, which is written with tag 154.
         */
        public final Builder setJoinRoom(RoomEvent value) {
            copyOnWrite();
            Packet.setJoinRoom(this.instance, value);
            return this;
        }

        /**
         * Stores the RoomMessage under case 20, the highest number in the first block of payload
         * cases.
         */
        public final Builder setQuitRoom(RoomMessage value) {
            copyOnWrite();
            Packet.setQuitRoom(this.instance, value);
            return this;
        }

        /**
         * Stores the ChatMessage2 under case 13, which getRecallGmsg reads back on the built
         * Packet.
         */
        public final Builder setRecallGmsg(ChatMessage2 value) {
            copyOnWrite();
            Packet.setRecallGmsg(this.instance, value);
            return this;
        }

        /**
         * Stores the ChatMessageLite under case 12, which getRecallMsg reads back.
         */
        public final Builder setRecallMsg(ChatMessageLite value) {
            copyOnWrite();
            Packet.setRecallMsg(this.instance, value);
            return this;
        }

        /**
         * Stores the ChatMessage3 under case 18, which getRoomMsg reads back.
         */
        public final Builder setRoomMsg(ChatMessage3 value) {
            copyOnWrite();
            Packet.setRoomMsg(this.instance, value);
            return this;
        }
    }

    /**
     * Stores the value and its case number in one step. This keeps the data_ and dataCase_ pairing
     * that the casts in writeTo, getSerializedSize and the getters depend on.
     */
    public static void setAuth(Packet _this, AuthRequest value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 1;
            return;
        }
        // throw null raises NullPointerException. The null check runs before either field is
        // written, so the instance keeps its previous payload.
        throw null;
    }

    /**
     * Case 9 pairs with the cast to ImMessage2 in writeTo and getCustomMsg.
     */
    public static void setCustomMsg(Packet _this, ImMessage2 value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 9;
            return;
        }
        throw null;
    }

    /**
     * Case 10. getMsg returns this value only while dataCase_ stays 10.
     */
    public static void setMsg(Packet _this, ChatMessage value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 10;
            return;
        }
        throw null;
    }

    /**
     * Any later call to another payload setter replaces this value, after which getGmsg returns
     * the default ImMessage.
     */
    public static void setGmsg(Packet _this, ImMessage value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 11;
            return;
        }
        throw null;
    }

    /**
     * Case 12 pairs with the ChatMessageLite cast in writeTo and getRecallMsg.
     */
    public static void setRecallMsg(Packet _this, ChatMessageLite value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 12;
            return;
        }
        throw null;
    }

    /**
     * Case 13 pairs with the ChatMessage2 cast in writeTo and getRecallGmsg.
     */
    public static void setRecallGmsg(Packet _this, ChatMessage2 value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 13;
            return;
        }
        throw null;
    }

    /**
     * Case 14 pairs with the MessageRead cast in writeTo and getMsgRead.
     */
    public static void setMsgRead(Packet _this, MessageRead value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 14;
            return;
        }
        throw null;
    }

    /**
     * Case 15. A BadgeInfo stored here is serialized as field 15, the last case with a one-byte
     * tag (122).
     */
    public static void setBadge(Packet _this, BadgeInfo value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 15;
            return;
        }
        throw null;
    }

    /**
     * Case 16 pairs with the MessageReceipt cast in writeTo.
     */
    public static void setDelMsg(Packet _this, MessageReceipt value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 16;
            return;
        }
        throw null;
    }

    /**
     * Case 17 pairs with the HistoryMsgRequest cast in writeTo.
     */
    public static void setDelGmsg(Packet _this, HistoryMsgRequest value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 17;
            return;
        }
        throw null;
    }

    /**
     * Case 18 pairs with the ChatMessage3 cast in writeTo and getRoomMsg.
     */
    public static void setRoomMsg(Packet _this, ChatMessage3 value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 18;
            return;
        }
        throw null;
    }

    /**
     * Case 19 pairs with the RoomEvent cast in writeTo.
     */
    public static void setJoinRoom(Packet _this, RoomEvent value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 19;
            return;
        }
        throw null;
    }

    /**
     * Case 20 pairs with the RoomMessage cast in writeTo.
     */
    public static void setQuitRoom(Packet _this, RoomMessage value) {
        if (value != null) {
            _this.data_ = value;
            _this.dataCase_ = 20;
            return;
        }
        throw null;
    }

    /**
     * Parses a complete byte array using the shared prototype as the template. Malformed input
     * raises InvalidProtocolBufferException.
     */
    public static Packet fromBytes(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    /**
     * Never returns null. When another case is active it returns the shared default ChatMessage,
     * so callers must check the case to tell an empty message from an absent one.
     */
    public final ChatMessage getMsg() {
        if (this.dataCase_ == 10) {
            return (ChatMessage) this.data_;
        }
        return ChatMessage.getDefaultInstance();
    }

    /**
     * Returns the default ImMessage unless dataCase_ is 11.
     */
    public final ImMessage getGmsg() {
        if (this.dataCase_ == 11) {
            return (ImMessage) this.data_;
        }
        return ImMessage.getDefaultInstance();
    }

    /**
     * Returns the default ChatMessageLite unless dataCase_ is 12.
     */
    public final ChatMessageLite getRecallMsg() {
        if (this.dataCase_ == 12) {
            return (ChatMessageLite) this.data_;
        }
        return ChatMessageLite.getDefaultInstance();
    }

    /**
     * Returns the default ChatMessage2 unless dataCase_ is 13.
     */
    public final ChatMessage2 getRecallGmsg() {
        if (this.dataCase_ == 13) {
            return (ChatMessage2) this.data_;
        }
        return ChatMessage2.getDefaultInstance();
    }

    /**
     * Returns the default MessageRead unless dataCase_ is 14.
     */
    public final MessageRead getMsgRead() {
        if (this.dataCase_ == 14) {
            return (MessageRead) this.data_;
        }
        return MessageRead.getDefaultInstance();
    }

    /**
     * Returns the default ChatMessage3 unless dataCase_ is 18.
     */
    public final ChatMessage3 getRoomMsg() {
        if (this.dataCase_ == 18) {
            return (ChatMessage3) this.data_;
        }
        return ChatMessage3.getDefaultInstance();
    }

    /**
     * Returns the default ImMessage2 unless dataCase_ is 9.
     */
    public final ImMessage2 getCustomMsg() {
        if (this.dataCase_ == 9) {
            return (ImMessage2) this.data_;
        }
        return ImMessage2.getDefaultInstance();
    }

    /**
     * Emits at most one payload field, followed by lt_ and then lv_, so fields go out in ascending
     * field-number order. The casts assume data_ matches dataCase_.
     */
    @Override // GeneratedMessageLite
    public final void writeTo(CodedOutputStream output) throws IOException {
        // These are independent if statements, but dataCase_ holds a single value, so at most one
        // of them fires. With dataCase_ 0, none fires and only lt_ and lv_ can be written.
        if (this.dataCase_ == 1) {
            output.writeMessage(1, (AuthRequest) this.data_);
        }
        if (this.dataCase_ == 2) {
            output.writeMessage(2, (AuthRetMessage) this.data_);
        }
        if (this.dataCase_ == 3) {
            output.writeMessage(3, (StatusReply) this.data_);
        }
        if (this.dataCase_ == 4) {
            output.writeMessage(4, (DisconnectMessage) this.data_);
        }
        if (this.dataCase_ == 5) {
            output.writeMessage(5, (EmptyMessage) this.data_);
        }
        if (this.dataCase_ == 6) {
            output.writeMessage(6, (ClvsMessage) this.data_);
        }
        if (this.dataCase_ == 7) {
            output.writeMessage(7, (AckMessage) this.data_);
        }
        if (this.dataCase_ == 8) {
            output.writeMessage(8, (VersionMap) this.data_);
        }
        if (this.dataCase_ == 9) {
            output.writeMessage(9, (ImMessage2) this.data_);
        }
        if (this.dataCase_ == 10) {
            output.writeMessage(10, (ChatMessage) this.data_);
        }
        if (this.dataCase_ == 11) {
            output.writeMessage(11, (ImMessage) this.data_);
        }
        if (this.dataCase_ == 12) {
            output.writeMessage(12, (ChatMessageLite) this.data_);
        }
        if (this.dataCase_ == 13) {
            output.writeMessage(13, (ChatMessage2) this.data_);
        }
        if (this.dataCase_ == 14) {
            output.writeMessage(14, (MessageRead) this.data_);
        }
        if (this.dataCase_ == 15) {
            output.writeMessage(15, (BadgeInfo) this.data_);
        }
        if (this.dataCase_ == 16) {
            output.writeMessage(16, (MessageReceipt) this.data_);
        }
        if (this.dataCase_ == 17) {
            output.writeMessage(17, (HistoryMsgRequest) this.data_);
        }
        if (this.dataCase_ == 18) {
            output.writeMessage(18, (ChatMessage3) this.data_);
        }
        if (this.dataCase_ == 19) {
            output.writeMessage(19, (RoomEvent) this.data_);
        }
        if (this.dataCase_ == 20) {
            output.writeMessage(20, (RoomMessage) this.data_);
        }
        // Fields 50 to 57 also use two-byte tags, and the payload is still written before lt_ and
        // lv_.
        if (this.dataCase_ == 50) {
            output.writeMessage(50, (TransferSettings) this.data_);
        }
        if (this.dataCase_ == 51) {
            output.writeMessage(51, (EmptyMessage3) this.data_);
        }
        if (this.dataCase_ == 52) {
            output.writeMessage(52, (TagsConfig) this.data_);
        }
        if (this.dataCase_ == 53) {
            output.writeMessage(53, (EmptyConfig) this.data_);
        }
        if (this.dataCase_ == 54) {
            output.writeMessage(54, (ToggleConfig) this.data_);
        }
        if (this.dataCase_ == 55) {
            output.writeMessage(55, (LevelMessage) this.data_);
        }
        if (this.dataCase_ == 56) {
            output.writeMessage(56, (IntervalReportConfig) this.data_);
        }
        if (this.dataCase_ == 57) {
            output.writeMessage(57, (ReportConfig) this.data_);
        }
        // An empty string counts as unset and is not written, so a reader gets the same empty
        // default back.
        if (!this.lt_.isEmpty()) {
            output.writeString(101, this.lt_);
        }
        // Read once into a local. Zero is omitted, which matches the reader's default of 0.
        long lv = this.lv_;
        if (lv != 0) {
            output.writeInt64(102, lv);
        }
    }

    /**
     * Computes the byte count for the same fields writeTo emits and caches the total. The emit
     * conditions here must match writeTo exactly, or the cached size and the written bytes will
     * differ.
     */
    @Override // GeneratedMessageLite
    public final int getSerializedSize() {
        int size;
        // -1 marks the size as not yet computed. Any other value is returned at once, so the
        // branches below run only on the first call.
        int memoizedSize = this.memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // The first branch initializes size instead of adding to it, which gives 0 when no payload
        // or another case is set. A case-10 payload whose own encoding is 20 bytes costs 1 tag
        // byte, 1 length byte and 20 bytes, which is 22.
        if (this.dataCase_ == 1) {
            size = 0 + CodedOutputStream.computeMessageSize(1, (AuthRequest) this.data_);
        } else {
            size = 0;
        }
        if (this.dataCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (AuthRetMessage) this.data_);
        }
        if (this.dataCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (StatusReply) this.data_);
        }
        if (this.dataCase_ == 4) {
            size += CodedOutputStream.computeMessageSize(4, (DisconnectMessage) this.data_);
        }
        if (this.dataCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(5, (EmptyMessage) this.data_);
        }
        if (this.dataCase_ == 6) {
            size += CodedOutputStream.computeMessageSize(6, (ClvsMessage) this.data_);
        }
        if (this.dataCase_ == 7) {
            size += CodedOutputStream.computeMessageSize(7, (AckMessage) this.data_);
        }
        if (this.dataCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(8, (VersionMap) this.data_);
        }
        if (this.dataCase_ == 9) {
            size += CodedOutputStream.computeMessageSize(9, (ImMessage2) this.data_);
        }
        if (this.dataCase_ == 10) {
            size += CodedOutputStream.computeMessageSize(10, (ChatMessage) this.data_);
        }
        if (this.dataCase_ == 11) {
            size += CodedOutputStream.computeMessageSize(11, (ImMessage) this.data_);
        }
        if (this.dataCase_ == 12) {
            size += CodedOutputStream.computeMessageSize(12, (ChatMessageLite) this.data_);
        }
        if (this.dataCase_ == 13) {
            size += CodedOutputStream.computeMessageSize(13, (ChatMessage2) this.data_);
        }
        if (this.dataCase_ == 14) {
            size += CodedOutputStream.computeMessageSize(14, (MessageRead) this.data_);
        }
        if (this.dataCase_ == 15) {
            size += CodedOutputStream.computeMessageSize(15, (BadgeInfo) this.data_);
        }
        if (this.dataCase_ == 16) {
            size += CodedOutputStream.computeMessageSize(16, (MessageReceipt) this.data_);
        }
        if (this.dataCase_ == 17) {
            size += CodedOutputStream.computeMessageSize(17, (HistoryMsgRequest) this.data_);
        }
        if (this.dataCase_ == 18) {
            size += CodedOutputStream.computeMessageSize(18, (ChatMessage3) this.data_);
        }
        if (this.dataCase_ == 19) {
            size += CodedOutputStream.computeMessageSize(19, (RoomEvent) this.data_);
        }
        if (this.dataCase_ == 20) {
            size += CodedOutputStream.computeMessageSize(20, (RoomMessage) this.data_);
        }
        if (this.dataCase_ == 50) {
            size += CodedOutputStream.computeMessageSize(50, (TransferSettings) this.data_);
        }
        if (this.dataCase_ == 51) {
            size += CodedOutputStream.computeMessageSize(51, (EmptyMessage3) this.data_);
        }
        if (this.dataCase_ == 52) {
            size += CodedOutputStream.computeMessageSize(52, (TagsConfig) this.data_);
        }
        if (this.dataCase_ == 53) {
            size += CodedOutputStream.computeMessageSize(53, (EmptyConfig) this.data_);
        }
        if (this.dataCase_ == 54) {
            size += CodedOutputStream.computeMessageSize(54, (ToggleConfig) this.data_);
        }
        if (this.dataCase_ == 55) {
            size += CodedOutputStream.computeMessageSize(55, (LevelMessage) this.data_);
        }
        if (this.dataCase_ == 56) {
            size += CodedOutputStream.computeMessageSize(56, (IntervalReportConfig) this.data_);
        }
        if (this.dataCase_ == 57) {
            size += CodedOutputStream.computeMessageSize(57, (ReportConfig) this.data_);
        }
        // lt_ = "abc" adds 6: two tag bytes for field 101, one length byte and three UTF-8 bytes.
        if (!this.lt_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(101, this.lt_);
        }
        long lv = this.lv_;
        // lv_ = 1 adds 3: two tag bytes for field 102 and one varint byte. A negative value takes
        // the full ten varint bytes.
        if (lv != 0) {
            size += CodedOutputStream.computeInt64Size(102, lv);
        }
        // Storing the total lets later calls skip all branches. With a 22-byte case-10 payload,
        // lt_ of "abc" and lv_ of 1, the stored total is 31.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Single entry point that the protobuf lite base class calls for instance creation, merging,
     * stream parsing and parser lookup. The operation is chosen through the MethodCases table
     * rather than by the ordinal directly.
     */
    @Override // GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Translates the ordinal through the table. An ordinal whose entry is 0 reaches the
        // default branch.
        switch (MethodCases.BY_ORDINAL[method.ordinal()]) {
            // Returns a new, empty Packet that is separate from DEFAULT_INSTANCE.
            case 1:
                return new Packet();
            // Returns the prototype itself, a non-null answer.
            case 2:
                return DEFAULT_INSTANCE;
            // Takes no action and returns null.
            case 3:
                return null;
            // Returns a builder for this type. The byte argument only selects the second
            // constructor.
            case 4:
                return new Builder((byte) 0);
            // Combines arg1 into this using the visitor in arg0. lt_ and lv_ come first, each
            // passed with a presence flag (non-empty string, non-zero long). The payload is then
            // chosen by the other Packet's case.
            case 5:
                Visitor visitor = (Visitor) arg0;
                Packet packet = (Packet) arg1;
                // The presence flags let the visitor decide which value wins. With
                // MergeFromVisitor.INSTANCE, a non-empty packet.lt_ replaces this one and an empty
                // one leaves it unchanged.
                this.lt_ = visitor.visitString(!this.lt_.isEmpty(), this.lt_, !packet.lt_.isEmpty(), packet.lt_);
                this.lv_ = visitor.visitLong(this.lv_ != 0, this.lv_, packet.lv_ != 0, packet.lv_);
                // Dispatches on the other Packet's case, whose dataCase_ must be a number DataCase
                // lists. forNumber returns null for any other number, and a switch on null throws
                // NullPointerException.
                switch (DataCase.forNumber(packet.dataCase_)) {
                    case AUTH:
                        // The flag tells the visitor whether this already holds the same case, so
                        // two messages of that type can be combined instead of one replacing the
                        // other.
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 1, this.data_, packet.data_);
                        break;
                    case AUTHRET:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 2, this.data_, packet.data_);
                        break;
                    case RET:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 3, this.data_, packet.data_);
                        break;
                    case DISCONNECT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 4, this.data_, packet.data_);
                        break;
                    case PSH:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 5, this.data_, packet.data_);
                        break;
                    case SYNC:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 6, this.data_, packet.data_);
                        break;
                    case ACK:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 7, this.data_, packet.data_);
                        break;
                    case FIN:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 8, this.data_, packet.data_);
                        break;
                    case CUSTOMMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 9, this.data_, packet.data_);
                        break;
                    case MSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 10, this.data_, packet.data_);
                        break;
                    case GMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 11, this.data_, packet.data_);
                        break;
                    case RECALLMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 12, this.data_, packet.data_);
                        break;
                    case RECALLGMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 13, this.data_, packet.data_);
                        break;
                    case MSGREAD:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 14, this.data_, packet.data_);
                        break;
                    case BADGE:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 15, this.data_, packet.data_);
                        break;
                    case DELMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 16, this.data_, packet.data_);
                        break;
                    case DELGMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 17, this.data_, packet.data_);
                        break;
                    case ROOMMSG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 18, this.data_, packet.data_);
                        break;
                    case JOINROOM:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 19, this.data_, packet.data_);
                        break;
                    case QUITROOM:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 20, this.data_, packet.data_);
                        break;
                    case DEBUGLOGUPLOAD:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 50, this.data_, packet.data_);
                        break;
                    case DEBUGLOGCLEAR:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 51, this.data_, packet.data_);
                        break;
                    case DEBUGLOGTAGADD:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 52, this.data_, packet.data_);
                        break;
                    case DEBUGLOGTAGCLEAR:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 53, this.data_, packet.data_);
                        break;
                    case DEBUGLOGPRINT:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 54, this.data_, packet.data_);
                        break;
                    case DEBUGLOGLEVEL:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 55, this.data_, packet.data_);
                        break;
                    case IMTRACECONFIG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 56, this.data_, packet.data_);
                        break;
                    case IMSTATLOGCONFIG:
                        this.data_ = visitor.visitOneofMessage(this.dataCase_ == 57, this.data_, packet.data_);
                        break;
                    // The other Packet has no payload. The visitor is told whether this one has a
                    // payload, and data_ is left as it is.
                    case DATA_NOT_SET:
                        visitor.visitOneofNotSet(this.dataCase_ != 0);
                        break;
                }
                // dataCase_ is copied only for the visitor MergeFromVisitor.INSTANCE, and only when packet has a
                // payload. In every other path this keeps its own case number.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    int otherCase = packet.dataCase_;
                    if (otherCase != 0) {
                        this.dataCase_ = otherCase;
                    }
                }
                // Returns this, which now holds the combined fields.
                return this;
            // Reads tagged fields from the stream in arg0 into this until end of input or an
            // end-group tag. arg1 is the extension registry passed to each nested readMessage.
            case 6:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                // The loop ends on tag 0, which readTag returns at end of input, or when skipField
                // reports an end-group tag.
                boolean done = false;
                while (!done) {
                    try {
                        // A tag packs the field number and wire type as (number << 3) | type.
                        // Every payload tag here has type 2 (length-delimited), so field 1 is 10,
                        // field 20 is 162 and field 50 is 402.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Field 1: (1 << 3) | 2 = 10.
                            case 10: {
                                AuthRequest.Builder subBuilder = null;
                                // If the same case is already set, its current message is kept in
                                // a builder so that the newly read message can be folded into it.
                                // With a different case or no case, the new message simply
                                // replaces data_.
                                if (this.dataCase_ == 1) {
                                    subBuilder = (AuthRequest.Builder) ((AuthRequest) this.data_).toBuilder();
                                }
                                // Reads the length-prefixed nested message with that type's own
                                // parser, passing extensionRegistry through.
                                this.data_ = input.readMessage(AuthRequest.parser(), extensionRegistry);
                                // Folds the newly read message into the earlier one, so two
                                // occurrences of field 1 in the stream combine into one
                                // AuthRequest instead of the second replacing the first.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AuthRequest) this.data_);
                                    // buildPartial does not check required fields, so an
                                    // incomplete nested message is kept as it is.
                                    this.data_ = subBuilder.buildPartial();
                                }
                                // Set only after the message has been read. If readMessage throws,
                                // neither data_ nor dataCase_ has changed yet.
                                this.dataCase_ = 1;
                                break;
                            }
                            // Field 2: (2 << 3) | 2 = 18, with the same combine-or-replace steps
                            // as field 1.
                            case 18: {
                                AuthRetMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 2) {
                                    subBuilder = (AuthRetMessage.Builder) ((AuthRetMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(AuthRetMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AuthRetMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 2;
                                break;
                            }
                            // Field 3, tag 26. This type's parser is obtained through getParser()
                            // rather than parser().
                            case 26: {
                                StatusReply.Builder subBuilder = null;
                                if (this.dataCase_ == 3) {
                                    subBuilder = (StatusReply.Builder) ((StatusReply) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(StatusReply.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((StatusReply) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 3;
                                break;
                            }
                            case 34: {
                                DisconnectMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 4) {
                                    subBuilder = (DisconnectMessage.Builder) ((DisconnectMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(DisconnectMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((DisconnectMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 4;
                                break;
                            }
                            case 42: {
                                EmptyMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 5) {
                                    subBuilder = (EmptyMessage.Builder) ((EmptyMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(EmptyMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 5;
                                break;
                            }
                            // Field 6, tag 50, whose parser is also obtained through getParser().
                            case 50: {
                                ClvsMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 6) {
                                    subBuilder = (ClvsMessage.Builder) ((ClvsMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ClvsMessage.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ClvsMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 6;
                                break;
                            }
                            case 58: {
                                AckMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 7) {
                                    subBuilder = (AckMessage.Builder) ((AckMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(AckMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((AckMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 7;
                                break;
                            }
                            case 66: {
                                VersionMap.Builder subBuilder = null;
                                if (this.dataCase_ == 8) {
                                    subBuilder = (VersionMap.Builder) ((VersionMap) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(VersionMap.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((VersionMap) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 8;
                                break;
                            }
                            case 74: {
                                ImMessage2.Builder subBuilder = null;
                                if (this.dataCase_ == 9) {
                                    subBuilder = (ImMessage2.Builder) ((ImMessage2) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ImMessage2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImMessage2) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 9;
                                break;
                            }
                            case 82: {
                                ChatMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 10) {
                                    subBuilder = (ChatMessage.Builder) ((ChatMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ChatMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChatMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 10;
                                break;
                            }
                            case 90: {
                                ImMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 11) {
                                    subBuilder = (ImMessage.Builder) ((ImMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ImMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ImMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 11;
                                break;
                            }
                            case 98: {
                                ChatMessageLite.Builder subBuilder = null;
                                if (this.dataCase_ == 12) {
                                    subBuilder = (ChatMessageLite.Builder) ((ChatMessageLite) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ChatMessageLite.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChatMessageLite) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 12;
                                break;
                            }
                            case 106: {
                                ChatMessage2.Builder subBuilder = null;
                                if (this.dataCase_ == 13) {
                                    subBuilder = (ChatMessage2.Builder) ((ChatMessage2) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ChatMessage2.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChatMessage2) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 13;
                                break;
                            }
                            case 114: {
                                MessageRead.Builder subBuilder = null;
                                if (this.dataCase_ == 14) {
                                    subBuilder = (MessageRead.Builder) ((MessageRead) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(MessageRead.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MessageRead) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 14;
                                break;
                            }
                            case 122: {
                                BadgeInfo.Builder subBuilder = null;
                                if (this.dataCase_ == 15) {
                                    subBuilder = (BadgeInfo.Builder) ((BadgeInfo) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(BadgeInfo.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((BadgeInfo) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 15;
                                break;
                            }
                            // Field 16, tag 130, the first payload field whose tag is read as two
                            // varint bytes.
                            case 130: {
                                MessageReceipt.Builder subBuilder = null;
                                if (this.dataCase_ == 16) {
                                    subBuilder = (MessageReceipt.Builder) ((MessageReceipt) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(MessageReceipt.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((MessageReceipt) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 16;
                                break;
                            }
                            case 138: {
                                HistoryMsgRequest.Builder subBuilder = null;
                                if (this.dataCase_ == 17) {
                                    subBuilder = (HistoryMsgRequest.Builder) ((HistoryMsgRequest) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(HistoryMsgRequest.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((HistoryMsgRequest) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 17;
                                break;
                            }
                            case 146: {
                                ChatMessage3.Builder subBuilder = null;
                                if (this.dataCase_ == 18) {
                                    subBuilder = (ChatMessage3.Builder) ((ChatMessage3) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ChatMessage3.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ChatMessage3) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 18;
                                break;
                            }
                            case 154: {
                                RoomEvent.Builder subBuilder = null;
                                if (this.dataCase_ == 19) {
                                    subBuilder = (RoomEvent.Builder) ((RoomEvent) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(RoomEvent.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RoomEvent) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 19;
                                break;
                            }
                            case 162: {
                                RoomMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 20) {
                                    subBuilder = (RoomMessage.Builder) ((RoomMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(RoomMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((RoomMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 20;
                                break;
                            }
                            // Field 50: (50 << 3) | 2 = 402. Field numbers 21 to 49 have no case
                            // here and fall through to default.
                            case 402: {
                                TransferSettings.Builder subBuilder = null;
                                if (this.dataCase_ == 50) {
                                    subBuilder = (TransferSettings.Builder) ((TransferSettings) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(TransferSettings.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TransferSettings) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 50;
                                break;
                            }
                            case 410: {
                                EmptyMessage3.Builder subBuilder = null;
                                if (this.dataCase_ == 51) {
                                    subBuilder = (EmptyMessage3.Builder) ((EmptyMessage3) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(EmptyMessage3.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyMessage3) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 51;
                                break;
                            }
                            case 418: {
                                TagsConfig.Builder subBuilder = null;
                                if (this.dataCase_ == 52) {
                                    subBuilder = (TagsConfig.Builder) ((TagsConfig) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(TagsConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((TagsConfig) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 52;
                                break;
                            }
                            case 426: {
                                EmptyConfig.Builder subBuilder = null;
                                if (this.dataCase_ == 53) {
                                    subBuilder = (EmptyConfig.Builder) ((EmptyConfig) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(EmptyConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((EmptyConfig) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 53;
                                break;
                            }
                            case 434: {
                                ToggleConfig.Builder subBuilder = null;
                                if (this.dataCase_ == 54) {
                                    subBuilder = (ToggleConfig.Builder) ((ToggleConfig) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ToggleConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ToggleConfig) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 54;
                                break;
                            }
                            case 442: {
                                LevelMessage.Builder subBuilder = null;
                                if (this.dataCase_ == 55) {
                                    subBuilder = (LevelMessage.Builder) ((LevelMessage) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(LevelMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((LevelMessage) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 55;
                                break;
                            }
                            case 450: {
                                IntervalReportConfig.Builder subBuilder = null;
                                if (this.dataCase_ == 56) {
                                    subBuilder = (IntervalReportConfig.Builder) ((IntervalReportConfig) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(IntervalReportConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((IntervalReportConfig) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 56;
                                break;
                            }
                            // Field 57, tag 458, the highest payload case.
                            case 458: {
                                ReportConfig.Builder subBuilder = null;
                                if (this.dataCase_ == 57) {
                                    subBuilder = (ReportConfig.Builder) ((ReportConfig) this.data_).toBuilder();
                                }
                                this.data_ = input.readMessage(ReportConfig.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom((ReportConfig) this.data_);
                                    this.data_ = subBuilder.buildPartial();
                                }
                                this.dataCase_ = 57;
                                break;
                            }
                            // Field 101 with wire type 2: (101 << 3) | 2 = 810. The string must be
                            // valid UTF-8, or reading throws InvalidProtocolBufferException. A
                            // later occurrence replaces an earlier one.
                            case 810:
                                this.lt_ = input.readStringRequireUtf8();
                                break;
                            // Field 102 with wire type 0 (varint): (102 << 3) | 0 = 816. The last
                            // occurrence wins.
                            case 816:
                                this.lv_ = input.readInt64();
                                break;
                            // Unknown tags are skipped, including a known field number sent with
                            // an unexpected wire type, such as field 1 as a varint (tag 8).
                            // skipField returns false on an end-group tag, which stops the loop.
                            default:
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled Packet to the exception and wraps it in
                        // RuntimeException, because dynamicMethod declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become InvalidProtocolBufferException carrying the
                        // original message text, and are then wrapped the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable th) {
                        // Errors and other unchecked exceptions pass through unchanged.
                        throw th;
                    }
                }
                // Leaves the switch for the final return of DEFAULT_INSTANCE. The parsed data
                // lives in this, not in the returned value.
                break;
            // Takes no action and falls through to the final return of DEFAULT_INSTANCE.
            case 7:
                break;
            case 8:
                // Double-checked locking. The unsynchronized read avoids the lock once PARSER is
                // set, and the second check inside the lock stops two threads that both saw null
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (Packet.class) {
                        if (PARSER == null) {
                            // The parser is tied to DEFAULT_INSTANCE, which serves as the template
                            // for the Packets it fills.
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            // Reached for any ordinal whose table entry is 0.
            default:
                throw new UnsupportedOperationException();
        }
        // Shared return for cases 6 and 7, which break out of the switch instead of returning.
        return DEFAULT_INSTANCE;
    }
}
