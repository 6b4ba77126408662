/*
 * Holds one message record for the protobuf lite runtime: at most one payload out of seven nested
 * message types (tracked together by dataCase_ and data_), the scalars id_, time_, fr_, to_ and
 * atType_, a repeated string list and two string-to-string maps. Static mutators change an
 * instance in place, and the nested Builder calls copyOnWrite before delegating to them, so it
 * works on its own copy. writeTo and getSerializedSize walk the fields in the same order and skip
 * default values. dynamicMethod serves the runtime's generic requests, such as merging, parsing
 * from a CodedInputStream, freezing collections and supplying the parser. One frozen
 * DEFAULT_INSTANCE backs builders, the parser and default lookups.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.AbstractMessageLite;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ImMessage extends GeneratedMessageLite<ImMessage, ImMessage.Builder>
	implements ExtraOrBuilder {
	/**
	 * Field numbers as used on the wire; a tag is the number times 8 plus the wire type, e.g. ID
	 * 51 with length-delimited type 2 gives 51*8+2 = 410, the value matched in the parse loop.
	 */
	public static final int ATLIST_FIELD_NUMBER = 56;
	public static final int ATTYPE_FIELD_NUMBER = 55;
	public static final int AUDIO_FIELD_NUMBER = 4;
	public static final int EXTRA_FIELD_NUMBER = 100;
	public static final int FILE_FIELD_NUMBER = 6;
	public static final int FR_FIELD_NUMBER = 53;
	public static final int ID_FIELD_NUMBER = 51;
	public static final int IMAGE_FIELD_NUMBER = 3;
	public static final int INTEREXTRA_FIELD_NUMBER = 101;
	public static final int LOCATION_FIELD_NUMBER = 7;
	public static final int RAW_FIELD_NUMBER = 1;
	public static final int TEXT_FIELD_NUMBER = 2;
	public static final int TIME_FIELD_NUMBER = 52;
	public static final int TO_FIELD_NUMBER = 54;
	public static final int VIDEO_FIELD_NUMBER = 5;
	/**
	 * Created and frozen in the static block; newBuilder, parser() and getDefaultInstance all
	 * start from it.
	 */
	public static final ImMessage DEFAULT_INSTANCE;
	/**
	 * Built lazily under the class lock in dynamicMethod; volatile so a thread that sees it
	 * non-null also sees it fully built.
	 */
	public static volatile Parser<ImMessage> PARSER;
	/**
	 * Keeps the enum number rather than the constant, so a number read from the wire that AtType
	 * does not know is kept as is.
	 */
	public int atType_;
	/**
	 * Only touched by the merge path, which ORs in the other message's bits.
	 */
	public int bitField0_;
	/**
	 * Selects what data_ holds: 1 to 7 match RAW to LOCATION in DataCase, and 0 means no payload,
	 * in which case data_ is not read.
	 */
	public int dataCase_ = 0;
	/**
	 * Payload for the current dataCase_; the setters and the parser always assign it together with
	 * dataCase_.
	 */
	public Object data_;
	/**
	 * Starts as the shared empty map; getMutableExtraMap and the parser swap in a mutable copy
	 * before the first write.
	 */
	public MapFieldLite<String, String> extra_ = MapFieldLite.emptyMapField();
	public Internal.ProtobufList<String> atList_ = GeneratedMessageLite.emptyProtobufList();
	public String fr_ = "";
	public String id_ = "";
	public MapFieldLite<String, String> interExtra_ = MapFieldLite.emptyMapField();
	public String to_ = "";
	public long time_;

	static {
		// Frozen at class load so its empty list and maps cannot be changed through it.
		ImMessage imMessage = new ImMessage();
		DEFAULT_INSTANCE = imMessage;
		imMessage.makeImmutable();
	}

	/**
	 * Appends in place; a frozen list, such as the shared empty one, is first replaced by a
	 * mutable copy, so the caller must own imMessage, as the builder does after copyOnWrite.
	 */
	public static void addAllAtList(ImMessage imMessage, Iterable iterable) {
		Internal.ProtobufList<String> atList = imMessage.atList_;
		if (!atList.isModifiable()) {
			imMessage.atList_ = GeneratedMessageLite.mutableCopy(atList);
		}
		AbstractMessageLite.addAll(iterable, imMessage.atList_);
	}

	/**
	 * Each mutator calls copyOnWrite first so the builder holds its own instance, then delegates
	 * to the matching static method, which applies the null checks and payload rules.
	 */
	public static final class Builder extends GeneratedMessageLite.Builder<ImMessage, ImMessage.Builder>
			implements ExtraOrBuilder {
		public Builder() {
			super(ImMessage.getDefaultInstance());
		}

		/**
		 * Overload with an unused byte; dynamicMethod calls it when the runtime asks for a new
		 * builder.
		 */
		public Builder(byte unused) {
			this();
		}

		public final com.galravan.photon.im.message.ImMessage.Builder addAllAtList(Iterable<String> iterable) {
			copyOnWrite();
			ImMessage.addAllAtList(this.instance, iterable);
			return this;
		}

		/**
		 * Read-only view of the builder's current map; changes go through putInterExtra or
		 * putAllInterExtra.
		 */
		public final Map<String, String> getInterExtraMap() {
			return Collections.unmodifiableMap(Collections.unmodifiableMap(this.instance.interExtra_));
		}

		/**
		 * Copies every pair of map into extra_, replacing values for keys already present.
		 */
		public final com.galravan.photon.im.message.ImMessage.Builder putAllExtra(Map<String, String> map) {
			copyOnWrite();
			ImMessage.getMutableExtraMap(this.instance).putAll(map);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder putAllInterExtra(Map<String, String> map) {
			copyOnWrite();
			ImMessage.getMutableInterExtraMap(this.instance).putAll(map);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setAtType(AtType atType) {
			copyOnWrite();
			ImMessage.setAtType(this.instance, atType);
			return this;
		}

		/**
		 * Setting any payload replaces whatever payload was held before, since all seven share
		 * data_.
		 */
		public final com.galravan.photon.im.message.ImMessage.Builder setAudio(AudioMessage audio) {
			copyOnWrite();
			ImMessage.setAudio(this.instance, audio);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setFile(FileInfo file) {
			copyOnWrite();
			ImMessage.setFile(this.instance, file);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setFr(String fr) {
			copyOnWrite();
			ImMessage.setFr(this.instance, fr);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setId(String id) {
			copyOnWrite();
			ImMessage.setId(this.instance, id);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setImage(ImageInfo image) {
			copyOnWrite();
			ImMessage.setImage(this.instance, image);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setLocation(Location2 location) {
			copyOnWrite();
			ImMessage.setLocation(this.instance, location);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setRaw(DataPacket raw) {
			copyOnWrite();
			ImMessage.setRaw(this.instance, raw);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setText(TextMessage text) {
			copyOnWrite();
			ImMessage.setText(this.instance, text);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setTime(long time) {
			copyOnWrite();
			ImMessage.setTime(this.instance, time);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setTo(String to) {
			copyOnWrite();
			ImMessage.setTo(this.instance, to);
			return this;
		}

		public final com.galravan.photon.im.message.ImMessage.Builder setVideo(VideoMessage video) {
			copyOnWrite();
			ImMessage.setVideo(this.instance, video);
			return this;
		}

		/**
		 * Adds or replaces one pair; a repeated key keeps only the last value.
		 */
		public final com.galravan.photon.im.message.ImMessage.Builder putInterExtra(String key, String value) {
			copyOnWrite();
			ImMessage.getMutableInterExtraMap(this.instance).put(key, value);
			return this;
		}
	}

	/**
	 * Builder seeded from the empty default instance.
	 */
	public static com.galravan.photon.im.message.ImMessage.Builder newBuilder() {
		return DEFAULT_INSTANCE.toBuilder();
	}

	/**
	 * Writes in place with no check; 0 counts as unset and is left out when serialized.
	 */
	public static void setTime(com.galravan.photon.im.message.ImMessage imMessage, long time) {
		imMessage.time_ = time;
	}

	/**
	 * Writes fields in ascending field number. At most one payload is written because dataCase_
	 * holds a single case, and empty strings, time 0 and AtTypeDefault are skipped, so a message
	 * holding only defaults writes no bytes.
	 */
	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		if (this.dataCase_ == 1) {
			output.writeMessage(1, (DataPacket) this.data_);
		}
		if (this.dataCase_ == 2) {
			output.writeMessage(2, (TextMessage) this.data_);
		}
		if (this.dataCase_ == 3) {
			output.writeMessage(3, (ImageInfo) this.data_);
		}
		if (this.dataCase_ == 4) {
			output.writeMessage(4, (AudioMessage) this.data_);
		}
		if (this.dataCase_ == 5) {
			output.writeMessage(5, (VideoMessage) this.data_);
		}
		if (this.dataCase_ == 6) {
			output.writeMessage(6, (FileInfo) this.data_);
		}
		if (this.dataCase_ == 7) {
			output.writeMessage(7, (Location2) this.data_);
		}
		if (!this.id_.isEmpty()) {
			output.writeString(51, this.id_);
		}
		long time = this.time_;
		if (time != 0) {
			output.writeInt64(52, time);
		}
		if (!this.fr_.isEmpty()) {
			output.writeString(53, this.fr_);
		}
		if (!this.to_.isEmpty()) {
			output.writeString(54, this.to_);
		}
		if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
			output.writeInt32(55, this.atType_);
		}
		// Each element is written as its own field 56 entry in list order, so duplicates and empty
		// strings are kept.
		int i = 0;
		while (i < this.atList_.size()) {
			output.writeString(56, this.atList_.get(i));
			i++;
		}
		// Each pair becomes a nested entry message under field 100 with key and value as its
		// fields; the map's iteration order decides the byte order.
		for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
			ExtraDefaultEntry.entry.serializeTo(output, 100, entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, String> entry : this.interExtra_.entrySet()) {
			InterExtraDefaultEntry.entry.serializeTo(output, 101, entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Null is rejected because throw null raises NullPointerException; an empty string is accepted
	 * but then counts as unset when writing.
	 */
	public static void setId(com.galravan.photon.im.message.ImMessage imMessage, String id) {
		if (id != null) {
			imMessage.id_ = id;
		} else {
			throw null;
		}
	}

	public static com.galravan.photon.im.message.ImMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns the live map, first replacing a frozen one with a mutable copy; callers write
	 * through the result, so they must own imMessage.
	 */
	public static Map getMutableExtraMap(com.galravan.photon.im.message.ImMessage imMessage) {
		if (!imMessage.extra_.isMutable()) {
			imMessage.extra_ = imMessage.extra_.mutableCopy();
		}
		return imMessage.extra_;
	}

	public static void setFr(com.galravan.photon.im.message.ImMessage imMessage, String fr) {
		if (fr != null) {
			imMessage.fr_ = fr;
		} else {
			throw null;
		}
	}

	/**
	 * Same parser object that dynamicMethod creates lazily.
	 */
	public static Parser<com.galravan.photon.im.message.ImMessage> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	/**
	 * Stores atType.getNumber(); AtTypeDefault stores 0, which writeTo omits.
	 */
	public static void setAtType(com.galravan.photon.im.message.ImMessage imMessage, AtType atType) {
		if (atType != null) {
			imMessage.atType_ = atType.getNumber();
		} else {
			throw null;
		}
	}

	/**
	 * Like the other payload setters: null throws NullPointerException, otherwise data_ and
	 * dataCase_ are set together, dropping any other payload.
	 */
	public static void setAudio(com.galravan.photon.im.message.ImMessage imMessage, AudioMessage audio) {
		if (audio != null) {
			imMessage.data_ = audio;
			imMessage.dataCase_ = 4;
			return;
		}
		throw null;
	}

	/**
	 * Same copy-before-write rule as getMutableExtraMap, for interExtra_.
	 */
	public static Map getMutableInterExtraMap(com.galravan.photon.im.message.ImMessage imMessage) {
		if (!imMessage.interExtra_.isMutable()) {
			imMessage.interExtra_ = imMessage.interExtra_.mutableCopy();
		}
		return imMessage.interExtra_;
	}

	public static void setTo(com.galravan.photon.im.message.ImMessage imMessage, String to) {
		if (to != null) {
			imMessage.to_ = to;
		} else {
			throw null;
		}
	}

	/**
	 * Must count exactly the bytes writeTo emits, field by field in the same order; the result is
	 * cached in memoizedSerializedSize, where -1 means not yet computed, so it is worked out once
	 * per instance.
	 */
	@Override
	public final int getSerializedSize() {
		int memoized = this.memoizedSerializedSize;
		if (memoized != -1) {
			return memoized;
		}
		// Starts the sum with the first payload case; the later checks add at most one more
		// payload because only one case can match.
		int size = this.dataCase_ == 1 ? CodedOutputStream.computeMessageSize(1, (DataPacket) this.data_) + 0 : 0;
		if (this.dataCase_ == 2) {
			size += CodedOutputStream.computeMessageSize(2, (TextMessage) this.data_);
		}
		if (this.dataCase_ == 3) {
			size += CodedOutputStream.computeMessageSize(3, (ImageInfo) this.data_);
		}
		if (this.dataCase_ == 4) {
			size += CodedOutputStream.computeMessageSize(4, (AudioMessage) this.data_);
		}
		if (this.dataCase_ == 5) {
			size += CodedOutputStream.computeMessageSize(5, (VideoMessage) this.data_);
		}
		if (this.dataCase_ == 6) {
			size += CodedOutputStream.computeMessageSize(6, (FileInfo) this.data_);
		}
		if (this.dataCase_ == 7) {
			size += CodedOutputStream.computeMessageSize(7, (Location2) this.data_);
		}
		if (!this.id_.isEmpty()) {
			size += CodedOutputStream.computeStringSize(51, this.id_);
		}
		long time = this.time_;
		if (time != 0) {
			size += CodedOutputStream.computeInt64Size(52, time);
		}
		if (!this.fr_.isEmpty()) {
			size += CodedOutputStream.computeStringSize(53, this.fr_);
		}
		if (!this.to_.isEmpty()) {
			size += CodedOutputStream.computeStringSize(54, this.to_);
		}
		if (this.atType_ != AtType.AtTypeDefault.getNumber()) {
			size += CodedOutputStream.computeEnumSize(55, this.atType_);
		}
		// Strings are sized without tags here, e.g. "a" and "bc" cost 2 and 3 bytes (length byte
		// plus text), and with 2*2 tag bytes added below the list totals 9.
		int atListSize = 0;
		for (int i = 0; i < this.atList_.size(); i++) {
			atListSize += CodedOutputStream.computeStringSizeNoTag(this.atList_.get(i));
		}
		// each atList entry carries a two-byte tag for field 56
		int total = size + atListSize + (this.atList_.size() * 2);
		// Each pair is sized as a nested entry message under its field number, matching
		// serializeTo in writeTo.
		for (Map.Entry<String, String> entry : this.extra_.entrySet()) {
			total += ExtraDefaultEntry.entry.computeMessageSize(100, entry.getKey(), entry.getValue());
		}
		for (Map.Entry<String, String> entry : this.interExtra_.entrySet()) {
			total += InterExtraDefaultEntry.entry.computeMessageSize(101, entry.getKey(), entry.getValue());
		}
		this.memoizedSerializedSize = total;
		return total;
	}

	/**
	 * Starts from the default instance and merges imMessage in, giving a builder that holds its
	 * fields.
	 */
	public static com.galravan.photon.im.message.ImMessage.Builder newBuilderFrom(com.galravan.photon.im.message.ImMessage imMessage) {
		return (com.galravan.photon.im.message.ImMessage.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(imMessage);
	}

	public static void setFile(com.galravan.photon.im.message.ImMessage imMessage, FileInfo file) {
		if (file != null) {
			imMessage.data_ = file;
			imMessage.dataCase_ = 6;
			return;
		}
		throw null;
	}

	public static void setImage(com.galravan.photon.im.message.ImMessage imMessage, ImageInfo image) {
		if (image != null) {
			imMessage.data_ = image;
			imMessage.dataCase_ = 3;
			return;
		}
		throw null;
	}

	public static void setLocation(com.galravan.photon.im.message.ImMessage imMessage, Location2 location) {
		if (location != null) {
			imMessage.data_ = location;
			imMessage.dataCase_ = 7;
			return;
		}
		throw null;
	}

	/**
	 * Field 1 payload; same null and replacement rules as the other payload setters.
	 */
	public static void setRaw(com.galravan.photon.im.message.ImMessage imMessage, DataPacket raw) {
		if (raw != null) {
			imMessage.data_ = raw;
			imMessage.dataCase_ = 1;
			return;
		}
		throw null;
	}

	public static void setText(com.galravan.photon.im.message.ImMessage imMessage, TextMessage text) {
		if (text != null) {
			imMessage.data_ = text;
			imMessage.dataCase_ = 2;
			return;
		}
		throw null;
	}

	public static void setVideo(com.galravan.photon.im.message.ImMessage imMessage, VideoMessage video) {
		if (video != null) {
			imMessage.data_ = video;
			imMessage.dataCase_ = 5;
			return;
		}
		throw null;
	}

	/**
	 * Single entry point the runtime calls for generic work; the branch is chosen by the
	 * selector's ordinal, and arg0 and arg1 mean different things in each branch. Branches that
	 * break out of the switch end by returning DEFAULT_INSTANCE.
	 */
	@Override
	public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
		boolean sameCase = true;
		// dispatch on the ordinal of the library's method-selector enum
		switch (method.ordinal()) {
			case 0:
				return DEFAULT_INSTANCE;
			// Combines with another message through the given visitor: each scalar passes whether
			// it is non-default in this and in other, so the visitor can choose which value to
			// keep; the list and maps are passed whole.
			case 1:
				Visitor visitor = (Visitor) arg0;
				com.galravan.photon.im.message.ImMessage other = (com.galravan.photon.im.message.ImMessage) arg1;
				this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, !other.id_.isEmpty(), other.id_);
				this.time_ = visitor.visitLong(this.time_ != 0, this.time_, other.time_ != 0, other.time_);
				this.fr_ = visitor.visitString(!this.fr_.isEmpty(), this.fr_, !other.fr_.isEmpty(), other.fr_);
				this.to_ = visitor.visitString(!this.to_.isEmpty(), this.to_, !other.to_.isEmpty(), other.to_);
				this.atType_ = visitor.visitInt(this.atType_ != 0, this.atType_, other.atType_ != 0, other.atType_);
				this.atList_ = visitor.visitList(this.atList_, other.atList_);
				this.extra_ = visitor.visitMap(this.extra_, other.extra_);
				this.interExtra_ = visitor.visitMap(this.interExtra_, other.interExtra_);
				// The payload is handled by other's case; sameCase tells the visitor whether this
				// already holds the same kind, so the two payloads can be combined instead of one
				// replacing the other.
				switch (DataCase.forNumber(other.dataCase_)) {
					case RAW:
						if (this.dataCase_ != 1) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case TEXT:
						if (this.dataCase_ != 2) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case IMAGE:
						if (this.dataCase_ != 3) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case AUDIO:
						if (this.dataCase_ != 4) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case VIDEO:
						if (this.dataCase_ != 5) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case FILE:
						if (this.dataCase_ != 6) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case LOCATION:
						if (this.dataCase_ != 7) {
							sameCase = false;
						}
						this.data_ = visitor.visitOneofMessage(sameCase, this.data_, other.data_);
						break;
					case DATA_NOT_SET:
						if (this.dataCase_ == 0) {
							sameCase = false;
						}
						visitor.visitOneofNotSet(sameCase);
						break;
				}
				// Only a merge copies other's payload case and bits; a case of 0 in other leaves
				// this one's case unchanged.
				if (visitor == MergeFromVisitor.INSTANCE) {
					int otherCase = other.dataCase_;
					if (otherCase != 0) {
						this.dataCase_ = otherCase;
					}
					this.bitField0_ |= other.bitField0_;
				}
				return this;
			// Reads fields into this instance until tag 0 (end of input) or a tag that skipField
			// reports as ending the group; e.g. 450 = 56*8+2 is one atList string and 416 = 52*8+0
			// is the varint time.
			case 2:
				CodedInputStream input = (CodedInputStream) arg0;
				ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
				boolean done = false;
				while (!done) {
					try {
						int t = input.readTag();
						if (t != 0) {
							if (t == 10) {
								// When the stream repeats the payload kind already held, the old
								// value is merged with the one just read; a different kind simply
								// replaces data_.
								DataPacket.Builder rawBuilder = this.dataCase_ == 1 ? (DataPacket.Builder) ((DataPacket) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(DataPacket.parser(), registry);
								if (rawBuilder != null) {
									rawBuilder.mergeFrom((DataPacket) this.data_);
									this.data_ = rawBuilder.buildPartial();
								}
								this.dataCase_ = 1;
							} else if (t == 18) {
								TextMessage.Builder textBuilder = this.dataCase_ == 2 ? (TextMessage.Builder) ((TextMessage) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(TextMessage.parser(), registry);
								if (textBuilder != null) {
									textBuilder.mergeFrom((TextMessage) this.data_);
									this.data_ = textBuilder.buildPartial();
								}
								this.dataCase_ = 2;
							} else if (t == 26) {
								ImageInfo.Builder imageBuilder = this.dataCase_ == 3 ? (ImageInfo.Builder) ((ImageInfo) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(ImageInfo.parser(), registry);
								if (imageBuilder != null) {
									imageBuilder.mergeFrom((ImageInfo) this.data_);
									this.data_ = imageBuilder.buildPartial();
								}
								this.dataCase_ = 3;
							} else if (t == 34) {
								AudioMessage.Builder audioBuilder = this.dataCase_ == 4 ? (AudioMessage.Builder) ((AudioMessage) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(AudioMessage.parser(), registry);
								if (audioBuilder != null) {
									audioBuilder.mergeFrom((AudioMessage) this.data_);
									this.data_ = audioBuilder.buildPartial();
								}
								this.dataCase_ = 4;
							} else if (t == 42) {
								VideoMessage.Builder videoBuilder = this.dataCase_ == 5 ? (VideoMessage.Builder) ((VideoMessage) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(VideoMessage.parser(), registry);
								if (videoBuilder != null) {
									videoBuilder.mergeFrom((VideoMessage) this.data_);
									this.data_ = videoBuilder.buildPartial();
								}
								this.dataCase_ = 5;
							} else if (t == 50) {
								FileInfo.Builder fileBuilder = this.dataCase_ == 6 ? (FileInfo.Builder) ((FileInfo) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(FileInfo.parser(), registry);
								if (fileBuilder != null) {
									fileBuilder.mergeFrom((FileInfo) this.data_);
									this.data_ = fileBuilder.buildPartial();
								}
								this.dataCase_ = 6;
							} else if (t == 58) {
								Location2.Builder locationBuilder = this.dataCase_ == 7 ? (Location2.Builder) ((Location2) this.data_).toBuilder() : null;
								this.data_ = input.readMessage(Location2.parser(), registry);
								if (locationBuilder != null) {
									locationBuilder.mergeFrom((Location2) this.data_);
									this.data_ = locationBuilder.buildPartial();
								}
								this.dataCase_ = 7;
							} else if (t == 410) {
								// A later occurrence of a scalar overwrites the earlier one; the
								// string must be valid UTF-8 or parsing fails.
								this.id_ = input.readStringRequireUtf8();
							} else if (t == 416) {
								this.time_ = input.readInt64();
							} else if (t == 426) {
								this.fr_ = input.readStringRequireUtf8();
							} else if (t == 434) {
								this.to_ = input.readStringRequireUtf8();
							} else if (t == 440) {
								// The raw number is kept even when AtType has no constant for it.
								this.atType_ = input.readInt32();
							} else if (t == 450) {
								// Each occurrence appends one element, so the list order follows
								// the stream.
								String s = input.readStringRequireUtf8();
								if (!this.atList_.isModifiable()) {
									this.atList_ = GeneratedMessageLite.mutableCopy(this.atList_);
								}
								this.atList_.add(s);
							} else if (t == 802) {
								// A frozen map is copied before parseInto adds the entry; a
								// repeated key keeps the last value read.
								if (!this.extra_.isMutable()) {
									this.extra_ = this.extra_.mutableCopy();
								}
								ExtraDefaultEntry.entry.parseInto(this.extra_, input, registry);
							} else if (t == 810) {
								if (!this.interExtra_.isMutable()) {
									this.interExtra_ = this.interExtra_.mutableCopy();
								}
								InterExtraDefaultEntry.entry.parseInto(this.interExtra_, input, registry);
							} else if (!input.skipField(t)) {
								done = true;
							}
						} else {
							done = true;
						}
					} catch (InvalidProtocolBufferException e) {
						throw new RuntimeException(e.setUnfinishedMessage(this));
					} catch (IOException e) {
						throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
					}
				}
				break;
			// Freezes the list and both maps so a finished message cannot be changed through them;
			// the mutators copy them before writing.
			case 3:
				this.atList_.makeImmutable();
				this.extra_.makeImmutable();
				this.interExtra_.makeImmutable();
				return null;
			// Fresh empty instance for the runtime to fill.
			case 4:
				return new ImMessage();
			case 5:
				return new Builder((byte) 0);
			case 6:
				break;
			case 7:
				// Double-checked creation: the first caller builds the parser under the class
				// lock, and later callers get the cached one.
				if (PARSER == null) {
					synchronized (ImMessage.class) {
						if (PARSER == null) {
							PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
				}
				return PARSER;
			default:
				throw new UnsupportedOperationException();
		}
		// Reached by the parse branch and by case 6.
		return DEFAULT_INSTANCE;
	}

	/**
	 * Numbers are fixed by the wire format; writeTo omits AtTypeDefault (0).
	 */
	public enum AtType implements Internal.EnumLite {
		AtTypeDefault(0),
		AtTypeNotAll(1),
		AtTypeAll(2),
		UNRECOGNIZED(-1);

		/**
		 * Lets the runtime map a number to a constant, giving null for any number forNumber does
		 * not know.
		 */
		public static final Internal.EnumLiteMap<AtType> internalValueMap = new Internal.EnumLiteMap<AtType>() {
			public final AtType findValueByNumber(int i) {
				return AtType.forNumber(i);
			}
		};
		public final int value;

		@Override
		public final int getNumber() {
			return this.value;
		}

		/**
		 * Maps 0, 1 and 2 to their constants and every other number, -1 included, to null, so
		 * UNRECOGNIZED is never returned here.
		 */
		public static AtType forNumber(int i) {
			if (i == 0) {
				return AtTypeDefault;
			}
			if (i == 1) {
				return AtTypeNotAll;
			}
			if (i != 2) {
				return null;
			}
			return AtTypeAll;
		}

		private AtType(int i) {
			this.value = i;
		}
	}

	/**
	 * Names the values dataCase_ can hold, with DATA_NOT_SET for 0.
	 */
	public enum DataCase implements Internal.EnumLite {
		RAW(1),
		TEXT(2),
		IMAGE(3),
		AUDIO(4),
		VIDEO(5),
		FILE(6),
		LOCATION(7),
		DATA_NOT_SET(0);

		public final int value;

		@Override
		public final int getNumber() {
			return this.value;
		}

		/**
		 * Returns null for any number outside 0 to 7.
		 */
		public static DataCase forNumber(int i) {
			if (i == 0) {
				return DATA_NOT_SET;
			}
			if (i == 1) {
				return RAW;
			}
			if (i == 2) {
				return TEXT;
			}
			if (i == 3) {
				return IMAGE;
			}
			if (i == 4) {
				return AUDIO;
			}
			if (i == 5) {
				return VIDEO;
			}
			if (i == 6) {
				return FILE;
			}
			if (i != 7) {
				return null;
			}
			return LOCATION;
		}

		private DataCase(int i) {
			this.value = i;
		}
	}

	/**
	 * Template entry used to write, size and parse each extra_ pair: string key and value, both
	 * defaulting to "".
	 */
	public static final class ExtraDefaultEntry {
		public static final MapEntryLite<String, String> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
	}

	/**
	 * Same template for interExtra_ pairs under field 101.
	 */
	public static final class InterExtraDefaultEntry {
		public static final MapEntryLite<String, String> entry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
	}

	/**
	 * Same object as defaultInstance().
	 */
	public static com.galravan.photon.im.message.ImMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
