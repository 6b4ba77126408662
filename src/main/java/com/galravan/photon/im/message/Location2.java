/*
 * Carries a coordinate system number, a longitude, a latitude, an address and a detailed address
 * as a protobuf-lite message on fields 1 to 5. Each Builder setter calls copyOnWrite and then the
 * matching static setter. dynamicMethod reads fields back from a CodedInputStream by tag or
 * combines two instances through a Visitor. getSerializedSize and writeTo skip zero doubles, empty
 * strings and a coordinate system equal to WGS84's number. Both methods test the same conditions
 * in the same order, so the cached size matches the bytes written; a change to one needs the same
 * change in the other. The parser is created lazily from the shared immutable default instance.
 */
package com.galravan.photon.im.message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class Location2 extends GeneratedMessageLite<Location2, Location2.Builder> implements LocationOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 4;
    public static final int COORDINATESYSTEM_FIELD_NUMBER = 1;
    public static final int DETAILEDADDRESS_FIELD_NUMBER = 5;
    public static final int LAT_FIELD_NUMBER = 3;
    public static final int LNG_FIELD_NUMBER = 2;
    public static final Location2 DEFAULT_INSTANCE = new Location2();
    public static volatile Parser<Location2> PARSER;
    public String address_;
    /**
     * Stored as a raw enum number. setCoordinateSystem stores getNumber(), and parsing keeps
     * whatever int32 arrives, including numbers that have no matching constant.
     */
    public int coordinateSystem_;
    public String detailedAddress_;
    /**
     * Compared with 0 when sizing and writing, so 0.0 and -0.0 are both left off the wire, while
     * NaN is written.
     */
    public double lat_;
    public double lng_;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public Location2() {
        super();
        this.address_ = "";
        this.detailedAddress_ = "";
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The static setters write straight into the given instance with no copy; the Builder calls
     * copyOnWrite before it uses them.
     */
    public static void setLng(Location2 location, double lng) {
        location.lng_ = lng;
    }

    public static void setCoordinateSystem(Location2 location, CoordinateSystem coordinateSystem) {
        if(coordinateSystem == null) {
            throw new NullPointerException();
        }
        location.coordinateSystem_ = coordinateSystem.getNumber();
    }

    public static void setAddress(Location2 location, String address) {
        // A null address would break the isEmpty checks in sizing, writing and merging, so it is
        // refused here.
        if(address == null) {
            throw new NullPointerException();
        }
        location.address_ = address;
    }

    public static Location2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setLat(Location2 location, double lat) {
        location.lat_ = lat;
    }

    public static void setDetailedAddress(Location2 location, String detailedAddress) {
        if(detailedAddress == null) {
            throw new NullPointerException();
        }
        location.detailedAddress_ = detailedAddress;
    }

    public static Parser<Location2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Location2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Case 2 parses from a stream and case 1 combines this instance with another through a
        // Visitor.
        switch(method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // Nothing to freeze: every field is a primitive or a String.
            case 3: {
                return null;
            }
            case 5: {
                return new Builder((byte) 0);
            }
            case 4: {
                return new Location2();
            }
            case 1: {
                Visitor visitor = (Visitor)arg0;
                Location2 other = (Location2)arg1;
                // Each value is passed with a flag saying whether it is non-default (non-zero or
                // non-empty), which lets the visitor decide which side's value to keep.
                this.coordinateSystem_ = visitor.visitInt(this.coordinateSystem_ != 0, this.coordinateSystem_, other.coordinateSystem_ != 0, other.coordinateSystem_);
                this.lng_ = visitor.visitDouble(this.lng_ != 0, this.lng_, other.lng_ != 0, other.lng_);
                this.lat_ = visitor.visitDouble(this.lat_ != 0, this.lat_, other.lat_ != 0, other.lat_);
                this.address_ = visitor.visitString(!this.address_.isEmpty(), this.address_, !other.address_.isEmpty(), other.address_);
                this.detailedAddress_ = visitor.visitString(!this.detailedAddress_.isEmpty(), this.detailedAddress_, !other.detailedAddress_.isEmpty(), other.detailedAddress_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream)arg0;
                int done = 0;
                while(done == 0) {
                    try {
                        // Tags are field << 3 | wire type: 8 is field 1 as a varint, 17 and 25 are
                        // fields 2 and 3 as fixed64, and 34 and 42 are fields 4 and 5 as
                        // length-delimited.
                        int tag = input.readTag();
                        if(tag != 0) {
                            if(tag == 8) {
                                this.coordinateSystem_ = input.readInt32();
                                continue;
                            }

                            if(tag == 17) {
                                this.lng_ = input.readDouble();
                                continue;
                            }

                            if(tag == 25) {
                                this.lat_ = input.readDouble();
                                continue;
                            }

                            if(tag == 34) {
                                this.address_ = input.readStringRequireUtf8();
                                continue;
                            }

                            if(tag == 42) {
                                this.detailedAddress_ = input.readStringRequireUtf8();
                                continue;
                            }

                            // An unknown tag is skipped; if skipField returns false on an
                            // end-group tag, the loop ends.
                            if(!input.skipField(tag)) {
                                done = 1;
                            }
                            continue;
                        }
                        // readTag returned 0, which means the end of input.
                        done = 1;
                        continue;
                    }
                    catch(InvalidProtocolBufferException e) {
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
                // Double-checked locking: the volatile PARSER lets later calls skip the lock once
                // it is set.
                if(PARSER == null) {
                    synchronized(Location2.class) {
                        if(PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(Location2.DEFAULT_INSTANCE);
                        }
                    }
                }

                return Location2.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }

        return Location2.DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if(size != -1) {
            return size;
        }

        size = 0;
        // Field 1 is left out when it equals WGS84's number, which matches the test in writeTo.
        if(this.coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
            size = 0 + CodedOutputStream.computeEnumSize(1, this.coordinateSystem_);
        }

        if(this.lng_ != 0) {
            // A double is a fixed64 on the wire, so it takes the tag plus 8 bytes; that is 9 bytes
            // for field 2, because its tag fits in one byte.
            size += CodedOutputStream.computeTagSize(2) + 8;
        }

        if(this.lat_ != 0) {
            size += CodedOutputStream.computeTagSize(3) + 8;
        }

        if(!this.address_.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes; an address
            // of "ab" adds 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeStringSize(4, this.address_);
        }

        if(!this.detailedAddress_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, this.detailedAddress_);
        }

        // Cached so that repeated calls skip the recomputation.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        try {
            if(this.coordinateSystem_ != CoordinateSystem.WGS84.getNumber()) {
                output.writeInt32(1, this.coordinateSystem_);
            }

            if(this.lng_ != 0) {
                // doubleToRawLongBits gives the 8 bytes that readDouble turns back into a double
                // when parsing.
                output.writeFixed64(2, Double.doubleToRawLongBits(this.lng_));
            }

            if(this.lat_ != 0) {
                output.writeFixed64(3, Double.doubleToRawLongBits(this.lat_));
            }

            if(!this.address_.isEmpty()) {
                output.writeString(4, this.address_);
            }

            // The early return stands in for a final if: field 5 is written only when it is
            // non-empty.
            if(this.detailedAddress_.isEmpty()) {
                return;
            }

            output.writeString(5, this.detailedAddress_);
        }
        catch(Throwable e) {
            // CodedOutputStream writes can throw IOException, which this writeTo does not declare;
            // rethrow passes the original exception on without wrapping it.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a working instance and sets its fields through the static setters after copyOnWrite,
     * so a message already returned by build() keeps its values.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Location2, Builder> implements LocationOrBuilder {
        public Builder() {
            super(Location2.defaultInstance());
        }

        /**
         * Used by dynamicMethod's builder case; the argument is ignored.
         */
        public Builder(byte unused) {
            this();
        }

        public final Builder setLng(double lng) {
            this.copyOnWrite();
            Location2.setLng(this.instance, lng);
            return this;
        }

        public final Builder setCoordinateSystem(CoordinateSystem coordinateSystem) {
            this.copyOnWrite();
            Location2.setCoordinateSystem(this.instance, coordinateSystem);
            return this;
        }

        public final Builder setAddress(String address) {
            this.copyOnWrite();
            Location2.setAddress(this.instance, address);
            return this;
        }

        public final Builder setLat(double lat) {
            this.copyOnWrite();
            Location2.setLat(this.instance, lat);
            return this;
        }

        public final Builder setDetailedAddress(String detailedAddress) {
            this.copyOnWrite();
            Location2.setDetailedAddress(this.instance, detailedAddress);
            return this;
        }
    }

}
