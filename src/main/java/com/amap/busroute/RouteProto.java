/*
 * Defines eight protocol buffer message types for a route request and its response, each as an
 * immutable message class paired with a mutable Builder, plus the static descriptor state that
 * reflection relies on. A caller fills a RouteRequest.Builder, calls build(), which throws if a
 * required field is missing, and serializes the result through writeTo. RouteResponse is the only
 * type with parseFrom(byte[]): its builder reads tags until the input ends, and the required
 * fields are checked only after that. Each message records which fields were set in a private int
 * named bitField and caches both its serialized size and its isInitialized result. The static
 * block at the bottom builds the file descriptor from embedded data plus the CommonProto
 * dependency, and every nested getDescriptor reads the fields that build fills.
 */
package com.amap.busroute;

/**
 * Serves only as a namespace. The private constructor below stops it from being instantiated, and
 * everything it holds is either a nested static type or static descriptor state.
 */
public final class RouteProto {
  private RouteProto() {}

  /**
   * Adds nothing beyond MessageOrBuilder, so code typed against this interface sees only the
   * library's reflective API and not the field getters of the message or the builder.
   */
  public interface RouteRequestOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * Immutable request with fourteen fields: a required Common message at number 1, four required
   * strings at numbers 2 to 5, and nine optional strings at numbers 6 to 14. Instances come only
   * from Builder.buildPartial or from the static default instance.
   */
  public static final class RouteRequest extends
      com.google.protobuf.GeneratedMessage
      implements RouteRequestOrBuilder {
    // Use RouteRequest.newBuilder() to construct.
    private RouteRequest(Builder builder) {
      // Nothing is assigned here. buildPartial writes every field and the presence bits onto the
      // new object right after this constructor returns.
      super(builder);
    }
    /**
     * Used only by the static block at the end of the class. The fields stay null until initFields
     * runs on the resulting object.
     */
    private RouteRequest(boolean noInit) {}

    /**
     * The shared empty message. Its bitField stays 0, so every has-method returns false. Builders
     * compare against it by identity to skip merges that would change nothing.
     */
    private static final RouteRequest defaultInstance;
    public static RouteRequest getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Returns the same static instance as getDefaultInstance, giving library code a way to reach
     * it from any instance.
     */
    public RouteRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads a static field of the outer class. The first such read initializes RouteProto, which
     * runs the descriptor-building block at the bottom of the file.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeRequestDescriptor;
    }

    /**
     * Hands the base class the table it uses to reach fields by descriptor, so reflective get, set
     * and merge calls find the right accessor.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeRequestFieldAccessorTable;
    }

    /**
     * Presence mask: bit n, counting from 0, stands for field number n+1. For example, 0x00000004
     * is bit 2, which is y1 at field 3. writeTo and getSerializedSize skip any field whose bit is
     * clear, even when the field holds a value.
     */
    private int bitField;
    // required .Common common = 1;
    private com.amap.busroute.CommonProto.Common common_;
    /**
     * common is field 1 and uses bit 0x00000001. A message without it fails isInitialized at the
     * very first check.
     */
    public boolean hasCommon() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * Never null on the default instance or on a built message. initFields stores Common's
     * default, and the builder rejects a null value on its direct path, so an absent field reads
     * as the empty Common.
     */
    public com.amap.busroute.CommonProto.Common getCommon() {
      return common_;
    }

    // required string x1 = 2;
    private java.lang.Object x1_;
    /**
     * x1 is field 2 and uses presence bit 0x00000002. Because the field is required, a clear bit
     * makes isInitialized, and therefore build(), fail.
     */
    public boolean hasX1() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * x1_ holds either a String or a ByteString. Parsing stores raw bytes and leaves decoding to
     * the first read. The decoded String replaces the bytes only when they are valid UTF-8;
     * otherwise each call decodes again, and the original bytes stay in place for writeTo, so a
     * parse-then-write round trip keeps them byte for byte.
     */
    public String getX1() {
      java.lang.Object ref = x1_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // toStringUtf8 does not throw on bad input. Malformed sequences come out as replacement
        // characters, which is why the validity check below decides whether the result may replace
        // the bytes.
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          x1_ = s;
        }
        return s;
      }
    }
    /**
     * Does the reverse of getX1. A String is encoded to UTF-8 once and stored back as a
     * ByteString. getSerializedSize and writeTo both call this, so the second call reuses the same
     * bytes instead of encoding again.
     */
    private com.google.protobuf.ByteString getX1Bytes() {
      java.lang.Object ref = x1_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        x1_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string y1 = 3;
    private java.lang.Object y1_;
    /**
     * y1 is field 3 and uses bit 0x00000004. Like x1 it is required, so the request cannot be
     * built without it.
     */
    public boolean hasY1() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes lazily like getX1. A ByteString from parsing becomes a String on the first read and
     * stays one only if its bytes were valid UTF-8.
     */
    public String getY1() {
      java.lang.Object ref = y1_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          y1_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 once and keeps the result in y1_, so that between them the size
     * pass and the write pass encode the value a single time.
     */
    private com.google.protobuf.ByteString getY1Bytes() {
      java.lang.Object ref = y1_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        y1_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string x2 = 4;
    private java.lang.Object x2_;
    /**
     * x2 is field 4 and uses bit 0x00000008. It is the third of the four required strings that
     * isInitialized checks by presence.
     */
    public boolean hasX2() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    /**
     * Works the same way as getX1: the decoded text replaces the stored bytes only after
     * Internal.isValidUtf8 accepts them.
     */
    public String getX2() {
      java.lang.Object ref = x2_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          x2_ = s;
        }
        return s;
      }
    }
    /**
     * Works the same way as getX1Bytes. It runs during both getSerializedSize and writeTo, but
     * only whenever bit 0x00000008 is set.
     */
    private com.google.protobuf.ByteString getX2Bytes() {
      java.lang.Object ref = x2_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        x2_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string y2 = 5;
    private java.lang.Object y2_;
    /**
     * y2 is field 5 and uses bit 0x00000010. It is the last required string; the fields after it
     * are optional.
     */
    public boolean hasY2() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    /**
     * Decodes the stored bytes on demand. Malformed input keeps the ByteString in y2_ and yields
     * replacement characters each time this is called.
     */
    public String getY2() {
      java.lang.Object ref = y2_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          y2_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the UTF-8 form for the size computation and the write.
     */
    private com.google.protobuf.ByteString getY2Bytes() {
      java.lang.Object ref = y2_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        y2_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string per = 6;
    private java.lang.Object per_;
    /**
     * per is field 6 and uses bit 0x00000020. It is the first optional field: its absence does not
     * affect isInitialized, and getPer then returns the empty string that initFields or the
     * builder stored.
     */
    public boolean hasPer() {
      return ((bitField & 0x00000020) == 0x00000020);
    }
    /**
     * Follows the same lazy-decode rule as the other string getters. Because presence lives only
     * in the bit, an empty string here cannot tell an unset field from one set to "".
     */
    public String getPer() {
      java.lang.Object ref = per_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          per_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes in per_, and this runs only when bit 0x00000020 makes the field part
     * of the output.
     */
    private com.google.protobuf.ByteString getPerBytes() {
      java.lang.Object ref = per_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        per_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string xs = 7;
    private java.lang.Object xs_;
    /**
     * xs is field 7 and uses bit 0x00000040. It is optional, so an unset bit only keeps the field
     * out of the encoded bytes.
     */
    public boolean hasXs() {
      return ((bitField & 0x00000040) == 0x00000040);
    }
    /**
     * Decodes xs_ on demand and caches the String only when the bytes were valid UTF-8.
     */
    public String getXs() {
      java.lang.Object ref = xs_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          xs_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a set String to bytes once for the size and write passes.
     */
    private com.google.protobuf.ByteString getXsBytes() {
      java.lang.Object ref = xs_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        xs_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string ys = 8;
    private java.lang.Object ys_;
    /**
     * ys is field 8 and uses bit 0x00000080, the highest bit of the low byte.
     */
    public boolean hasYs() {
      return ((bitField & 0x00000080) == 0x00000080);
    }
    /**
     * Same lazy decoding as the other string getters, with the cache guarded by the UTF-8 validity
     * check.
     */
    public String getYs() {
      java.lang.Object ref = ys_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ys_ = s;
        }
        return s;
      }
    }
    /**
     * Stores the encoded bytes back into ys_, so a later getYs sees a ByteString and decodes it
     * again.
     */
    private com.google.protobuf.ByteString getYsBytes() {
      java.lang.Object ref = ys_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ys_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string routeType = 9;
    private java.lang.Object routeType_;
    /**
     * routeType is field 9 and uses bit 0x00000100, which is 1 shifted left by 8: one bit per
     * field, counted from field 1 at bit 0.
     */
    public boolean hasRouteType() {
      return ((bitField & 0x00000100) == 0x00000100);
    }
    /**
     * Returns the cached String or decodes the parsed bytes. An absent field yields "".
     */
    public String getRouteType() {
      java.lang.Object ref = routeType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          routeType_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes once and caches the result. Note that the field alternates between String and
     * ByteString form as getters and serialization interleave.
     */
    private com.google.protobuf.ByteString getRouteTypeBytes() {
      java.lang.Object ref = routeType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        routeType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string avoidanceType = 10;
    private java.lang.Object avoidanceType_;
    /**
     * avoidanceType is field 10 and uses bit 0x00000200.
     */
    public boolean hasAvoidanceType() {
      return ((bitField & 0x00000200) == 0x00000200);
    }
    /**
     * Decodes on demand and caches only valid UTF-8, leaving malformed bytes intact for
     * re-serialization.
     */
    public String getAvoidanceType() {
      java.lang.Object ref = avoidanceType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          avoidanceType_ = s;
        }
        return s;
      }
    }
    /**
     * Supplies the UTF-8 bytes for field 10 to getSerializedSize and writeTo.
     */
    private com.google.protobuf.ByteString getAvoidanceTypeBytes() {
      java.lang.Object ref = avoidanceType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        avoidanceType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string region = 11;
    private java.lang.Object region_;
    /**
     * region is field 11 and uses bit 0x00000400.
     */
    public boolean hasRegion() {
      return ((bitField & 0x00000400) == 0x00000400);
    }
    /**
     * Uses the same lazy-decoding scheme as every other string field of this message.
     */
    public String getRegion() {
      java.lang.Object ref = region_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          region_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 encoding so that the size pass and the write pass agree on the same bytes.
     */
    private com.google.protobuf.ByteString getRegionBytes() {
      java.lang.Object ref = region_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        region_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string name = 12;
    private java.lang.Object name_;
    /**
     * name is field 12 and uses bit 0x00000800.
     */
    public boolean hasName() {
      return ((bitField & 0x00000800) == 0x00000800);
    }
    /**
     * Decodes on demand. The stored object changes from ByteString to String only for valid input.
     */
    public String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the bytes for field 12.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string ext = 13;
    private java.lang.Object ext_;
    /**
     * ext is field 13 and uses bit 0x00001000.
     */
    public boolean hasExt() {
      return ((bitField & 0x00001000) == 0x00001000);
    }
    /**
     * Returns the decoded text of field 13, or "" when it was never set.
     */
    public String getExt() {
      java.lang.Object ref = ext_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ext_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 form of field 13 for the serialization passes.
     */
    private com.google.protobuf.ByteString getExtBytes() {
      java.lang.Object ref = ext_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ext_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string ver = 14;
    private java.lang.Object ver_;
    /**
     * ver is field 14 and uses bit 0x00002000, the highest bit this message uses, so a fully set
     * mask equals 0x3FFF.
     */
    public boolean hasVer() {
      return ((bitField & 0x00002000) == 0x00002000);
    }
    /**
     * Decodes lazily like the others. A value that is present but empty and an absent field both
     * read as "" here; only hasVer tells them apart.
     */
    public String getVer() {
      java.lang.Object ref = ver_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ver_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes the value of field 14 once and caches it.
     */
    private com.google.protobuf.ByteString getVerBytes() {
      java.lang.Object ref = ver_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ver_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Gives every field its empty default: Common's default instance and "" for each string. The
     * only caller in this class is the static block, which applies it to the default instance;
     * built messages receive their values from buildPartial instead.
     */
    private void initFields() {
      common_ = com.amap.busroute.CommonProto.Common.getDefaultInstance();
      x1_ = "";
      y1_ = "";
      x2_ = "";
      y2_ = "";
      per_ = "";
      xs_ = "";
      ys_ = "";
      routeType_ = "";
      avoidanceType_ = "";
      region_ = "";
      name_ = "";
      ext_ = "";
      ver_ = "";
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false, 1 means true. The value can be
     * cached because presence bits and nested messages do not change after buildPartial; only the
     * String and ByteString swaps rewrite fields, and those leave presence alone.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the five required presence bits in field order, then the nested Common. For example,
     * a request with every field set except x2 stops at the hasX2 check, stores 0 and returns
     * false, and later calls return at the cached check.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCommon()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasX1()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasY1()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasX2()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasY2()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The nested message's own result counts as well, so a Common that is present but
      // incomplete, which buildPartial or the parser can produce, fails the whole request.
      if (!getCommon().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in ascending field-number order, each guarded by its presence bit, and
     * appends the unknown fields at the end.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded. The call fills the size cache of this message and of the nested
      // Common before writing, so the length prefix that writeMessage emits for field 1 comes from
      // an already computed size.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Emits tag 10, then a length prefix equal to common_'s serialized size, then its bytes.
        output.writeMessage(1, common_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        // getX1Bytes turns a cached String back into bytes here if a reader decoded it after
        // parsing.
        output.writeBytes(2, getX1Bytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getY1Bytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getX2Bytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getY2Bytes());
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPerBytes());
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getXsBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getYsBytes());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getRouteTypeBytes());
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getAvoidanceTypeBytes());
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getRegionBytes());
      }
      if (((bitField & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getNameBytes());
      }
      if (((bitField & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getExtBytes());
      }
      if (((bitField & 0x00002000) == 0x00002000)) {
        output.writeBytes(14, getVerBytes());
      }
      // Unknown fields collected while parsing are written back, so parsing a message and writing
      // it again keeps fields that this schema does not declare.
      getUnknownFields().writeTo(output);
    }

    /**
     * Uses -1 for "not computed". A real size is never negative, so the sentinel cannot collide
     * with one.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up the encoded length of each present field. Every tag in this message is below 128 and
     * takes one byte, so for example x1 = "abc" costs 1 tag byte + 1 length byte + 3 data bytes =
     * 5.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Counts the tag, the varint length prefix and the nested message's own serialized size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, common_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getX1Bytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getY1Bytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getX2Bytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getY2Bytes());
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getPerBytes());
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getXsBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getYsBytes());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getRouteTypeBytes());
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getAvoidanceTypeBytes());
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getRegionBytes());
      }
      if (((bitField & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getNameBytes());
      }
      if (((bitField & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getExtBytes());
      }
      if (((bitField & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(14, getVerBytes());
      }
      // Unknown fields are included so that the total matches exactly what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Leaves Java serialization to the superclass's replacement object instead of writing these
     * fields directly.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every builder starts empty, with all presence bits clear and every string set to "".
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields into a fresh builder. Passing the default instance returns
     * at once from the identity check in mergeFrom.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.RouteRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Builds a builder from this message. Changes to that builder never touch this immutable
     * instance.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent builder, so that edits made through it are reported to
     * the parent via onChanged when this message is being edited as a nested field.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RouteRequest. It uses the same bit layout in its own bitField, and
     * build() or buildPartial() copies its state into a new message.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteRequestOrBuilder {
      /**
       * The builder uses the same accessor table as the message, so reflective setters reach these
       * builder fields.
       */
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeRequestFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.RouteRequest.newBuilder()
      private Builder() {
        super();
        // Creates the nested field builder right away only when the library flag asks for it.
        // Otherwise common_ is used directly until something needs a field builder.
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        // A builder with a parent reports its changes upward through onChanged.
        maybeForceBuilderInitialization();
      }
      /**
       * In this class this is the only place that creates commonBuilder_. Without
       * alwaysUseFieldBuilders the nested builder stays null and every accessor takes the direct
       * common_ path.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCommonFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * super.clear() resets the unknown fields. Each field then goes back to its default and
       * loses its presence bit; Common is either reset directly or cleared inside its field
       * builder, depending on which one currently owns the value.
       */
      public Builder clear() {
        super.clear();
        if (commonBuilder_ == null) {
          common_ = com.amap.busroute.CommonProto.Common.getDefaultInstance();
        } else {
          commonBuilder_.clear();
        }
        bitField = (bitField & ~0x00000001);
        x1_ = "";
        bitField = (bitField & ~0x00000002);
        y1_ = "";
        bitField = (bitField & ~0x00000004);
        x2_ = "";
        bitField = (bitField & ~0x00000008);
        y2_ = "";
        bitField = (bitField & ~0x00000010);
        per_ = "";
        bitField = (bitField & ~0x00000020);
        xs_ = "";
        bitField = (bitField & ~0x00000040);
        ys_ = "";
        bitField = (bitField & ~0x00000080);
        routeType_ = "";
        bitField = (bitField & ~0x00000100);
        avoidanceType_ = "";
        bitField = (bitField & ~0x00000200);
        region_ = "";
        bitField = (bitField & ~0x00000400);
        name_ = "";
        bitField = (bitField & ~0x00000800);
        ext_ = "";
        bitField = (bitField & ~0x00001000);
        ver_ = "";
        bitField = (bitField & ~0x00002000);
        return this;
      }

      /**
       * Builds a partial snapshot and merges it into a new builder. Missing required fields
       * therefore never throw here, and merging reads the snapshot's has-methods, so the presence
       * bits carry over.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.RouteRequest.getDescriptor();
      }

      public com.amap.busroute.RouteProto.RouteRequest getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.RouteRequest.getDefaultInstance();
      }

      /**
       * The only difference from buildPartial is the required-field check. A result that fails
       * isInitialized raises the library's unchecked uninitialized-message exception instead of
       * being returned.
       */
      public com.amap.busroute.RouteProto.RouteRequest build() {
        com.amap.busroute.RouteProto.RouteRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value, set or not, but carries over only the bits that are set. For
       * example, with just x1 and y1 set, from_bitField is 0x6 and the result's bitField becomes
       * 0x6, while its other string fields hold "".
       */
      public com.amap.busroute.RouteProto.RouteRequest buildPartial() {
        com.amap.busroute.RouteProto.RouteRequest result = new com.amap.busroute.RouteProto.RouteRequest(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        // When a field builder owns the nested value, the nested message is built from it here;
        // otherwise the stored Common is shared as is, which is fine because messages are
        // immutable.
        if (commonBuilder_ == null) {
          result.common_ = common_;
        } else {
          result.common_ = commonBuilder_.build();
        }
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.x1_ = x1_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.y1_ = y1_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.x2_ = x2_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        result.y2_ = y2_;
        if (((from_bitField & 0x00000020) == 0x00000020)) {
          to_bitField |= 0x00000020;
        }
        result.per_ = per_;
        if (((from_bitField & 0x00000040) == 0x00000040)) {
          to_bitField |= 0x00000040;
        }
        result.xs_ = xs_;
        if (((from_bitField & 0x00000080) == 0x00000080)) {
          to_bitField |= 0x00000080;
        }
        result.ys_ = ys_;
        if (((from_bitField & 0x00000100) == 0x00000100)) {
          to_bitField |= 0x00000100;
        }
        result.routeType_ = routeType_;
        if (((from_bitField & 0x00000200) == 0x00000200)) {
          to_bitField |= 0x00000200;
        }
        result.avoidanceType_ = avoidanceType_;
        if (((from_bitField & 0x00000400) == 0x00000400)) {
          to_bitField |= 0x00000400;
        }
        result.region_ = region_;
        if (((from_bitField & 0x00000800) == 0x00000800)) {
          to_bitField |= 0x00000800;
        }
        result.name_ = name_;
        if (((from_bitField & 0x00001000) == 0x00001000)) {
          to_bitField |= 0x00001000;
        }
        result.ext_ = ext_;
        if (((from_bitField & 0x00002000) == 0x00002000)) {
          to_bitField |= 0x00002000;
        }
        result.ver_ = ver_;
        // The mask is assigned last, after every value has been copied onto the new object.
        result.bitField = to_bitField;
        // Tells the library that a message has been produced from this builder.
        onBuilt();
        return result;
      }

      /**
       * A RouteRequest goes to the typed merge below. Any other Message falls back to the
       * library's reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.RouteRequest) {
          return mergeFrom((com.amap.busroute.RouteProto.RouteRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites this builder's value for every string field that is set in other, merges Common
       * field by field, and appends other's unknown fields. For example, if this builder has x1 =
       * "a" and other has x1 = "b" and no y1, the result has x1 = "b" and keeps its own y1.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.RouteRequest other) {
        // Merging the default instance would change nothing, so it returns at once without marking
        // the builder changed.
        if (other == com.amap.busroute.RouteProto.RouteRequest.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          // Uses mergeCommon rather than setCommon, so fields already set in this builder's Common
          // survive when other's Common does not set them.
          mergeCommon(other.getCommon());
        }
        if (other.hasX1()) {
          // getX1 on other may decode bytes, and the resulting String is what setX1 stores in this
          // builder.
          setX1(other.getX1());
        }
        if (other.hasY1()) {
          setY1(other.getY1());
        }
        if (other.hasX2()) {
          setX2(other.getX2());
        }
        if (other.hasY2()) {
          setY2(other.getY2());
        }
        if (other.hasPer()) {
          setPer(other.getPer());
        }
        if (other.hasXs()) {
          setXs(other.getXs());
        }
        if (other.hasYs()) {
          setYs(other.getYs());
        }
        if (other.hasRouteType()) {
          setRouteType(other.getRouteType());
        }
        if (other.hasAvoidanceType()) {
          setAvoidanceType(other.getAvoidanceType());
        }
        if (other.hasRegion()) {
          setRegion(other.getRegion());
        }
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasExt()) {
          setExt(other.getExt());
        }
        if (other.hasVer()) {
          setVer(other.getVer());
        }
        // Unknown fields from both sides are combined rather than replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Runs the same checks as the message version but caches nothing, because the builder can
       * still change between calls.
       */
      public final boolean isInitialized() {
        if (!hasCommon()) {
          
          return false;
        }
        if (!hasX1()) {
          
          return false;
        }
        if (!hasY1()) {
          
          return false;
        }
        if (!hasX2()) {
          
          return false;
        }
        if (!hasY2()) {
          
          return false;
        }
        if (!getCommon().isInitialized()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges wire data into the current state without clearing it first, so fields already set
       * stay unless the input overrides them. It loops until readTag returns 0 or an unknown-field
       * parse signals a stop.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already present, so earlier ones are kept and new
        // unrecognized tags are added to them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop and installs the
            // collected unknown fields.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              // Any tag not listed below is stored as an unknown field. parseUnknownField returns
              // false on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type: the
            // nested Common.
            case 10: {
              com.amap.busroute.CommonProto.Common.Builder subBuilder = com.amap.busroute.CommonProto.Common.newBuilder();
              // When field 1 appears more than once, later occurrences merge into the earlier one
              // rather than replacing it, as the wire format requires for embedded messages.
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // buildPartial accepts an incomplete Common here. A missing required part is only
              // reported later, by isInitialized or build.
              setCommon(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is (2 << 3) | 2, meaning field 2. The raw bytes are stored without any UTF-8
            // check; decoding waits for getX1.
            case 18: {
              bitField |= 0x00000002;
              x1_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, length-delimited, and stores y1 as bytes.
            case 26: {
              bitField |= 0x00000004;
              y1_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, length-delimited, and stores x2.
            case 34: {
              bitField |= 0x00000008;
              x2_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, length-delimited, and stores y2.
            case 42: {
              bitField |= 0x00000010;
              y2_ = input.readBytes();
              break;
            }
            // Tag 50 is field 6, the first optional string.
            case 50: {
              bitField |= 0x00000020;
              per_ = input.readBytes();
              break;
            }
            // Tag 58 is field 7, stored into xs_.
            case 58: {
              bitField |= 0x00000040;
              xs_ = input.readBytes();
              break;
            }
            // Tag 66 is field 8, stored into ys_.
            case 66: {
              bitField |= 0x00000080;
              ys_ = input.readBytes();
              break;
            }
            // Tag 74 is field 9, routeType.
            case 74: {
              bitField |= 0x00000100;
              routeType_ = input.readBytes();
              break;
            }
            // Tag 82 is field 10, avoidanceType.
            case 82: {
              bitField |= 0x00000200;
              avoidanceType_ = input.readBytes();
              break;
            }
            // Tag 90 is field 11, region.
            case 90: {
              bitField |= 0x00000400;
              region_ = input.readBytes();
              break;
            }
            // Tag 98 is field 12, name.
            case 98: {
              bitField |= 0x00000800;
              name_ = input.readBytes();
              break;
            }
            // Tag 106 is field 13, ext.
            case 106: {
              bitField |= 0x00001000;
              ext_ = input.readBytes();
              break;
            }
            // Tag 114 is field 14, ver, the largest tag this message reads.
            case 114: {
              bitField |= 0x00002000;
              ver_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Same bit layout as the message's bitField, but it changes with every set, clear, merge and
       * parse.
       */
      private int bitField;

      // required .Common common = 1;
      private com.amap.busroute.CommonProto.Common common_ = com.amap.busroute.CommonProto.Common.getDefaultInstance();
      /**
       * Null until created. Once it exists it owns the nested value: common_ is set to null, and
       * every accessor goes through it.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.CommonProto.Common, com.amap.busroute.CommonProto.Common.Builder, com.amap.busroute.CommonProto.CommonOrBuilder> commonBuilder_;
      /**
       * Presence comes only from bit 0x00000001, not from whether common_ differs from the
       * default.
       */
      public boolean hasCommon() {
        return ((bitField & 0x00000001) == 0x00000001);
      }
      /**
       * Reads from whichever holder currently owns the nested value.
       */
      public com.amap.busroute.CommonProto.Common getCommon() {
        if (commonBuilder_ == null) {
          return common_;
        } else {
          return commonBuilder_.getMessage();
        }
      }
      /**
       * Replaces the nested message and sets bit 0x00000001. On the direct path a null value
       * throws before anything changes.
       */
      public Builder setCommon(com.amap.busroute.CommonProto.Common value) {
        if (commonBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          common_ = value;
          onChanged();
        } else {
          commonBuilder_.setMessage(value);
        }
        bitField |= 0x00000001;
        return this;
      }
      /**
       * Builds builderForValue right away and keeps that snapshot, so later edits to
       * builderForValue do not reach this builder. build() throws if that nested builder is
       * incomplete.
       */
      public Builder setCommon(
          com.amap.busroute.CommonProto.Common.Builder builderForValue) {
        if (commonBuilder_ == null) {
          common_ = builderForValue.build();
          onChanged();
        } else {
          commonBuilder_.setMessage(builderForValue.build());
        }
        bitField |= 0x00000001;
        return this;
      }
      /**
       * Merges value into the current Common when one is present and is not the shared default;
       * otherwise value simply replaces it. For example, when no Common has been set yet, value is
       * stored as is and the bit is set.
       */
      public Builder mergeCommon(com.amap.busroute.CommonProto.Common value) {
        if (commonBuilder_ == null) {
          if (((bitField & 0x00000001) == 0x00000001) &&
              common_ != com.amap.busroute.CommonProto.Common.getDefaultInstance()) {
            // Copies the current Common into a new builder, merges value over it and stores a
            // partial build, so incomplete nested data is accepted here as well.
            common_ =
              com.amap.busroute.CommonProto.Common.newBuilder(common_).mergeFrom(value).buildPartial();
          } else {
            common_ = value;
          }
          onChanged();
        } else {
          commonBuilder_.mergeFrom(value);
        }
        bitField |= 0x00000001;
        return this;
      }
      /**
       * Returns Common to its default and clears bit 0x00000001, so isInitialized fails until a
       * Common is set again.
       */
      public Builder clearCommon() {
        if (commonBuilder_ == null) {
          common_ = com.amap.busroute.CommonProto.Common.getDefaultInstance();
          onChanged();
        } else {
          commonBuilder_.clear();
        }
        bitField = (bitField & ~0x00000001);
        return this;
      }
      /**
       * Creates the field builder on demand from the current common_, the parent used for change
       * notices and the clean flag, and returns the same instance on later calls.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.CommonProto.Common, com.amap.busroute.CommonProto.Common.Builder, com.amap.busroute.CommonProto.CommonOrBuilder> 
          getCommonFieldBuilder() {
        if (commonBuilder_ == null) {
          commonBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.amap.busroute.CommonProto.Common, com.amap.busroute.CommonProto.Common.Builder, com.amap.busroute.CommonProto.CommonOrBuilder>(
                  common_,
                  getParentForChildren(),
                  isClean());
          // Dropping the direct reference leaves a single owner of the value. Every accessor
          // checks commonBuilder_ first for this reason.
          common_ = null;
        }
        return commonBuilder_;
      }

      // required string x1 = 2;
      private java.lang.Object x1_ = "";
      /**
       * Tests bit 0x00000002, which setX1, parsing tag 18 and merging set, and clearX1 clears.
       */
      public boolean hasX1() {
        return ((bitField & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message getter, this replaces a ByteString with its decoded String whatever the
       * bytes held, so malformed input is stored from then on as text with replacement characters.
       */
      public String getX1() {
        java.lang.Object ref = x1_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          x1_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null, sets bit 0x00000002 and reports the change to any parent builder. An empty
       * string is accepted and still counts as present.
       */
      public Builder setX1(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        x1_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the bit and restores the default's value, which is "" because initFields set it on
       * the default instance.
       */
      public Builder clearX1() {
        bitField = (bitField & ~0x00000002);
        x1_ = getDefaultInstance().getX1();
        onChanged();
        return this;
      }

      // required string y1 = 3;
      private java.lang.Object y1_ = "";
      /**
       * Tests bit 0x00000004 for field 3.
       */
      public boolean hasY1() {
        return ((bitField & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes and caches y1_ unconditionally, as every builder string getter here does.
       */
      public String getY1() {
        java.lang.Object ref = y1_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          y1_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets y1 and bit 0x00000004. Null throws NullPointerException before any state changes.
       */
      public Builder setY1(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
        y1_ = value;
        onChanged();
        return this;
      }
      /**
       * Makes y1 absent again, so isInitialized fails until it is set.
       */
      public Builder clearY1() {
        bitField = (bitField & ~0x00000004);
        y1_ = getDefaultInstance().getY1();
        onChanged();
        return this;
      }

      // required string x2 = 4;
      private java.lang.Object x2_ = "";
      /**
       * Tests bit 0x00000008 for field 4.
       */
      public boolean hasX2() {
        return ((bitField & 0x00000008) == 0x00000008);
      }
      /**
       * Turns parsed bytes into a cached String on the first read.
       */
      public String getX2() {
        java.lang.Object ref = x2_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          x2_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores x2 and marks field 4 present.
       */
      public Builder setX2(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000008;
        x2_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears field 4; being required, it must be set again before build() succeeds.
       */
      public Builder clearX2() {
        bitField = (bitField & ~0x00000008);
        x2_ = getDefaultInstance().getX2();
        onChanged();
        return this;
      }

      // required string y2 = 5;
      private java.lang.Object y2_ = "";
      /**
       * Tests bit 0x00000010 for field 5.
       */
      public boolean hasY2() {
        return ((bitField & 0x00000010) == 0x00000010);
      }
      /**
       * Decodes y2_ on demand and keeps the String.
       */
      public String getY2() {
        java.lang.Object ref = y2_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          y2_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores y2, marks field 5 present and notifies the parent.
       */
      public Builder setY2(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000010;
        y2_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the last required string field.
       */
      public Builder clearY2() {
        bitField = (bitField & ~0x00000010);
        y2_ = getDefaultInstance().getY2();
        onChanged();
        return this;
      }

      // optional string per = 6;
      private java.lang.Object per_ = "";
      /**
       * Tests bit 0x00000020. per is optional, so a clear bit only drops it from the output.
       */
      public boolean hasPer() {
        return ((bitField & 0x00000020) == 0x00000020);
      }
      /**
       * Returns per as text, decoding a parsed ByteString once.
       */
      public String getPer() {
        java.lang.Object ref = per_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          per_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets per and bit 0x00000020. An empty string still makes hasPer true and writes tag 50
       * with a zero-length value.
       */
      public Builder setPer(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000020;
        per_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores "" and clears the bit, so field 6 is skipped on write.
       */
      public Builder clearPer() {
        bitField = (bitField & ~0x00000020);
        per_ = getDefaultInstance().getPer();
        onChanged();
        return this;
      }

      // optional string xs = 7;
      private java.lang.Object xs_ = "";
      /**
       * Tests bit 0x00000040 for field 7.
       */
      public boolean hasXs() {
        return ((bitField & 0x00000040) == 0x00000040);
      }
      /**
       * Decodes xs_ on demand.
       */
      public String getXs() {
        java.lang.Object ref = xs_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          xs_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores xs and marks field 7 present.
       */
      public Builder setXs(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000040;
        xs_ = value;
        onChanged();
        return this;
      }
      /**
       * Makes field 7 absent again.
       */
      public Builder clearXs() {
        bitField = (bitField & ~0x00000040);
        xs_ = getDefaultInstance().getXs();
        onChanged();
        return this;
      }

      // optional string ys = 8;
      private java.lang.Object ys_ = "";
      /**
       * Tests bit 0x00000080 for field 8.
       */
      public boolean hasYs() {
        return ((bitField & 0x00000080) == 0x00000080);
      }
      /**
       * Decodes ys_ on demand.
       */
      public String getYs() {
        java.lang.Object ref = ys_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ys_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores ys and marks field 8 present.
       */
      public Builder setYs(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000080;
        ys_ = value;
        onChanged();
        return this;
      }
      /**
       * Makes field 8 absent again.
       */
      public Builder clearYs() {
        bitField = (bitField & ~0x00000080);
        ys_ = getDefaultInstance().getYs();
        onChanged();
        return this;
      }

      // optional string routeType = 9;
      private java.lang.Object routeType_ = "";
      /**
       * Tests bit 0x00000100 for field 9.
       */
      public boolean hasRouteType() {
        return ((bitField & 0x00000100) == 0x00000100);
      }
      /**
       * Decodes routeType_ on demand.
       */
      public String getRouteType() {
        java.lang.Object ref = routeType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          routeType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores routeType and sets bit 0x00000100.
       */
      public Builder setRouteType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000100;
        routeType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears routeType back to "" and drops its bit.
       */
      public Builder clearRouteType() {
        bitField = (bitField & ~0x00000100);
        routeType_ = getDefaultInstance().getRouteType();
        onChanged();
        return this;
      }

      // optional string avoidanceType = 10;
      private java.lang.Object avoidanceType_ = "";
      /**
       * Tests bit 0x00000200 for field 10.
       */
      public boolean hasAvoidanceType() {
        return ((bitField & 0x00000200) == 0x00000200);
      }
      /**
       * Decodes avoidanceType_ on demand.
       */
      public String getAvoidanceType() {
        java.lang.Object ref = avoidanceType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          avoidanceType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores avoidanceType and sets bit 0x00000200.
       */
      public Builder setAvoidanceType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000200;
        avoidanceType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears avoidanceType and its bit.
       */
      public Builder clearAvoidanceType() {
        bitField = (bitField & ~0x00000200);
        avoidanceType_ = getDefaultInstance().getAvoidanceType();
        onChanged();
        return this;
      }

      // optional string region = 11;
      private java.lang.Object region_ = "";
      /**
       * Tests bit 0x00000400 for field 11.
       */
      public boolean hasRegion() {
        return ((bitField & 0x00000400) == 0x00000400);
      }
      /**
       * Decodes region_ on demand.
       */
      public String getRegion() {
        java.lang.Object ref = region_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          region_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores region and sets bit 0x00000400.
       */
      public Builder setRegion(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000400;
        region_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears region and its bit.
       */
      public Builder clearRegion() {
        bitField = (bitField & ~0x00000400);
        region_ = getDefaultInstance().getRegion();
        onChanged();
        return this;
      }

      // optional string name = 12;
      private java.lang.Object name_ = "";
      /**
       * Tests bit 0x00000800 for field 12.
       */
      public boolean hasName() {
        return ((bitField & 0x00000800) == 0x00000800);
      }
      /**
       * Decodes name_ on demand.
       */
      public String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores name and sets bit 0x00000800.
       */
      public Builder setName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000800;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears name and its bit.
       */
      public Builder clearName() {
        bitField = (bitField & ~0x00000800);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }

      // optional string ext = 13;
      private java.lang.Object ext_ = "";
      /**
       * Tests bit 0x00001000 for field 13.
       */
      public boolean hasExt() {
        return ((bitField & 0x00001000) == 0x00001000);
      }
      /**
       * Decodes ext_ on demand.
       */
      public String getExt() {
        java.lang.Object ref = ext_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ext_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores ext and sets bit 0x00001000.
       */
      public Builder setExt(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00001000;
        ext_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears ext and its bit.
       */
      public Builder clearExt() {
        bitField = (bitField & ~0x00001000);
        ext_ = getDefaultInstance().getExt();
        onChanged();
        return this;
      }

      // optional string ver = 14;
      private java.lang.Object ver_ = "";
      /**
       * Tests bit 0x00002000 for field 14, the highest bit this builder uses.
       */
      public boolean hasVer() {
        return ((bitField & 0x00002000) == 0x00002000);
      }
      /**
       * Decodes ver_ on demand.
       */
      public String getVer() {
        java.lang.Object ref = ver_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ver_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores ver and sets bit 0x00002000.
       */
      public Builder setVer(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00002000;
        ver_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears ver and its bit.
       */
      public Builder clearVer() {
        bitField = (bitField & ~0x00002000);
        ver_ = getDefaultInstance().getVer();
        onChanged();
        return this;
      }
    }

    static {
      // Builds the shared default with the no-init constructor, so none of the presence bits are
      // set.
      defaultInstance = new RouteRequest(true);
      // Fills in the empty values. Without this call the default's getters would read null fields.
      defaultInstance.initFields();
    }
  }

  /**
   * Empty like the other OrBuilder interfaces here, so it exposes only the reflective
   * MessageOrBuilder methods.
   */
  public interface RouteResponseOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * Response with a required int32 count at field 1, required strings bounds, searchtime and coors
   * at fields 2 to 4, optional nested Routev1 and Routev2 at fields 5 and 6, an optional string
   * length at field 7 and an optional RouteCityList at field 8.
   */
  public static final class RouteResponse extends
      com.google.protobuf.GeneratedMessage
      implements RouteResponseOrBuilder {
    // Use RouteResponse.newBuilder() to construct.
    private RouteResponse(Builder builder) {
      // buildPartial assigns the fields after this constructor returns.
      super(builder);
    }
    /**
     * Used only to create the default instance, before initFields runs.
     */
    private RouteResponse(boolean noInit) {}

    /**
     * Shared empty response, with every presence bit clear; builder merges compare against it by
     * identity.
     */
    private static final RouteResponse defaultInstance;
    public static RouteResponse getDefaultInstance() {
      return defaultInstance;
    }

    public RouteResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reading this static field of the outer class initializes RouteProto on first use.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeResponseDescriptor;
    }

    /**
     * Gives the base class the reflective accessors for this message's fields.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeResponseFieldAccessorTable;
    }

    /**
     * Eight presence bits, 0x01 to 0x80, one for each of fields 1 to 8.
     */
    private int bitField;
    // required int32 count = 1;
    private int count_;
    /**
     * Bit 0x00000001. getCount returns 0 both for an absent count and for a count that was sent as
     * 0, so this is the only way to tell them apart.
     */
    public boolean hasCount() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * A plain int with no lazy decoding. It is 0 on the default instance.
     */
    public int getCount() {
      return count_;
    }

    // required string bounds = 2;
    private java.lang.Object bounds_;
    /**
     * bounds is field 2 and uses bit 0x00000002. It is required.
     */
    public boolean hasBounds() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the parsed bytes on demand and caches the String only when they are valid UTF-8.
     */
    public String getBounds() {
      java.lang.Object ref = bounds_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          bounds_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes bounds once for the size and write passes.
     */
    private com.google.protobuf.ByteString getBoundsBytes() {
      java.lang.Object ref = bounds_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        bounds_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string searchtime = 3;
    private java.lang.Object searchtime_;
    /**
     * searchtime is field 3 and uses bit 0x00000004. It is required.
     */
    public boolean hasSearchtime() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes lazily. Malformed bytes stay stored so writeTo can reproduce them exactly.
     */
    public String getSearchtime() {
      java.lang.Object ref = searchtime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          searchtime_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of searchtime.
     */
    private com.google.protobuf.ByteString getSearchtimeBytes() {
      java.lang.Object ref = searchtime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        searchtime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string coors = 4;
    private java.lang.Object coors_;
    /**
     * coors is field 4 and uses bit 0x00000008. It is the last required field.
     */
    public boolean hasCoors() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes coors_ on demand, with the cache guarded by the UTF-8 check.
     */
    public String getCoors() {
      java.lang.Object ref = coors_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          coors_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes coors once and caches the result.
     */
    private com.google.protobuf.ByteString getCoorsBytes() {
      java.lang.Object ref = coors_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        coors_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .Routev1 routev1 = 5;
    private com.amap.busroute.RouteProto.Routev1 routev1_;
    /**
     * routev1 is field 5 and uses bit 0x00000010. When set, its items must all pass their own
     * required-field checks.
     */
    public boolean hasRoutev1() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    /**
     * Returns Routev1's default instance when the field is absent, never null.
     */
    public com.amap.busroute.RouteProto.Routev1 getRoutev1() {
      return routev1_;
    }

    // optional .Routev2 routev2 = 6;
    private com.amap.busroute.RouteProto.Routev2 routev2_;
    /**
     * routev2 is field 6 and uses bit 0x00000020.
     */
    public boolean hasRoutev2() {
      return ((bitField & 0x00000020) == 0x00000020);
    }
    /**
     * Returns Routev2's default instance when the field is absent.
     */
    public com.amap.busroute.RouteProto.Routev2 getRoutev2() {
      return routev2_;
    }

    // optional string length = 7;
    private java.lang.Object length_;
    /**
     * length is field 7 and uses bit 0x00000040, an optional string.
     */
    public boolean hasLength() {
      return ((bitField & 0x00000040) == 0x00000040);
    }
    /**
     * Decodes length_ on demand like the other string getters.
     */
    public String getLength() {
      java.lang.Object ref = length_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          length_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 form of length for serialization.
     */
    private com.google.protobuf.ByteString getLengthBytes() {
      java.lang.Object ref = length_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        length_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional .RouteCityList routeCityList = 8;
    private com.amap.busroute.RouteProto.RouteCityList routeCityList_;
    /**
     * routeCityList is field 8 and uses bit 0x00000080.
     */
    public boolean hasRouteCityList() {
      return ((bitField & 0x00000080) == 0x00000080);
    }
    /**
     * Returns RouteCityList's default instance when the field is absent.
     */
    public com.amap.busroute.RouteProto.RouteCityList getRouteCityList() {
      return routeCityList_;
    }

    /**
     * Applied to the default instance only: count 0, empty strings, and each nested field set to
     * its type's default.
     */
    private void initFields() {
      count_ = 0;
      bounds_ = "";
      searchtime_ = "";
      coors_ = "";
      routev1_ = com.amap.busroute.RouteProto.Routev1.getDefaultInstance();
      routev2_ = com.amap.busroute.RouteProto.Routev2.getDefaultInstance();
      length_ = "";
      routeCityList_ = com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance();
    }
    /**
     * -1 means not computed, 0 means false, 1 means true, as in the request.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the four required presence bits, then routev1's items when that field is present.
     * routev2 and routeCityList are not checked because their own isInitialized in this file
     * always returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBounds()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSearchtime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCoors()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Checked only when present: an absent Routev1 reads as the default, whose empty item list
      // would pass anyway.
      if (hasRoutev1()) {
        if (!getRoutev1().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in order 1 to 8, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches of this message and of the nested messages before writeMessage asks
      // for their lengths.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        // Written as a varint. For example, count 300 takes 2 bytes plus the 1-byte tag, while any
        // negative count takes 10 bytes because int32 values are sign-extended to 64 bits.
        output.writeInt32(1, count_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getBoundsBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSearchtimeBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCoorsBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // Emits tag 42, routev1's size as a length prefix, and then its bytes.
        output.writeMessage(5, routev1_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, routev2_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getLengthBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, routeCityList_);
      }
      // Unknown fields from parsing are echoed back after the known ones.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds up the field costs and caches the total. For example, count = 300 alone gives 3 bytes:
     * 1 for tag 8 and 2 for the varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        // computeInt32Size counts the tag and the varint, 10 varint bytes for any negative value.
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, count_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getBoundsBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSearchtimeBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getCoorsBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        // A nested message costs its tag, its length prefix and its own cached size.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, routev1_);
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, routev2_);
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getLengthBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, routeCityList_);
      }
      // Includes the unknown fields so the total equals what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Leaves Java serialization to the superclass's replacement form.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses the whole array into a fresh builder, then checks required fields. Malformed bytes
     * and a missing count, bounds, searchtime or coors both surface as
     * InvalidProtocolBufferException.
     */
    public static com.amap.busroute.RouteProto.RouteResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    /**
     * Starts an empty builder with every presence bit clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.RouteResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns an editable copy. Changes to it never affect this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * A builder tied to a parent builder, so its changes are reported upward.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RouteResponse. The three nested message fields each keep either a
     * direct value or a lazily created field builder.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteResponseOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeResponseFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.RouteResponse.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates all three nested field builders up front only when the library flag is set;
       * otherwise they stay null until first needed.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRoutev1FieldBuilder();
          getRoutev2FieldBuilder();
          getRouteCityListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and clears all eight bits. Each nested message is reset through
       * whichever holder currently owns it.
       */
      public Builder clear() {
        super.clear();
        count_ = 0;
        bitField = (bitField & ~0x00000001);
        bounds_ = "";
        bitField = (bitField & ~0x00000002);
        searchtime_ = "";
        bitField = (bitField & ~0x00000004);
        coors_ = "";
        bitField = (bitField & ~0x00000008);
        if (routev1Builder_ == null) {
          routev1_ = com.amap.busroute.RouteProto.Routev1.getDefaultInstance();
        } else {
          routev1Builder_.clear();
        }
        bitField = (bitField & ~0x00000010);
        if (routev2Builder_ == null) {
          routev2_ = com.amap.busroute.RouteProto.Routev2.getDefaultInstance();
        } else {
          routev2Builder_.clear();
        }
        bitField = (bitField & ~0x00000020);
        length_ = "";
        bitField = (bitField & ~0x00000040);
        if (routeCityListBuilder_ == null) {
          routeCityList_ = com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance();
        } else {
          routeCityListBuilder_.clear();
        }
        bitField = (bitField & ~0x00000080);
        return this;
      }

      /**
       * Snapshots through buildPartial, so cloning never throws for missing required fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.RouteResponse.getDescriptor();
      }

      public com.amap.busroute.RouteProto.RouteResponse getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.RouteResponse.getDefaultInstance();
      }

      /**
       * Throws the library's unchecked uninitialized-message exception when a required field or a
       * present routev1 item is incomplete.
       */
      public com.amap.busroute.RouteProto.RouteResponse build() {
        com.amap.busroute.RouteProto.RouteResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same check as build(), but the failure is turned into the checked
       * InvalidProtocolBufferException, so parseFrom reports missing fields the same way it
       * reports malformed bytes.
       */
      private com.amap.busroute.RouteProto.RouteResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.amap.busroute.RouteProto.RouteResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies all eight values and the set bits onto a new message. Nested messages are taken
       * from field builders when those exist.
       */
      public com.amap.busroute.RouteProto.RouteResponse buildPartial() {
        com.amap.busroute.RouteProto.RouteResponse result = new com.amap.busroute.RouteProto.RouteResponse(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.count_ = count_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.bounds_ = bounds_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.searchtime_ = searchtime_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.coors_ = coors_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        // With no field builder, the stored Routev1, possibly the default, is shared; messages are
        // immutable, so no copy is needed.
        if (routev1Builder_ == null) {
          result.routev1_ = routev1_;
        } else {
          result.routev1_ = routev1Builder_.build();
        }
        if (((from_bitField & 0x00000020) == 0x00000020)) {
          to_bitField |= 0x00000020;
        }
        if (routev2Builder_ == null) {
          result.routev2_ = routev2_;
        } else {
          result.routev2_ = routev2Builder_.build();
        }
        if (((from_bitField & 0x00000040) == 0x00000040)) {
          to_bitField |= 0x00000040;
        }
        result.length_ = length_;
        if (((from_bitField & 0x00000080) == 0x00000080)) {
          to_bitField |= 0x00000080;
        }
        if (routeCityListBuilder_ == null) {
          result.routeCityList_ = routeCityList_;
        } else {
          result.routeCityList_ = routeCityListBuilder_.build();
        }
        // Only the bits that were set carry over, so an unset field is skipped on write even
        // though it holds a default value.
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages use the typed merge; anything else goes through the library's
       * reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.RouteResponse) {
          return mergeFrom((com.amap.busroute.RouteProto.RouteResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars and strings present in other overwrite this builder's values, while the three
       * nested messages merge field by field. For example, merging a response with count 5 into a
       * builder with count 2 leaves 5.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.RouteResponse other) {
        // Returns unchanged for the shared default, skipping onChanged.
        if (other == com.amap.busroute.RouteProto.RouteResponse.getDefaultInstance()) return this;
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasBounds()) {
          setBounds(other.getBounds());
        }
        if (other.hasSearchtime()) {
          setSearchtime(other.getSearchtime());
        }
        if (other.hasCoors()) {
          setCoors(other.getCoors());
        }
        if (other.hasRoutev1()) {
          mergeRoutev1(other.getRoutev1());
        }
        if (other.hasRoutev2()) {
          mergeRoutev2(other.getRoutev2());
        }
        if (other.hasLength()) {
          setLength(other.getLength());
        }
        if (other.hasRouteCityList()) {
          mergeRouteCityList(other.getRouteCityList());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Builder version of the required-field check, recomputed on every call.
       */
      public final boolean isInitialized() {
        if (!hasCount()) {
          
          return false;
        }
        if (!hasBounds()) {
          
          return false;
        }
        if (!hasSearchtime()) {
          
          return false;
        }
        if (!hasCoors()) {
          
          return false;
        }
        if (hasRoutev1()) {
          if (!getRoutev1().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Merges wire data into the current state until the input ends. Fields already set stay
       * unless the input overrides them.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps the unknown fields collected so far and adds to them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input: installs the unknown fields and returns.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Unrecognized tags are stored. An end-group tag makes parseUnknownField return false
            // and stops parsing.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 8 is (1 << 3) | 0, meaning field 1 with the varint wire type: count. A later
            // occurrence replaces an earlier one.
            case 8: {
              bitField |= 0x00000001;
              count_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2, bounds, stored as raw bytes until first read.
            case 18: {
              bitField |= 0x00000002;
              bounds_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, searchtime.
            case 26: {
              bitField |= 0x00000004;
              searchtime_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, coors.
            case 34: {
              bitField |= 0x00000008;
              coors_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, a nested Routev1. A repeated occurrence merges into the one
            // already present, so item lists concatenate.
            case 42: {
              com.amap.busroute.RouteProto.Routev1.Builder subBuilder = com.amap.busroute.RouteProto.Routev1.newBuilder();
              if (hasRoutev1()) {
                subBuilder.mergeFrom(getRoutev1());
              }
              input.readMessage(subBuilder, extensionRegistry);
              // Accepts a partial Routev1. Incomplete items are caught later by isInitialized or
              // buildParsed.
              setRoutev1(subBuilder.buildPartial());
              break;
            }
            // Tag 50 is field 6, a nested Routev2, merged the same way.
            case 50: {
              com.amap.busroute.RouteProto.Routev2.Builder subBuilder = com.amap.busroute.RouteProto.Routev2.newBuilder();
              if (hasRoutev2()) {
                subBuilder.mergeFrom(getRoutev2());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setRoutev2(subBuilder.buildPartial());
              break;
            }
            // Tag 58 is field 7, the length string.
            case 58: {
              bitField |= 0x00000040;
              length_ = input.readBytes();
              break;
            }
            // Tag 66 is field 8, a nested RouteCityList. Repeated occurrences merge, appending
            // cities.
            case 66: {
              com.amap.busroute.RouteProto.RouteCityList.Builder subBuilder = com.amap.busroute.RouteProto.RouteCityList.newBuilder();
              if (hasRouteCityList()) {
                subBuilder.mergeFrom(getRouteCityList());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setRouteCityList(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Builder presence bits, with the same layout as the message's.
       */
      private int bitField;

      // required int32 count = 1;
      private int count_ ;
      /**
       * Bit 0x00000001. A count set to 0 still reports true here.
       */
      public boolean hasCount() {
        return ((bitField & 0x00000001) == 0x00000001);
      }
      public int getCount() {
        return count_;
      }
      /**
       * Sets count and its bit. Any int, negative included, is accepted.
       */
      public Builder setCount(int value) {
        bitField |= 0x00000001;
        count_ = value;
        onChanged();
        return this;
      }
      /**
       * Resets count to 0 and clears the bit, making the builder uninitialized again.
       */
      public Builder clearCount() {
        bitField = (bitField & ~0x00000001);
        count_ = 0;
        onChanged();
        return this;
      }

      // required string bounds = 2;
      private java.lang.Object bounds_ = "";
      /**
       * Tests bit 0x00000002 for bounds.
       */
      public boolean hasBounds() {
        return ((bitField & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes bounds_ and caches the String even when the bytes were malformed.
       */
      public String getBounds() {
        java.lang.Object ref = bounds_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          bounds_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null, stores bounds and sets bit 0x00000002.
       */
      public Builder setBounds(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        bounds_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bounds to "" and drops its bit.
       */
      public Builder clearBounds() {
        bitField = (bitField & ~0x00000002);
        bounds_ = getDefaultInstance().getBounds();
        onChanged();
        return this;
      }

      // required string searchtime = 3;
      private java.lang.Object searchtime_ = "";
      /**
       * Tests bit 0x00000004 for searchtime.
       */
      public boolean hasSearchtime() {
        return ((bitField & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes searchtime_ on demand.
       */
      public String getSearchtime() {
        java.lang.Object ref = searchtime_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          searchtime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores searchtime and sets bit 0x00000004.
       */
      public Builder setSearchtime(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
        searchtime_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears searchtime and its bit.
       */
      public Builder clearSearchtime() {
        bitField = (bitField & ~0x00000004);
        searchtime_ = getDefaultInstance().getSearchtime();
        onChanged();
        return this;
      }

      // required string coors = 4;
      private java.lang.Object coors_ = "";
      /**
       * Tests bit 0x00000008 for coors.
       */
      public boolean hasCoors() {
        return ((bitField & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes coors_ on demand.
       */
      public String getCoors() {
        java.lang.Object ref = coors_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          coors_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores coors and sets bit 0x00000008.
       */
      public Builder setCoors(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000008;
        coors_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears coors and its bit.
       */
      public Builder clearCoors() {
        bitField = (bitField & ~0x00000008);
        coors_ = getDefaultInstance().getCoors();
        onChanged();
        return this;
      }

      // optional .Routev1 routev1 = 5;
      private com.amap.busroute.RouteProto.Routev1 routev1_ = com.amap.busroute.RouteProto.Routev1.getDefaultInstance();
      /**
       * Null until created. Once it exists it owns routev1, and routev1_ is nulled.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.Routev1, com.amap.busroute.RouteProto.Routev1.Builder, com.amap.busroute.RouteProto.Routev1OrBuilder> routev1Builder_;
      /**
       * Tests bit 0x00000010. A routev1 set to an empty Routev1 still counts as present.
       */
      public boolean hasRoutev1() {
        return ((bitField & 0x00000010) == 0x00000010);
      }
      /**
       * Reads from whichever holder owns the value.
       */
      public com.amap.busroute.RouteProto.Routev1 getRoutev1() {
        if (routev1Builder_ == null) {
          return routev1_;
        } else {
          return routev1Builder_.getMessage();
        }
      }
      /**
       * Replaces routev1 and sets its bit. On the direct path null throws before anything changes.
       */
      public Builder setRoutev1(com.amap.busroute.RouteProto.Routev1 value) {
        if (routev1Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          routev1_ = value;
          onChanged();
        } else {
          routev1Builder_.setMessage(value);
        }
        bitField |= 0x00000010;
        return this;
      }
      /**
       * Merges into the current Routev1 when one is present and is not the shared default, which
       * concatenates the item lists; otherwise value replaces it.
       */
      public Builder mergeRoutev1(com.amap.busroute.RouteProto.Routev1 value) {
        if (routev1Builder_ == null) {
          if (((bitField & 0x00000010) == 0x00000010) &&
              routev1_ != com.amap.busroute.RouteProto.Routev1.getDefaultInstance()) {
            routev1_ =
              com.amap.busroute.RouteProto.Routev1.newBuilder(routev1_).mergeFrom(value).buildPartial();
          } else {
            routev1_ = value;
          }
          onChanged();
        } else {
          routev1Builder_.mergeFrom(value);
        }
        bitField |= 0x00000010;
        return this;
      }
      /**
       * Returns routev1 to its default and clears bit 0x00000010.
       */
      public Builder clearRoutev1() {
        if (routev1Builder_ == null) {
          routev1_ = com.amap.busroute.RouteProto.Routev1.getDefaultInstance();
          onChanged();
        } else {
          routev1Builder_.clear();
        }
        bitField = (bitField & ~0x00000010);
        return this;
      }
      /**
       * Creates the field builder on first call from the current value, then returns the same one
       * each time.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.Routev1, com.amap.busroute.RouteProto.Routev1.Builder, com.amap.busroute.RouteProto.Routev1OrBuilder> 
          getRoutev1FieldBuilder() {
        if (routev1Builder_ == null) {
          routev1Builder_ = new com.google.protobuf.SingleFieldBuilder<
              com.amap.busroute.RouteProto.Routev1, com.amap.busroute.RouteProto.Routev1.Builder, com.amap.busroute.RouteProto.Routev1OrBuilder>(
                  routev1_,
                  getParentForChildren(),
                  isClean());
          // Hands ownership to the field builder, leaving it the only holder.
          routev1_ = null;
        }
        return routev1Builder_;
      }

      // optional .Routev2 routev2 = 6;
      private com.amap.busroute.RouteProto.Routev2 routev2_ = com.amap.busroute.RouteProto.Routev2.getDefaultInstance();
      /**
       * Holds routev2 once created; null until then.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.Routev2, com.amap.busroute.RouteProto.Routev2.Builder, com.amap.busroute.RouteProto.Routev2OrBuilder> routev2Builder_;
      /**
       * Tests bit 0x00000020 for routev2.
       */
      public boolean hasRoutev2() {
        return ((bitField & 0x00000020) == 0x00000020);
      }
      /**
       * Reads routev2 from its current owner.
       */
      public com.amap.busroute.RouteProto.Routev2 getRoutev2() {
        if (routev2Builder_ == null) {
          return routev2_;
        } else {
          return routev2Builder_.getMessage();
        }
      }
      /**
       * Replaces routev2 and sets bit 0x00000020.
       */
      public Builder setRoutev2(com.amap.busroute.RouteProto.Routev2 value) {
        if (routev2Builder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          routev2_ = value;
          onChanged();
        } else {
          routev2Builder_.setMessage(value);
        }
        bitField |= 0x00000020;
        return this;
      }
      /**
       * Merges value into a present, non-default Routev2, concatenating route lists; otherwise
       * stores value.
       */
      public Builder mergeRoutev2(com.amap.busroute.RouteProto.Routev2 value) {
        if (routev2Builder_ == null) {
          if (((bitField & 0x00000020) == 0x00000020) &&
              routev2_ != com.amap.busroute.RouteProto.Routev2.getDefaultInstance()) {
            routev2_ =
              com.amap.busroute.RouteProto.Routev2.newBuilder(routev2_).mergeFrom(value).buildPartial();
          } else {
            routev2_ = value;
          }
          onChanged();
        } else {
          routev2Builder_.mergeFrom(value);
        }
        bitField |= 0x00000020;
        return this;
      }
      /**
       * Resets routev2 and clears its bit.
       */
      public Builder clearRoutev2() {
        if (routev2Builder_ == null) {
          routev2_ = com.amap.busroute.RouteProto.Routev2.getDefaultInstance();
          onChanged();
        } else {
          routev2Builder_.clear();
        }
        bitField = (bitField & ~0x00000020);
        return this;
      }
      /**
       * Creates the Routev2 field builder on demand and nulls the direct reference.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.Routev2, com.amap.busroute.RouteProto.Routev2.Builder, com.amap.busroute.RouteProto.Routev2OrBuilder> 
          getRoutev2FieldBuilder() {
        if (routev2Builder_ == null) {
          routev2Builder_ = new com.google.protobuf.SingleFieldBuilder<
              com.amap.busroute.RouteProto.Routev2, com.amap.busroute.RouteProto.Routev2.Builder, com.amap.busroute.RouteProto.Routev2OrBuilder>(
                  routev2_,
                  getParentForChildren(),
                  isClean());
          routev2_ = null;
        }
        return routev2Builder_;
      }

      // optional string length = 7;
      private java.lang.Object length_ = "";
      /**
       * Tests bit 0x00000040 for length.
       */
      public boolean hasLength() {
        return ((bitField & 0x00000040) == 0x00000040);
      }
      /**
       * Decodes length_ on demand and caches it.
       */
      public String getLength() {
        java.lang.Object ref = length_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          length_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores length and sets bit 0x00000040.
       */
      public Builder setLength(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000040;
        length_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears length and its bit.
       */
      public Builder clearLength() {
        bitField = (bitField & ~0x00000040);
        length_ = getDefaultInstance().getLength();
        onChanged();
        return this;
      }

      // optional .RouteCityList routeCityList = 8;
      private com.amap.busroute.RouteProto.RouteCityList routeCityList_ = com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance();
      /**
       * Holds routeCityList once created; null until then.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.RouteCityList, com.amap.busroute.RouteProto.RouteCityList.Builder, com.amap.busroute.RouteProto.RouteCityListOrBuilder> routeCityListBuilder_;
      /**
       * Tests bit 0x00000080 for routeCityList.
       */
      public boolean hasRouteCityList() {
        return ((bitField & 0x00000080) == 0x00000080);
      }
      /**
       * Reads routeCityList from its current owner.
       */
      public com.amap.busroute.RouteProto.RouteCityList getRouteCityList() {
        if (routeCityListBuilder_ == null) {
          return routeCityList_;
        } else {
          return routeCityListBuilder_.getMessage();
        }
      }
      /**
       * Replaces routeCityList and sets bit 0x00000080.
       */
      public Builder setRouteCityList(com.amap.busroute.RouteProto.RouteCityList value) {
        if (routeCityListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          routeCityList_ = value;
          onChanged();
        } else {
          routeCityListBuilder_.setMessage(value);
        }
        bitField |= 0x00000080;
        return this;
      }
      /**
       * Merges into a present, non-default RouteCityList, appending cities; otherwise stores value
       * as is.
       */
      public Builder mergeRouteCityList(com.amap.busroute.RouteProto.RouteCityList value) {
        if (routeCityListBuilder_ == null) {
          if (((bitField & 0x00000080) == 0x00000080) &&
              routeCityList_ != com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance()) {
            routeCityList_ =
              com.amap.busroute.RouteProto.RouteCityList.newBuilder(routeCityList_).mergeFrom(value).buildPartial();
          } else {
            routeCityList_ = value;
          }
          onChanged();
        } else {
          routeCityListBuilder_.mergeFrom(value);
        }
        bitField |= 0x00000080;
        return this;
      }
      /**
       * Resets routeCityList and clears its bit.
       */
      public Builder clearRouteCityList() {
        if (routeCityListBuilder_ == null) {
          routeCityList_ = com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance();
          onChanged();
        } else {
          routeCityListBuilder_.clear();
        }
        bitField = (bitField & ~0x00000080);
        return this;
      }
      /**
       * Creates the RouteCityList field builder lazily and gives it sole ownership.
       */
      private com.google.protobuf.SingleFieldBuilder<
          com.amap.busroute.RouteProto.RouteCityList, com.amap.busroute.RouteProto.RouteCityList.Builder, com.amap.busroute.RouteProto.RouteCityListOrBuilder> 
          getRouteCityListFieldBuilder() {
        if (routeCityListBuilder_ == null) {
          routeCityListBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              com.amap.busroute.RouteProto.RouteCityList, com.amap.busroute.RouteProto.RouteCityList.Builder, com.amap.busroute.RouteProto.RouteCityListOrBuilder>(
                  routeCityList_,
                  getParentForChildren(),
                  isClean());
          routeCityList_ = null;
        }
        return routeCityListBuilder_;
      }
    }

    static {
      // Creates the empty default response, with no presence bits set.
      defaultInstance = new RouteResponse(true);
      // Fills in the zero, empty-string and nested defaults.
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface Routev1OrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * Wraps a repeated RouteItem field at number 1. Repeated fields have no presence bit; an empty
   * list simply writes nothing.
   */
  public static final class Routev1 extends
      com.google.protobuf.GeneratedMessage
      implements Routev1OrBuilder {
    // Use Routev1.newBuilder() to construct.
    private Routev1(Builder builder) {
      // buildPartial sets routeItem_ right after this constructor returns.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Routev1(boolean noInit) {}

    /**
     * Shared instance whose item list is empty.
     */
    private static final Routev1 defaultInstance;
    public static Routev1 getDefaultInstance() {
      return defaultInstance;
    }

    public Routev1 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field, initializing RouteProto on first access.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routev1Descriptor;
    }

    /**
     * Reflective accessor table for the item list.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routev1FieldAccessorTable;
    }

    // repeated .RouteItem routeItem = 1;
    private java.util.List<com.amap.busroute.RouteProto.RouteItem> routeItem_;
    /**
     * Returns the stored list itself. When the builder held it directly, buildPartial wrapped it
     * unmodifiable or left it as the immutable empty list, so it cannot be changed through this
     * reference.
     */
    public java.util.List<com.amap.busroute.RouteProto.RouteItem> getRouteItemList() {
      return routeItem_;
    }
    /**
     * 0 for the default instance and for a message built with no items.
     */
    public int getRouteItemCount() {
      return routeItem_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to count-1.
     */
    public com.amap.busroute.RouteProto.RouteItem getRouteItem(int index) {
      return routeItem_.get(index);
    }

    /**
     * Gives the default instance the immutable empty list.
     */
    private void initFields() {
      routeItem_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Passes only if every item passes, so an empty list passes. With three items where the second
     * lacks road, it stops at index 1, caches 0 and returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getRouteItemCount(); i++) {
        if (!getRouteItem(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each item as its own field-1 entry, in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches of this message and of every item before their lengths are written.
      getSerializedSize();
      for (int i = 0; i < routeItem_.size(); i++) {
        output.writeMessage(1, routeItem_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Adds the cost of each item. For example, two items of 20 bytes each cost 1 tag + 1 length +
     * 20 = 22 apiece, 44 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < routeItem_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, routeItem_.get(i));
      }
      // Includes the unknown fields so the total matches writeTo.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * New builders start with the immutable empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's items into a new builder; a non-empty list is adopted by reference
     * rather than copied.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.Routev1 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent builder for nested editing.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Routev1. Here bitField bit 0 means that routeItem_ is a private
     * ArrayList the builder may change, not that a field is present.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.Routev1OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routev1FieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.Routev1.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the repeated field builder up front only under the library flag.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRouteItemFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops the list, or clears the repeated field builder, and forgets ownership of any
       * ArrayList.
       */
      public Builder clear() {
        super.clear();
        if (routeItemBuilder_ == null) {
          routeItem_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
        } else {
          routeItemBuilder_.clear();
        }
        return this;
      }

      /**
       * Clones through a partial build, so incomplete items do not throw.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.Routev1.getDescriptor();
      }

      public com.amap.busroute.RouteProto.Routev1 getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.Routev1.getDefaultInstance();
      }

      /**
       * Throws when any item lacks one of its five required strings.
       */
      public com.amap.busroute.RouteProto.Routev1 build() {
        com.amap.busroute.RouteProto.Routev1 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the current list to the new message and gives up the right to change it.
       */
      public com.amap.busroute.RouteProto.Routev1 buildPartial() {
        com.amap.busroute.RouteProto.Routev1 result = new com.amap.busroute.RouteProto.Routev1(this);
        int from_bitField = bitField;
        if (routeItemBuilder_ == null) {
          if (((bitField & 0x00000001) == 0x00000001)) {
            // Freezing the list and clearing bit 0 means the next add first copies into a fresh
            // ArrayList, so the built message's list never changes afterwards.
            routeItem_ = java.util.Collections.unmodifiableList(routeItem_);
            bitField = (bitField & ~0x00000001);
          }
          result.routeItem_ = routeItem_;
        } else {
          // With a field builder, the list comes from that builder instead.
          result.routeItem_ = routeItemBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * A Routev1 takes the typed path; other Message types take the library's reflective merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.Routev1) {
          return mergeFrom((com.amap.busroute.RouteProto.Routev1)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's items after this builder's. For example, local [a] merged with [b, c]
       * gives [a, b, c], while a local empty list simply adopts other's list.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.Routev1 other) {
        // Merging the default instance adds nothing, so it returns without calling onChanged.
        if (other == com.amap.busroute.RouteProto.Routev1.getDefaultInstance()) return this;
        if (routeItemBuilder_ == null) {
          if (!other.routeItem_.isEmpty()) {
            // An empty local list adopts other's list by reference. Clearing bit 0 makes any later
            // change copy it first, so other's list is never modified.
            if (routeItem_.isEmpty()) {
              routeItem_ = other.routeItem_;
              bitField = (bitField & ~0x00000001);
            } else {
              // Copies into a private ArrayList first if the current list is shared or immutable,
              // so addAll is allowed.
              ensureRouteItemIsMutable();
              routeItem_.addAll(other.routeItem_);
            }
            onChanged();
          }
        } else {
          if (!other.routeItem_.isEmpty()) {
            // An empty field builder is thrown away and other's list is adopted directly; the
            // field builder is recreated only when the flag demands it.
            if (routeItemBuilder_.isEmpty()) {
              routeItemBuilder_.dispose();
              routeItemBuilder_ = null;
              routeItem_ = other.routeItem_;
              bitField = (bitField & ~0x00000001);
              routeItemBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRouteItemFieldBuilder() : null;
            } else {
              // A non-empty field builder takes the new items in order.
              routeItemBuilder_.addAllMessages(other.routeItem_);
            }
          }
        }
        // Unknown fields from other are combined with this builder's.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks each item's required fields, recomputing on every call.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getRouteItemCount(); i++) {
          if (!getRouteItem(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Appends each item read from the input until the input ends.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps the unknown fields already held and adds new ones.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input: installs unknown fields and returns.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Unrecognized tags are kept as unknown fields; an end-group tag stops parsing.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited. Each occurrence becomes a new item appended at
            // the end; repeated entries are never merged together.
            case 10: {
              com.amap.busroute.RouteProto.RouteItem.Builder subBuilder = com.amap.busroute.RouteProto.RouteItem.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              // Accepts an item that lacks required strings; the check happens later in build or
              // isInitialized.
              addRouteItem(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Bit 0x00000001 marks routeItem_ as a mutable list owned by this builder.
       */
      private int bitField;

      // repeated .RouteItem routeItem = 1;
      private java.util.List<com.amap.busroute.RouteProto.RouteItem> routeItem_ =
        java.util.Collections.emptyList();
      /**
       * Copies on the first write. For example, after adopting another message's two-item list,
       * the first addRouteItem copies those two into a new ArrayList and then appends, leaving the
       * other message unchanged.
       */
      private void ensureRouteItemIsMutable() {
        if (!((bitField & 0x00000001) == 0x00000001)) {
          routeItem_ = new java.util.ArrayList<com.amap.busroute.RouteProto.RouteItem>(routeItem_);
          bitField |= 0x00000001;
         }
      }

      /**
       * Null unless created, in which case it owns the items and routeItem_ is nulled.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.RouteItem, com.amap.busroute.RouteProto.RouteItem.Builder, com.amap.busroute.RouteProto.RouteItemOrBuilder> routeItemBuilder_;

      /**
       * Returns a read-only view, not a copy. While bit 0 stays set, later adds to the same list
       * show through a view taken earlier.
       */
      public java.util.List<com.amap.busroute.RouteProto.RouteItem> getRouteItemList() {
        if (routeItemBuilder_ == null) {
          return java.util.Collections.unmodifiableList(routeItem_);
        } else {
          return routeItemBuilder_.getMessageList();
        }
      }
      /**
       * Counts from whichever holder owns the items.
       */
      public int getRouteItemCount() {
        if (routeItemBuilder_ == null) {
          return routeItem_.size();
        } else {
          return routeItemBuilder_.getCount();
        }
      }
      /**
       * Index must be below the count, or the list throws.
       */
      public com.amap.busroute.RouteProto.RouteItem getRouteItem(int index) {
        if (routeItemBuilder_ == null) {
          return routeItem_.get(index);
        } else {
          return routeItemBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the item at index after making the list private. Null throws, and an index
       * outside the list throws from List.set.
       */
      public Builder setRouteItem(
          int index, com.amap.busroute.RouteProto.RouteItem value) {
        if (routeItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteItemIsMutable();
          routeItem_.set(index, value);
          onChanged();
        } else {
          routeItemBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Appends one item after making the list private. Null throws before anything is added.
       */
      public Builder addRouteItem(com.amap.busroute.RouteProto.RouteItem value) {
        if (routeItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteItemIsMutable();
          routeItem_.add(value);
          onChanged();
        } else {
          routeItemBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Drops to the immutable empty list and clears bit 0, so the next add allocates a fresh
       * ArrayList.
       */
      public Builder clearRouteItem() {
        if (routeItemBuilder_ == null) {
          routeItem_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
          onChanged();
        } else {
          routeItemBuilder_.clear();
        }
        return this;
      }
      /**
       * Creates the repeated field builder once and passes the mutability bit, so it knows whether
       * it may change the list in place or must copy it first.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.RouteItem, com.amap.busroute.RouteProto.RouteItem.Builder, com.amap.busroute.RouteProto.RouteItemOrBuilder> 
          getRouteItemFieldBuilder() {
        if (routeItemBuilder_ == null) {
          routeItemBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.amap.busroute.RouteProto.RouteItem, com.amap.busroute.RouteProto.RouteItem.Builder, com.amap.busroute.RouteProto.RouteItemOrBuilder>(
                  routeItem_,
                  ((bitField & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // The field builder becomes the only owner of the items.
          routeItem_ = null;
        }
        return routeItemBuilder_;
      }
    }

    static {
      // Creates the empty default Routev1.
      defaultInstance = new Routev1(true);
      // Sets the default's list to the immutable empty list.
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface RouteItemOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * One item with five required strings: turn, road, dire, dist and coor at fields 1 to 5. In
   * Java, fields 3 and 4 are named direction and distance, while the field comments call them dire
   * and dist; on the wire only the numbers matter.
   */
  public static final class RouteItem extends
      com.google.protobuf.GeneratedMessage
      implements RouteItemOrBuilder {
    // Use RouteItem.newBuilder() to construct.
    private RouteItem(Builder builder) {
      // Values are assigned by buildPartial after construction.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private RouteItem(boolean noInit) {}

    /**
     * Shared empty item; all five presence bits are clear, so it fails isInitialized.
     */
    private static final RouteItem defaultInstance;
    public static RouteItem getDefaultInstance() {
      return defaultInstance;
    }

    public RouteItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeItemDescriptor;
    }

    /**
     * Gives reflection access to the five fields.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeItemFieldAccessorTable;
    }

    /**
     * Five presence bits, 0x01 to 0x10, all of which must be set for the item to be complete.
     */
    private int bitField;
    // required string turn = 1;
    private java.lang.Object turn_;
    /**
     * Field 1, bit 0x00000001, required.
     */
    public boolean hasTurn() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes turn_ lazily, caching the String only for valid UTF-8.
     */
    public String getTurn() {
      java.lang.Object ref = turn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          turn_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes turn once for the size and write passes.
     */
    private com.google.protobuf.ByteString getTurnBytes() {
      java.lang.Object ref = turn_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        turn_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string road = 2;
    private java.lang.Object road_;
    /**
     * Field 2, bit 0x00000002, required.
     */
    public boolean hasRoad() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes road_ lazily under the same UTF-8 rule.
     */
    public String getRoad() {
      java.lang.Object ref = road_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          road_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of road.
     */
    private com.google.protobuf.ByteString getRoadBytes() {
      java.lang.Object ref = road_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        road_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string dire = 3;
    private java.lang.Object direction_;
    /**
     * Field 3, bit 0x00000004, required, under the Java name direction.
     */
    public boolean hasDirection() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes direction_ lazily.
     */
    public String getDirection() {
      java.lang.Object ref = direction_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          direction_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of field 3.
     */
    private com.google.protobuf.ByteString getDirectionBytes() {
      java.lang.Object ref = direction_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        direction_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string dist = 4;
    private java.lang.Object distance_;
    /**
     * Field 4, bit 0x00000008, required, under the Java name distance. It is a string, so no
     * numeric parsing happens here.
     */
    public boolean hasDistance() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes distance_ lazily.
     */
    public String getDistance() {
      java.lang.Object ref = distance_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          distance_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of field 4.
     */
    private com.google.protobuf.ByteString getDistanceBytes() {
      java.lang.Object ref = distance_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        distance_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // required string coor = 5;
    private java.lang.Object coor_;
    /**
     * Field 5, bit 0x00000010, required.
     */
    public boolean hasCoor() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    /**
     * Decodes coor_ lazily.
     */
    public String getCoor() {
      java.lang.Object ref = coor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          coor_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of coor.
     */
    private com.google.protobuf.ByteString getCoorBytes() {
      java.lang.Object ref = coor_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        coor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Applied only to the default instance: all five strings become "".
     */
    private void initFields() {
      turn_ = "";
      road_ = "";
      direction_ = "";
      distance_ = "";
      coor_ = "";
    }
    /**
     * Caches the result of isInitialized: -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * All five fields are required and checked by presence only; an empty string that was set
     * still passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasTurn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRoad()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDirection()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDistance()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCoor()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1 to 5 in order, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing; the value itself is not used here.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTurnBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getRoadBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDirectionBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getDistanceBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getCoorBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums five one-byte tags plus the length prefixes and data. For example, five one-character
     * strings give 5 × (1 + 1 + 1) = 15 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getTurnBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getRoadBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getDirectionBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getDistanceBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getCoorBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Starts an empty builder in which every required field is missing.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's set fields into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.RouteItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent, used when an item is edited through its parent list
     * builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RouteItem, with the same five presence bits.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteItemOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeItemFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.RouteItem.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Empty: an item has no nested message fields that would need a field builder.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five strings to "" and clears every bit, leaving the builder uninitialized.
       */
      public Builder clear() {
        super.clear();
        turn_ = "";
        bitField = (bitField & ~0x00000001);
        road_ = "";
        bitField = (bitField & ~0x00000002);
        direction_ = "";
        bitField = (bitField & ~0x00000004);
        distance_ = "";
        bitField = (bitField & ~0x00000008);
        coor_ = "";
        bitField = (bitField & ~0x00000010);
        return this;
      }

      /**
       * Clones through a partial build, so missing fields do not throw.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.RouteItem.getDescriptor();
      }

      public com.amap.busroute.RouteProto.RouteItem getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.RouteItem.getDefaultInstance();
      }

      /**
       * Throws unless all five fields are set.
       */
      public com.amap.busroute.RouteProto.RouteItem build() {
        com.amap.busroute.RouteProto.RouteItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the five values and the set bits onto a new item.
       */
      public com.amap.busroute.RouteProto.RouteItem buildPartial() {
        com.amap.busroute.RouteProto.RouteItem result = new com.amap.busroute.RouteProto.RouteItem(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.turn_ = turn_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.road_ = road_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.direction_ = direction_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.distance_ = distance_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        result.coor_ = coor_;
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RouteItem; reflective merge for anything else.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.RouteItem) {
          return mergeFrom((com.amap.busroute.RouteProto.RouteItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each string set in other overwrites this builder's value; unset ones leave it alone.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.RouteItem other) {
        if (other == com.amap.busroute.RouteProto.RouteItem.getDefaultInstance()) return this;
        if (other.hasTurn()) {
          setTurn(other.getTurn());
        }
        if (other.hasRoad()) {
          setRoad(other.getRoad());
        }
        if (other.hasDirection()) {
          setDirection(other.getDirection());
        }
        if (other.hasDistance()) {
          setDistance(other.getDistance());
        }
        if (other.hasCoor()) {
          setCoor(other.getCoor());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Rechecks all five presence bits on every call.
       */
      public final boolean isInitialized() {
        if (!hasTurn()) {
          
          return false;
        }
        if (!hasRoad()) {
          
          return false;
        }
        if (!hasDirection()) {
          
          return false;
        }
        if (!hasDistance()) {
          
          return false;
        }
        if (!hasCoor()) {
          
          return false;
        }
        return true;
      }

      /**
       * Reads fields until the input ends, overwriting any field that repeats.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps earlier unknown fields and adds new ones.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Stores unrecognized tags; stops on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1, turn.
            case 10: {
              bitField |= 0x00000001;
              turn_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, road.
            case 18: {
              bitField |= 0x00000002;
              road_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, stored in direction_.
            case 26: {
              bitField |= 0x00000004;
              direction_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, stored in distance_.
            case 34: {
              bitField |= 0x00000008;
              distance_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, coor.
            case 42: {
              bitField |= 0x00000010;
              coor_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Presence bits 0x01 to 0x10 for the five required strings.
       */
      private int bitField;

      // required string turn = 1;
      private java.lang.Object turn_ = "";
      /**
       * Tests bit 0x00000001.
       */
      public boolean hasTurn() {
        return ((bitField & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes and caches turn_ whether or not the bytes were valid.
       */
      public String getTurn() {
        java.lang.Object ref = turn_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          turn_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores turn and sets bit 0x00000001; null throws.
       */
      public Builder setTurn(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
        turn_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears turn and its bit.
       */
      public Builder clearTurn() {
        bitField = (bitField & ~0x00000001);
        turn_ = getDefaultInstance().getTurn();
        onChanged();
        return this;
      }

      // required string road = 2;
      private java.lang.Object road_ = "";
      /**
       * Tests bit 0x00000002.
       */
      public boolean hasRoad() {
        return ((bitField & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes road_ on demand.
       */
      public String getRoad() {
        java.lang.Object ref = road_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          road_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores road and sets bit 0x00000002.
       */
      public Builder setRoad(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        road_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears road and its bit.
       */
      public Builder clearRoad() {
        bitField = (bitField & ~0x00000002);
        road_ = getDefaultInstance().getRoad();
        onChanged();
        return this;
      }

      // required string dire = 3;
      private java.lang.Object direction_ = "";
      /**
       * Tests bit 0x00000004 for field 3.
       */
      public boolean hasDirection() {
        return ((bitField & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes direction_ on demand.
       */
      public String getDirection() {
        java.lang.Object ref = direction_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          direction_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores field 3 and sets bit 0x00000004.
       */
      public Builder setDirection(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
        direction_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears field 3 and its bit.
       */
      public Builder clearDirection() {
        bitField = (bitField & ~0x00000004);
        direction_ = getDefaultInstance().getDirection();
        onChanged();
        return this;
      }

      // required string dist = 4;
      private java.lang.Object distance_ = "";
      /**
       * Tests bit 0x00000008 for field 4.
       */
      public boolean hasDistance() {
        return ((bitField & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes distance_ on demand.
       */
      public String getDistance() {
        java.lang.Object ref = distance_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          distance_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores field 4 and sets bit 0x00000008.
       */
      public Builder setDistance(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000008;
        distance_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears field 4 and its bit.
       */
      public Builder clearDistance() {
        bitField = (bitField & ~0x00000008);
        distance_ = getDefaultInstance().getDistance();
        onChanged();
        return this;
      }

      // required string coor = 5;
      private java.lang.Object coor_ = "";
      /**
       * Tests bit 0x00000010 for field 5.
       */
      public boolean hasCoor() {
        return ((bitField & 0x00000010) == 0x00000010);
      }
      /**
       * Decodes coor_ on demand.
       */
      public String getCoor() {
        java.lang.Object ref = coor_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          coor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores coor and sets bit 0x00000010.
       */
      public Builder setCoor(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000010;
        coor_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears coor and its bit.
       */
      public Builder clearCoor() {
        bitField = (bitField & ~0x00000010);
        coor_ = getDefaultInstance().getCoor();
        onChanged();
        return this;
      }
    }

    static {
      // Creates the empty default item, with no bits set.
      defaultInstance = new RouteItem(true);
      // Sets the default's five strings to "".
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface Routev2OrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * Wraps a repeated Route field at number 1. Route has no required fields, so a Routev2 is always
   * complete.
   */
  public static final class Routev2 extends
      com.google.protobuf.GeneratedMessage
      implements Routev2OrBuilder {
    // Use Routev2.newBuilder() to construct.
    private Routev2(Builder builder) {
      // buildPartial assigns route_ after construction.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Routev2(boolean noInit) {}

    /**
     * Shared instance with an empty route list.
     */
    private static final Routev2 defaultInstance;
    public static Routev2 getDefaultInstance() {
      return defaultInstance;
    }

    public Routev2 getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routev2Descriptor;
    }

    /**
     * Reflective accessor table for the route list.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routev2FieldAccessorTable;
    }

    // repeated .Route route = 1;
    private java.util.List<com.amap.busroute.RouteProto.Route> route_;
    /**
     * Returns the stored list, which buildPartial leaves unmodifiable or immutable when the
     * builder held it directly.
     */
    public java.util.List<com.amap.busroute.RouteProto.Route> getRouteList() {
      return route_;
    }
    /**
     * 0 for the default or for an empty build.
     */
    public int getRouteCount() {
      return route_.size();
    }
    /**
     * Throws for an index outside the list.
     */
    public com.amap.busroute.RouteProto.Route getRoute(int index) {
      return route_.get(index);
    }

    /**
     * Gives the default instance the immutable empty list.
     */
    private void initFields() {
      route_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing to check, so only the cache is filled and the result is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each route as its own field-1 entry, in list order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches before any length prefix is written.
      getSerializedSize();
      for (int i = 0; i < route_.size(); i++) {
        output.writeMessage(1, route_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length prefix and size for each route.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < route_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, route_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * New builders start with the immutable empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's routes into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.Routev2 prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Routev2. Bit 0 of bitField marks route_ as a private ArrayList.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.Routev2OrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routev2FieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.Routev2.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the repeated field builder up front only under the library flag.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRouteFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops the list or clears the field builder, and drops the ownership bit.
       */
      public Builder clear() {
        super.clear();
        if (routeBuilder_ == null) {
          route_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
        } else {
          routeBuilder_.clear();
        }
        return this;
      }

      /**
       * Clones through a partial build.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.Routev2.getDescriptor();
      }

      public com.amap.busroute.RouteProto.Routev2 getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.Routev2.getDefaultInstance();
      }

      /**
       * The check in build() always passes here, because Routev2's isInitialized is
       * unconditionally true.
       */
      public com.amap.busroute.RouteProto.Routev2 build() {
        com.amap.busroute.RouteProto.Routev2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes the list and clears bit 0, so later adds copy first and the built message stays
       * unchanged.
       */
      public com.amap.busroute.RouteProto.Routev2 buildPartial() {
        com.amap.busroute.RouteProto.Routev2 result = new com.amap.busroute.RouteProto.Routev2(this);
        int from_bitField = bitField;
        if (routeBuilder_ == null) {
          if (((bitField & 0x00000001) == 0x00000001)) {
            route_ = java.util.Collections.unmodifiableList(route_);
            bitField = (bitField & ~0x00000001);
          }
          result.route_ = route_;
        } else {
          result.route_ = routeBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Typed merge for Routev2; reflective merge otherwise.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.Routev2) {
          return mergeFrom((com.amap.busroute.RouteProto.Routev2)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's routes after this builder's, or adopts other's list by reference when this
       * builder's list is empty.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.Routev2 other) {
        if (other == com.amap.busroute.RouteProto.Routev2.getDefaultInstance()) return this;
        if (routeBuilder_ == null) {
          if (!other.route_.isEmpty()) {
            // Adoption clears bit 0, so the shared list is copied before any change.
            if (route_.isEmpty()) {
              route_ = other.route_;
              bitField = (bitField & ~0x00000001);
            } else {
              ensureRouteIsMutable();
              route_.addAll(other.route_);
            }
            onChanged();
          }
        } else {
          if (!other.route_.isEmpty()) {
            // An empty field builder is discarded and other's list is adopted directly.
            if (routeBuilder_.isEmpty()) {
              routeBuilder_.dispose();
              routeBuilder_ = null;
              route_ = other.route_;
              bitField = (bitField & ~0x00000001);
              routeBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRouteFieldBuilder() : null;
            } else {
              routeBuilder_.addAllMessages(other.route_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true: Route has no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Appends each route read from the input until the input ends.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps earlier unknown fields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Stores unrecognized tags; stops on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1; each occurrence appends a new Route.
            case 10: {
              com.amap.busroute.RouteProto.Route.Builder subBuilder = com.amap.busroute.RouteProto.Route.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addRoute(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Bit 0x00000001 marks route_ as a mutable list owned by this builder.
       */
      private int bitField;

      // repeated .Route route = 1;
      private java.util.List<com.amap.busroute.RouteProto.Route> route_ =
        java.util.Collections.emptyList();
      /**
       * Copies the current list into a new ArrayList on the first write and sets the ownership
       * bit.
       */
      private void ensureRouteIsMutable() {
        if (!((bitField & 0x00000001) == 0x00000001)) {
          route_ = new java.util.ArrayList<com.amap.busroute.RouteProto.Route>(route_);
          bitField |= 0x00000001;
         }
      }

      /**
       * Null unless created, in which case it owns the routes.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.Route, com.amap.busroute.RouteProto.Route.Builder, com.amap.busroute.RouteProto.RouteOrBuilder> routeBuilder_;

      /**
       * A read-only view of the live list; later adds can show through it.
       */
      public java.util.List<com.amap.busroute.RouteProto.Route> getRouteList() {
        if (routeBuilder_ == null) {
          return java.util.Collections.unmodifiableList(route_);
        } else {
          return routeBuilder_.getMessageList();
        }
      }
      /**
       * Counts from whichever holder owns the routes.
       */
      public int getRouteCount() {
        if (routeBuilder_ == null) {
          return route_.size();
        } else {
          return routeBuilder_.getCount();
        }
      }
      /**
       * Throws for an index outside the list.
       */
      public com.amap.busroute.RouteProto.Route getRoute(int index) {
        if (routeBuilder_ == null) {
          return route_.get(index);
        } else {
          return routeBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces one route after making the list private; null throws.
       */
      public Builder setRoute(
          int index, com.amap.busroute.RouteProto.Route value) {
        if (routeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteIsMutable();
          route_.set(index, value);
          onChanged();
        } else {
          routeBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Appends one route after making the list private; null throws.
       */
      public Builder addRoute(com.amap.busroute.RouteProto.Route value) {
        if (routeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteIsMutable();
          route_.add(value);
          onChanged();
        } else {
          routeBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Drops to the immutable empty list and clears ownership.
       */
      public Builder clearRoute() {
        if (routeBuilder_ == null) {
          route_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
          onChanged();
        } else {
          routeBuilder_.clear();
        }
        return this;
      }
      /**
       * Creates the field builder once, passing whether the current list may be changed in place.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.Route, com.amap.busroute.RouteProto.Route.Builder, com.amap.busroute.RouteProto.RouteOrBuilder> 
          getRouteFieldBuilder() {
        if (routeBuilder_ == null) {
          routeBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.amap.busroute.RouteProto.Route, com.amap.busroute.RouteProto.Route.Builder, com.amap.busroute.RouteProto.RouteOrBuilder>(
                  route_,
                  ((bitField & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // The field builder becomes the only owner of the routes.
          route_ = null;
        }
        return routeBuilder_;
      }
    }

    static {
      // Creates the empty default Routev2.
      defaultInstance = new Routev2(true);
      // Sets its list to the immutable empty list.
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface RouteOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * A route step with twelve optional strings at fields 1 to 12. Having no required fields, it is
   * always complete.
   */
  public static final class Route extends
      com.google.protobuf.GeneratedMessage
      implements RouteOrBuilder {
    // Use Route.newBuilder() to construct.
    private Route(Builder builder) {
      // Values are set by buildPartial.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private Route(boolean noInit) {}

    /**
     * Shared instance in which every presence bit is clear.
     */
    private static final Route defaultInstance;
    public static Route getDefaultInstance() {
      return defaultInstance;
    }

    public Route getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeDescriptor;
    }

    /**
     * Gives reflection access to the twelve fields.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeFieldAccessorTable;
    }

    /**
     * Twelve presence bits, 0x001 to 0x800, for fields 1 to 12.
     */
    private int bitField;
    // optional string roadName = 1;
    private java.lang.Object roadName_;
    /**
     * Field 1, bit 0x00000001.
     */
    public boolean hasRoadName() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes roadName_ lazily, caching only valid UTF-8.
     */
    public String getRoadName() {
      java.lang.Object ref = roadName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          roadName_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of roadName.
     */
    private com.google.protobuf.ByteString getRoadNameBytes() {
      java.lang.Object ref = roadName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        roadName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string direction = 2;
    private java.lang.Object direction_;
    /**
     * Field 2, bit 0x00000002.
     */
    public boolean hasDirection() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes direction_ lazily.
     */
    public String getDirection() {
      java.lang.Object ref = direction_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          direction_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of direction.
     */
    private com.google.protobuf.ByteString getDirectionBytes() {
      java.lang.Object ref = direction_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        direction_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string roadLength = 3;
    private java.lang.Object roadLength_;
    /**
     * Field 3, bit 0x00000004. roadLength is carried as text.
     */
    public boolean hasRoadLength() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes roadLength_ lazily.
     */
    public String getRoadLength() {
      java.lang.Object ref = roadLength_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          roadLength_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of roadLength.
     */
    private com.google.protobuf.ByteString getRoadLengthBytes() {
      java.lang.Object ref = roadLength_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        roadLength_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string action = 4;
    private java.lang.Object action_;
    /**
     * Field 4, bit 0x00000008.
     */
    public boolean hasAction() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes action_ lazily.
     */
    public String getAction() {
      java.lang.Object ref = action_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          action_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of action.
     */
    private com.google.protobuf.ByteString getActionBytes() {
      java.lang.Object ref = action_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        action_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string accessorialInfo = 5;
    private java.lang.Object accessorialInfo_;
    /**
     * Field 5, bit 0x00000010.
     */
    public boolean hasAccessorialInfo() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    /**
     * Decodes accessorialInfo_ lazily.
     */
    public String getAccessorialInfo() {
      java.lang.Object ref = accessorialInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          accessorialInfo_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of accessorialInfo.
     */
    private com.google.protobuf.ByteString getAccessorialInfoBytes() {
      java.lang.Object ref = accessorialInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        accessorialInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string driveTime = 6;
    private java.lang.Object driveTime_;
    /**
     * Field 6, bit 0x00000020. driveTime is carried as text.
     */
    public boolean hasDriveTime() {
      return ((bitField & 0x00000020) == 0x00000020);
    }
    /**
     * Decodes driveTime_ lazily.
     */
    public String getDriveTime() {
      java.lang.Object ref = driveTime_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          driveTime_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of driveTime.
     */
    private com.google.protobuf.ByteString getDriveTimeBytes() {
      java.lang.Object ref = driveTime_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        driveTime_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string grade = 7;
    private java.lang.Object grade_;
    /**
     * Field 7, bit 0x00000040.
     */
    public boolean hasGrade() {
      return ((bitField & 0x00000040) == 0x00000040);
    }
    /**
     * Decodes grade_ lazily.
     */
    public String getGrade() {
      java.lang.Object ref = grade_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          grade_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of grade.
     */
    private com.google.protobuf.ByteString getGradeBytes() {
      java.lang.Object ref = grade_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        grade_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string form = 8;
    private java.lang.Object form_;
    /**
     * Field 8, bit 0x00000080.
     */
    public boolean hasForm() {
      return ((bitField & 0x00000080) == 0x00000080);
    }
    /**
     * Decodes form_ lazily.
     */
    public String getForm() {
      java.lang.Object ref = form_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          form_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of form.
     */
    private com.google.protobuf.ByteString getFormBytes() {
      java.lang.Object ref = form_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        form_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string textInfo = 9;
    private java.lang.Object textInfo_;
    /**
     * Field 9, bit 0x00000100.
     */
    public boolean hasTextInfo() {
      return ((bitField & 0x00000100) == 0x00000100);
    }
    /**
     * Decodes textInfo_ lazily.
     */
    public String getTextInfo() {
      java.lang.Object ref = textInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          textInfo_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of textInfo.
     */
    private com.google.protobuf.ByteString getTextInfoBytes() {
      java.lang.Object ref = textInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        textInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string coor = 10;
    private java.lang.Object coor_;
    /**
     * Field 10, bit 0x00000200.
     */
    public boolean hasCoor() {
      return ((bitField & 0x00000200) == 0x00000200);
    }
    /**
     * Decodes coor_ lazily.
     */
    public String getCoor() {
      java.lang.Object ref = coor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          coor_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of coor.
     */
    private com.google.protobuf.ByteString getCoorBytes() {
      java.lang.Object ref = coor_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        coor_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string soundID = 11;
    private java.lang.Object soundID_;
    /**
     * Field 11, bit 0x00000400.
     */
    public boolean hasSoundID() {
      return ((bitField & 0x00000400) == 0x00000400);
    }
    /**
     * Decodes soundID_ lazily.
     */
    public String getSoundID() {
      java.lang.Object ref = soundID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          soundID_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of soundID.
     */
    private com.google.protobuf.ByteString getSoundIDBytes() {
      java.lang.Object ref = soundID_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        soundID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string videoID = 12;
    private java.lang.Object videoID_;
    /**
     * Field 12, bit 0x00000800, the highest bit this message uses.
     */
    public boolean hasVideoID() {
      return ((bitField & 0x00000800) == 0x00000800);
    }
    /**
     * Decodes videoID_ lazily.
     */
    public String getVideoID() {
      java.lang.Object ref = videoID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          videoID_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of videoID.
     */
    private com.google.protobuf.ByteString getVideoIDBytes() {
      java.lang.Object ref = videoID_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        videoID_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Applied only to the default instance: all twelve strings become "".
     */
    private void initFields() {
      roadName_ = "";
      direction_ = "";
      roadLength_ = "";
      action_ = "";
      accessorialInfo_ = "";
      driveTime_ = "";
      grade_ = "";
      form_ = "";
      textInfo_ = "";
      coor_ = "";
      soundID_ = "";
      videoID_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing to check, so it caches and returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the fields whose bits are set, in order 1 to 12, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache before writing; the result is not used here.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getRoadNameBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getDirectionBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getRoadLengthBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getActionBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getAccessorialInfoBytes());
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDriveTimeBytes());
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getGradeBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getFormBytes());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getTextInfoBytes());
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getCoorBytes());
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getSoundIDBytes());
      }
      if (((bitField & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getVideoIDBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums the cost of each present field. Every tag here is a single byte, so a field costs 2
     * bytes plus its UTF-8 length while that length stays under 128.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getRoadNameBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getDirectionBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getRoadLengthBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getActionBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getAccessorialInfoBytes());
      }
      if (((bitField & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getDriveTimeBytes());
      }
      if (((bitField & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getGradeBytes());
      }
      if (((bitField & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getFormBytes());
      }
      if (((bitField & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getTextInfoBytes());
      }
      if (((bitField & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getCoorBytes());
      }
      if (((bitField & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getSoundIDBytes());
      }
      if (((bitField & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getVideoIDBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Starts an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.Route prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent, as used by Routev2's list builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Route, with the same twelve presence bits.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.Route.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Empty: Route has no nested message fields.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all twelve strings to "" and clears every bit.
       */
      public Builder clear() {
        super.clear();
        roadName_ = "";
        bitField = (bitField & ~0x00000001);
        direction_ = "";
        bitField = (bitField & ~0x00000002);
        roadLength_ = "";
        bitField = (bitField & ~0x00000004);
        action_ = "";
        bitField = (bitField & ~0x00000008);
        accessorialInfo_ = "";
        bitField = (bitField & ~0x00000010);
        driveTime_ = "";
        bitField = (bitField & ~0x00000020);
        grade_ = "";
        bitField = (bitField & ~0x00000040);
        form_ = "";
        bitField = (bitField & ~0x00000080);
        textInfo_ = "";
        bitField = (bitField & ~0x00000100);
        coor_ = "";
        bitField = (bitField & ~0x00000200);
        soundID_ = "";
        bitField = (bitField & ~0x00000400);
        videoID_ = "";
        bitField = (bitField & ~0x00000800);
        return this;
      }

      /**
       * Clones through a partial build.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.Route.getDescriptor();
      }

      public com.amap.busroute.RouteProto.Route getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.Route.getDefaultInstance();
      }

      /**
       * The check in build() always passes for Route.
       */
      public com.amap.busroute.RouteProto.Route build() {
        com.amap.busroute.RouteProto.Route result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the twelve values and the set bits onto a new Route.
       */
      public com.amap.busroute.RouteProto.Route buildPartial() {
        com.amap.busroute.RouteProto.Route result = new com.amap.busroute.RouteProto.Route(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.roadName_ = roadName_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.direction_ = direction_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.roadLength_ = roadLength_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.action_ = action_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        result.accessorialInfo_ = accessorialInfo_;
        if (((from_bitField & 0x00000020) == 0x00000020)) {
          to_bitField |= 0x00000020;
        }
        result.driveTime_ = driveTime_;
        if (((from_bitField & 0x00000040) == 0x00000040)) {
          to_bitField |= 0x00000040;
        }
        result.grade_ = grade_;
        if (((from_bitField & 0x00000080) == 0x00000080)) {
          to_bitField |= 0x00000080;
        }
        result.form_ = form_;
        if (((from_bitField & 0x00000100) == 0x00000100)) {
          to_bitField |= 0x00000100;
        }
        result.textInfo_ = textInfo_;
        if (((from_bitField & 0x00000200) == 0x00000200)) {
          to_bitField |= 0x00000200;
        }
        result.coor_ = coor_;
        if (((from_bitField & 0x00000400) == 0x00000400)) {
          to_bitField |= 0x00000400;
        }
        result.soundID_ = soundID_;
        if (((from_bitField & 0x00000800) == 0x00000800)) {
          to_bitField |= 0x00000800;
        }
        result.videoID_ = videoID_;
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for Route; reflective merge otherwise.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.Route) {
          return mergeFrom((com.amap.busroute.RouteProto.Route)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each string set in other overwrites this builder's value; the rest stay.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.Route other) {
        if (other == com.amap.busroute.RouteProto.Route.getDefaultInstance()) return this;
        if (other.hasRoadName()) {
          setRoadName(other.getRoadName());
        }
        if (other.hasDirection()) {
          setDirection(other.getDirection());
        }
        if (other.hasRoadLength()) {
          setRoadLength(other.getRoadLength());
        }
        if (other.hasAction()) {
          setAction(other.getAction());
        }
        if (other.hasAccessorialInfo()) {
          setAccessorialInfo(other.getAccessorialInfo());
        }
        if (other.hasDriveTime()) {
          setDriveTime(other.getDriveTime());
        }
        if (other.hasGrade()) {
          setGrade(other.getGrade());
        }
        if (other.hasForm()) {
          setForm(other.getForm());
        }
        if (other.hasTextInfo()) {
          setTextInfo(other.getTextInfo());
        }
        if (other.hasCoor()) {
          setCoor(other.getCoor());
        }
        if (other.hasSoundID()) {
          setSoundID(other.getSoundID());
        }
        if (other.hasVideoID()) {
          setVideoID(other.getVideoID());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true: no field of Route is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads fields until the input ends; a repeated tag overwrites the earlier value.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps earlier unknown fields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Stores unrecognized tags; stops on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1, roadName.
            case 10: {
              bitField |= 0x00000001;
              roadName_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, direction.
            case 18: {
              bitField |= 0x00000002;
              direction_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, roadLength.
            case 26: {
              bitField |= 0x00000004;
              roadLength_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, action.
            case 34: {
              bitField |= 0x00000008;
              action_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, accessorialInfo.
            case 42: {
              bitField |= 0x00000010;
              accessorialInfo_ = input.readBytes();
              break;
            }
            // Tag 50 is field 6, driveTime.
            case 50: {
              bitField |= 0x00000020;
              driveTime_ = input.readBytes();
              break;
            }
            // Tag 58 is field 7, grade.
            case 58: {
              bitField |= 0x00000040;
              grade_ = input.readBytes();
              break;
            }
            // Tag 66 is field 8, form.
            case 66: {
              bitField |= 0x00000080;
              form_ = input.readBytes();
              break;
            }
            // Tag 74 is field 9, textInfo.
            case 74: {
              bitField |= 0x00000100;
              textInfo_ = input.readBytes();
              break;
            }
            // Tag 82 is field 10, coor.
            case 82: {
              bitField |= 0x00000200;
              coor_ = input.readBytes();
              break;
            }
            // Tag 90 is field 11, soundID.
            case 90: {
              bitField |= 0x00000400;
              soundID_ = input.readBytes();
              break;
            }
            // Tag 98 is field 12, videoID.
            case 98: {
              bitField |= 0x00000800;
              videoID_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Presence bits 0x001 to 0x800 for the twelve fields.
       */
      private int bitField;

      // optional string roadName = 1;
      private java.lang.Object roadName_ = "";
      /**
       * Tests bit 0x00000001.
       */
      public boolean hasRoadName() {
        return ((bitField & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes roadName_ and caches it unconditionally.
       */
      public String getRoadName() {
        java.lang.Object ref = roadName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          roadName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores roadName and sets its bit; null throws.
       */
      public Builder setRoadName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
        roadName_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears roadName and its bit.
       */
      public Builder clearRoadName() {
        bitField = (bitField & ~0x00000001);
        roadName_ = getDefaultInstance().getRoadName();
        onChanged();
        return this;
      }

      // optional string direction = 2;
      private java.lang.Object direction_ = "";
      /**
       * Tests bit 0x00000002.
       */
      public boolean hasDirection() {
        return ((bitField & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes direction_ on demand.
       */
      public String getDirection() {
        java.lang.Object ref = direction_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          direction_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores direction and sets bit 0x00000002.
       */
      public Builder setDirection(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        direction_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears direction and its bit.
       */
      public Builder clearDirection() {
        bitField = (bitField & ~0x00000002);
        direction_ = getDefaultInstance().getDirection();
        onChanged();
        return this;
      }

      // optional string roadLength = 3;
      private java.lang.Object roadLength_ = "";
      /**
       * Tests bit 0x00000004.
       */
      public boolean hasRoadLength() {
        return ((bitField & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes roadLength_ on demand.
       */
      public String getRoadLength() {
        java.lang.Object ref = roadLength_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          roadLength_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores roadLength and sets bit 0x00000004.
       */
      public Builder setRoadLength(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
        roadLength_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears roadLength and its bit.
       */
      public Builder clearRoadLength() {
        bitField = (bitField & ~0x00000004);
        roadLength_ = getDefaultInstance().getRoadLength();
        onChanged();
        return this;
      }

      // optional string action = 4;
      private java.lang.Object action_ = "";
      /**
       * Tests bit 0x00000008.
       */
      public boolean hasAction() {
        return ((bitField & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes action_ on demand.
       */
      public String getAction() {
        java.lang.Object ref = action_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          action_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores action and sets bit 0x00000008.
       */
      public Builder setAction(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000008;
        action_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears action and its bit.
       */
      public Builder clearAction() {
        bitField = (bitField & ~0x00000008);
        action_ = getDefaultInstance().getAction();
        onChanged();
        return this;
      }

      // optional string accessorialInfo = 5;
      private java.lang.Object accessorialInfo_ = "";
      /**
       * Tests bit 0x00000010.
       */
      public boolean hasAccessorialInfo() {
        return ((bitField & 0x00000010) == 0x00000010);
      }
      /**
       * Decodes accessorialInfo_ on demand.
       */
      public String getAccessorialInfo() {
        java.lang.Object ref = accessorialInfo_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          accessorialInfo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores accessorialInfo and sets bit 0x00000010.
       */
      public Builder setAccessorialInfo(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000010;
        accessorialInfo_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears accessorialInfo and its bit.
       */
      public Builder clearAccessorialInfo() {
        bitField = (bitField & ~0x00000010);
        accessorialInfo_ = getDefaultInstance().getAccessorialInfo();
        onChanged();
        return this;
      }

      // optional string driveTime = 6;
      private java.lang.Object driveTime_ = "";
      /**
       * Tests bit 0x00000020.
       */
      public boolean hasDriveTime() {
        return ((bitField & 0x00000020) == 0x00000020);
      }
      /**
       * Decodes driveTime_ on demand.
       */
      public String getDriveTime() {
        java.lang.Object ref = driveTime_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          driveTime_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores driveTime and sets bit 0x00000020.
       */
      public Builder setDriveTime(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000020;
        driveTime_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears driveTime and its bit.
       */
      public Builder clearDriveTime() {
        bitField = (bitField & ~0x00000020);
        driveTime_ = getDefaultInstance().getDriveTime();
        onChanged();
        return this;
      }

      // optional string grade = 7;
      private java.lang.Object grade_ = "";
      /**
       * Tests bit 0x00000040.
       */
      public boolean hasGrade() {
        return ((bitField & 0x00000040) == 0x00000040);
      }
      /**
       * Decodes grade_ on demand.
       */
      public String getGrade() {
        java.lang.Object ref = grade_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          grade_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores grade and sets bit 0x00000040.
       */
      public Builder setGrade(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000040;
        grade_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears grade and its bit.
       */
      public Builder clearGrade() {
        bitField = (bitField & ~0x00000040);
        grade_ = getDefaultInstance().getGrade();
        onChanged();
        return this;
      }

      // optional string form = 8;
      private java.lang.Object form_ = "";
      /**
       * Tests bit 0x00000080.
       */
      public boolean hasForm() {
        return ((bitField & 0x00000080) == 0x00000080);
      }
      /**
       * Decodes form_ on demand.
       */
      public String getForm() {
        java.lang.Object ref = form_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          form_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores form and sets bit 0x00000080.
       */
      public Builder setForm(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000080;
        form_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears form and its bit.
       */
      public Builder clearForm() {
        bitField = (bitField & ~0x00000080);
        form_ = getDefaultInstance().getForm();
        onChanged();
        return this;
      }

      // optional string textInfo = 9;
      private java.lang.Object textInfo_ = "";
      /**
       * Tests bit 0x00000100.
       */
      public boolean hasTextInfo() {
        return ((bitField & 0x00000100) == 0x00000100);
      }
      /**
       * Decodes textInfo_ on demand.
       */
      public String getTextInfo() {
        java.lang.Object ref = textInfo_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          textInfo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores textInfo and sets bit 0x00000100.
       */
      public Builder setTextInfo(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000100;
        textInfo_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears textInfo and its bit.
       */
      public Builder clearTextInfo() {
        bitField = (bitField & ~0x00000100);
        textInfo_ = getDefaultInstance().getTextInfo();
        onChanged();
        return this;
      }

      // optional string coor = 10;
      private java.lang.Object coor_ = "";
      /**
       * Tests bit 0x00000200.
       */
      public boolean hasCoor() {
        return ((bitField & 0x00000200) == 0x00000200);
      }
      /**
       * Decodes coor_ on demand.
       */
      public String getCoor() {
        java.lang.Object ref = coor_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          coor_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores coor and sets bit 0x00000200.
       */
      public Builder setCoor(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000200;
        coor_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears coor and its bit.
       */
      public Builder clearCoor() {
        bitField = (bitField & ~0x00000200);
        coor_ = getDefaultInstance().getCoor();
        onChanged();
        return this;
      }

      // optional string soundID = 11;
      private java.lang.Object soundID_ = "";
      /**
       * Tests bit 0x00000400.
       */
      public boolean hasSoundID() {
        return ((bitField & 0x00000400) == 0x00000400);
      }
      /**
       * Decodes soundID_ on demand.
       */
      public String getSoundID() {
        java.lang.Object ref = soundID_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          soundID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores soundID and sets bit 0x00000400.
       */
      public Builder setSoundID(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000400;
        soundID_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears soundID and its bit.
       */
      public Builder clearSoundID() {
        bitField = (bitField & ~0x00000400);
        soundID_ = getDefaultInstance().getSoundID();
        onChanged();
        return this;
      }

      // optional string videoID = 12;
      private java.lang.Object videoID_ = "";
      /**
       * Tests bit 0x00000800.
       */
      public boolean hasVideoID() {
        return ((bitField & 0x00000800) == 0x00000800);
      }
      /**
       * Decodes videoID_ on demand.
       */
      public String getVideoID() {
        java.lang.Object ref = videoID_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          videoID_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores videoID and sets bit 0x00000800.
       */
      public Builder setVideoID(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000800;
        videoID_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears videoID and its bit.
       */
      public Builder clearVideoID() {
        bitField = (bitField & ~0x00000800);
        videoID_ = getDefaultInstance().getVideoID();
        onChanged();
        return this;
      }
    }

    static {
      // Creates the empty default Route.
      defaultInstance = new Route(true);
      // Sets its twelve strings to "".
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface RouteCityListOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * Wraps a repeated RouteCity field at number 1. RouteCity has no required fields, so the list is
   * always complete.
   */
  public static final class RouteCityList extends
      com.google.protobuf.GeneratedMessage
      implements RouteCityListOrBuilder {
    // Use RouteCityList.newBuilder() to construct.
    private RouteCityList(Builder builder) {
      // buildPartial assigns routeCity_ after construction.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private RouteCityList(boolean noInit) {}

    /**
     * Shared instance with an empty city list.
     */
    private static final RouteCityList defaultInstance;
    public static RouteCityList getDefaultInstance() {
      return defaultInstance;
    }

    public RouteCityList getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeCityListDescriptor;
    }

    /**
     * Reflective accessor table for the city list.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeCityListFieldAccessorTable;
    }

    // repeated .RouteCity routeCity = 1;
    private java.util.List<com.amap.busroute.RouteProto.RouteCity> routeCity_;
    /**
     * Returns the stored list, frozen by buildPartial when the builder held it directly.
     */
    public java.util.List<com.amap.busroute.RouteProto.RouteCity> getRouteCityList() {
      return routeCity_;
    }
    /**
     * 0 for the default and for an empty build.
     */
    public int getRouteCityCount() {
      return routeCity_.size();
    }
    /**
     * Throws for an index outside the list.
     */
    public com.amap.busroute.RouteProto.RouteCity getRouteCity(int index) {
      return routeCity_.get(index);
    }

    /**
     * Gives the default instance the immutable empty list.
     */
    private void initFields() {
      routeCity_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Always true once computed: no city has required fields.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each city as a separate field-1 entry, in order.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches before any length prefix is written.
      getSerializedSize();
      for (int i = 0; i < routeCity_.size(); i++) {
        output.writeMessage(1, routeCity_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length and size for each city.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < routeCity_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, routeCity_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * New builders start with the immutable empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's cities into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.RouteCityList prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RouteCityList. Bit 0 of bitField marks routeCity_ as a private
     * ArrayList.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteCityListOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeCityListFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.RouteCityList.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the repeated field builder up front only under the library flag.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getRouteCityFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Drops the list or clears the field builder, along with the ownership bit.
       */
      public Builder clear() {
        super.clear();
        if (routeCityBuilder_ == null) {
          routeCity_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
        } else {
          routeCityBuilder_.clear();
        }
        return this;
      }

      /**
       * Clones through a partial build.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.RouteCityList.getDescriptor();
      }

      public com.amap.busroute.RouteProto.RouteCityList getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance();
      }

      /**
       * The check in build() always passes for this type.
       */
      public com.amap.busroute.RouteProto.RouteCityList build() {
        com.amap.busroute.RouteProto.RouteCityList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Freezes the list and gives up ownership, so later adds copy instead of changing the built
       * message.
       */
      public com.amap.busroute.RouteProto.RouteCityList buildPartial() {
        com.amap.busroute.RouteProto.RouteCityList result = new com.amap.busroute.RouteProto.RouteCityList(this);
        int from_bitField = bitField;
        if (routeCityBuilder_ == null) {
          if (((bitField & 0x00000001) == 0x00000001)) {
            routeCity_ = java.util.Collections.unmodifiableList(routeCity_);
            bitField = (bitField & ~0x00000001);
          }
          result.routeCity_ = routeCity_;
        } else {
          result.routeCity_ = routeCityBuilder_.build();
        }
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RouteCityList; reflective merge otherwise.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.RouteCityList) {
          return mergeFrom((com.amap.busroute.RouteProto.RouteCityList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's cities, or adopts other's list by reference when this builder's list is
       * empty.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.RouteCityList other) {
        if (other == com.amap.busroute.RouteProto.RouteCityList.getDefaultInstance()) return this;
        if (routeCityBuilder_ == null) {
          if (!other.routeCity_.isEmpty()) {
            if (routeCity_.isEmpty()) {
              routeCity_ = other.routeCity_;
              // Clearing ownership makes the next change copy the adopted list first.
              bitField = (bitField & ~0x00000001);
            } else {
              ensureRouteCityIsMutable();
              routeCity_.addAll(other.routeCity_);
            }
            onChanged();
          }
        } else {
          if (!other.routeCity_.isEmpty()) {
            // An empty field builder is discarded in favour of other's list.
            if (routeCityBuilder_.isEmpty()) {
              routeCityBuilder_.dispose();
              routeCityBuilder_ = null;
              routeCity_ = other.routeCity_;
              bitField = (bitField & ~0x00000001);
              routeCityBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getRouteCityFieldBuilder() : null;
            } else {
              routeCityBuilder_.addAllMessages(other.routeCity_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true: RouteCity has no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Appends each city read until the input ends.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps earlier unknown fields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Stores unrecognized tags; stops on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1; each occurrence appends a new RouteCity.
            case 10: {
              com.amap.busroute.RouteProto.RouteCity.Builder subBuilder = com.amap.busroute.RouteProto.RouteCity.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addRouteCity(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      /**
       * Bit 0x00000001 marks routeCity_ as a mutable list owned by this builder.
       */
      private int bitField;

      // repeated .RouteCity routeCity = 1;
      private java.util.List<com.amap.busroute.RouteProto.RouteCity> routeCity_ =
        java.util.Collections.emptyList();
      /**
       * Copies into a new ArrayList on the first write and takes ownership.
       */
      private void ensureRouteCityIsMutable() {
        if (!((bitField & 0x00000001) == 0x00000001)) {
          routeCity_ = new java.util.ArrayList<com.amap.busroute.RouteProto.RouteCity>(routeCity_);
          bitField |= 0x00000001;
         }
      }

      /**
       * Null unless created, in which case it owns the cities.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.RouteCity, com.amap.busroute.RouteProto.RouteCity.Builder, com.amap.busroute.RouteProto.RouteCityOrBuilder> routeCityBuilder_;

      /**
       * A read-only view of the live list, not a snapshot.
       */
      public java.util.List<com.amap.busroute.RouteProto.RouteCity> getRouteCityList() {
        if (routeCityBuilder_ == null) {
          return java.util.Collections.unmodifiableList(routeCity_);
        } else {
          return routeCityBuilder_.getMessageList();
        }
      }
      /**
       * Counts from whichever holder owns the cities.
       */
      public int getRouteCityCount() {
        if (routeCityBuilder_ == null) {
          return routeCity_.size();
        } else {
          return routeCityBuilder_.getCount();
        }
      }
      /**
       * Throws for an index outside the list.
       */
      public com.amap.busroute.RouteProto.RouteCity getRouteCity(int index) {
        if (routeCityBuilder_ == null) {
          return routeCity_.get(index);
        } else {
          return routeCityBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces one city after making the list private; null throws.
       */
      public Builder setRouteCity(
          int index, com.amap.busroute.RouteProto.RouteCity value) {
        if (routeCityBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteCityIsMutable();
          routeCity_.set(index, value);
          onChanged();
        } else {
          routeCityBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Appends one city after making the list private; null throws.
       */
      public Builder addRouteCity(com.amap.busroute.RouteProto.RouteCity value) {
        if (routeCityBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRouteCityIsMutable();
          routeCity_.add(value);
          onChanged();
        } else {
          routeCityBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Drops to the immutable empty list and clears ownership.
       */
      public Builder clearRouteCity() {
        if (routeCityBuilder_ == null) {
          routeCity_ = java.util.Collections.emptyList();
          bitField = (bitField & ~0x00000001);
          onChanged();
        } else {
          routeCityBuilder_.clear();
        }
        return this;
      }
      /**
       * Creates the field builder once, passing the ownership bit so it knows whether it may
       * change the list in place.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.amap.busroute.RouteProto.RouteCity, com.amap.busroute.RouteProto.RouteCity.Builder, com.amap.busroute.RouteProto.RouteCityOrBuilder> 
          getRouteCityFieldBuilder() {
        if (routeCityBuilder_ == null) {
          routeCityBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.amap.busroute.RouteProto.RouteCity, com.amap.busroute.RouteProto.RouteCity.Builder, com.amap.busroute.RouteProto.RouteCityOrBuilder>(
                  routeCity_,
                  ((bitField & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          // The field builder becomes the only owner of the cities.
          routeCity_ = null;
        }
        return routeCityBuilder_;
      }
    }

    static {
      // Creates the empty default RouteCityList.
      defaultInstance = new RouteCityList(true);
      // Sets its list to the immutable empty list.
      defaultInstance.initFields();
    }
  }

  /**
   * Exposes only the reflective message API.
   */
  public interface RouteCityOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  /**
   * A city record with five optional strings, name, ename, code, telnum and citycode, at fields 1
   * to 5.
   */
  public static final class RouteCity extends
      com.google.protobuf.GeneratedMessage
      implements RouteCityOrBuilder {
    // Use RouteCity.newBuilder() to construct.
    private RouteCity(Builder builder) {
      // Values are set by buildPartial.
      super(builder);
    }
    /**
     * Used only for the default instance.
     */
    private RouteCity(boolean noInit) {}

    /**
     * Shared instance in which all five presence bits are clear.
     */
    private static final RouteCity defaultInstance;
    public static RouteCity getDefaultInstance() {
      return defaultInstance;
    }

    public RouteCity getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Reads the outer class's static descriptor field.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.amap.busroute.RouteProto.routeCityDescriptor;
    }

    /**
     * Gives reflection access to the five fields.
     */
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.amap.busroute.RouteProto.routeCityFieldAccessorTable;
    }

    /**
     * Presence bits 0x01 to 0x10 for fields 1 to 5.
     */
    private int bitField;
    // optional string name = 1;
    private java.lang.Object name_;
    /**
     * Field 1, bit 0x00000001.
     */
    public boolean hasName() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes name_ lazily, caching only valid UTF-8.
     */
    public String getName() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of name.
     */
    private com.google.protobuf.ByteString getNameBytes() {
      java.lang.Object ref = name_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string ename = 2;
    private java.lang.Object ename_;
    /**
     * Field 2, bit 0x00000002.
     */
    public boolean hasEname() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes ename_ lazily.
     */
    public String getEname() {
      java.lang.Object ref = ename_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          ename_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of ename.
     */
    private com.google.protobuf.ByteString getEnameBytes() {
      java.lang.Object ref = ename_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        ename_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string code = 3;
    private java.lang.Object code_;
    /**
     * Field 3, bit 0x00000004.
     */
    public boolean hasCode() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes code_ lazily.
     */
    public String getCode() {
      java.lang.Object ref = code_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          code_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of code.
     */
    private com.google.protobuf.ByteString getCodeBytes() {
      java.lang.Object ref = code_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        code_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string telnum = 4;
    private java.lang.Object telnum_;
    /**
     * Field 4, bit 0x00000008.
     */
    public boolean hasTelnum() {
      return ((bitField & 0x00000008) == 0x00000008);
    }
    /**
     * Decodes telnum_ lazily.
     */
    public String getTelnum() {
      java.lang.Object ref = telnum_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          telnum_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of telnum.
     */
    private com.google.protobuf.ByteString getTelnumBytes() {
      java.lang.Object ref = telnum_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        telnum_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    // optional string citycode = 5;
    private java.lang.Object citycode_;
    /**
     * Field 5, bit 0x00000010.
     */
    public boolean hasCitycode() {
      return ((bitField & 0x00000010) == 0x00000010);
    }
    /**
     * Decodes citycode_ lazily.
     */
    public String getCitycode() {
      java.lang.Object ref = citycode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          citycode_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the UTF-8 bytes of citycode.
     */
    private com.google.protobuf.ByteString getCitycodeBytes() {
      java.lang.Object ref = citycode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        citycode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * Applied only to the default instance: all five strings become "".
     */
    private void initFields() {
      name_ = "";
      ename_ = "";
      code_ = "";
      telnum_ = "";
      citycode_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Nothing to check, so it caches and returns true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields 1 to 5 in order, then the unknown fields.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size cache first; the value is not used here.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getEnameBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCodeBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTelnumBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getCitycodeBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums each present field's one-byte tag, length prefix and data.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getEnameBytes());
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getCodeBytes());
      }
      if (((bitField & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getTelnumBytes());
      }
      if (((bitField & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getCitycodeBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Defers Java serialization to the superclass.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Starts an empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's present fields into a new builder.
     */
    public static Builder newBuilder(com.amap.busroute.RouteProto.RouteCity prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent, as used by RouteCityList's list builder.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of RouteCity, with the same five presence bits.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.amap.busroute.RouteProto.RouteCityOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.amap.busroute.RouteProto.routeCityFieldAccessorTable;
      }

      // Construct using com.amap.busroute.RouteProto.RouteCity.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Empty: RouteCity has no nested message fields.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five strings to "" and clears every bit.
       */
      public Builder clear() {
        super.clear();
        name_ = "";
        bitField = (bitField & ~0x00000001);
        ename_ = "";
        bitField = (bitField & ~0x00000002);
        code_ = "";
        bitField = (bitField & ~0x00000004);
        telnum_ = "";
        bitField = (bitField & ~0x00000008);
        citycode_ = "";
        bitField = (bitField & ~0x00000010);
        return this;
      }

      /**
       * Clones through a partial build.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.amap.busroute.RouteProto.RouteCity.getDescriptor();
      }

      public com.amap.busroute.RouteProto.RouteCity getDefaultInstanceForType() {
        return com.amap.busroute.RouteProto.RouteCity.getDefaultInstance();
      }

      /**
       * The check in build() always passes for RouteCity.
       */
      public com.amap.busroute.RouteProto.RouteCity build() {
        com.amap.busroute.RouteProto.RouteCity result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the five values and the set bits onto a new RouteCity.
       */
      public com.amap.busroute.RouteProto.RouteCity buildPartial() {
        com.amap.busroute.RouteProto.RouteCity result = new com.amap.busroute.RouteProto.RouteCity(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if (((from_bitField & 0x00000001) == 0x00000001)) {
          to_bitField |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField & 0x00000002) == 0x00000002)) {
          to_bitField |= 0x00000002;
        }
        result.ename_ = ename_;
        if (((from_bitField & 0x00000004) == 0x00000004)) {
          to_bitField |= 0x00000004;
        }
        result.code_ = code_;
        if (((from_bitField & 0x00000008) == 0x00000008)) {
          to_bitField |= 0x00000008;
        }
        result.telnum_ = telnum_;
        if (((from_bitField & 0x00000010) == 0x00000010)) {
          to_bitField |= 0x00000010;
        }
        result.citycode_ = citycode_;
        result.bitField = to_bitField;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for RouteCity; reflective merge otherwise.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.amap.busroute.RouteProto.RouteCity) {
          return mergeFrom((com.amap.busroute.RouteProto.RouteCity)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each string set in other overwrites this builder's value; unset ones stay.
       */
      public Builder mergeFrom(com.amap.busroute.RouteProto.RouteCity other) {
        if (other == com.amap.busroute.RouteProto.RouteCity.getDefaultInstance()) return this;
        if (other.hasName()) {
          setName(other.getName());
        }
        if (other.hasEname()) {
          setEname(other.getEname());
        }
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        if (other.hasTelnum()) {
          setTelnum(other.getTelnum());
        }
        if (other.hasCitycode()) {
          setCitycode(other.getCitycode());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true: no field here is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads fields until the input ends; a repeated tag overwrites the earlier value.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Keeps earlier unknown fields.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // End of input.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            // Stores unrecognized tags; stops on an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            // Tag 10 is field 1, name.
            case 10: {
              bitField |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2, ename.
            case 18: {
              bitField |= 0x00000002;
              ename_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, code.
            case 26: {
              bitField |= 0x00000004;
              code_ = input.readBytes();
              break;
            }
            // Tag 34 is field 4, telnum.
            case 34: {
              bitField |= 0x00000008;
              telnum_ = input.readBytes();
              break;
            }
            // Tag 42 is field 5, citycode.
            case 42: {
              bitField |= 0x00000010;
              citycode_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Presence bits 0x01 to 0x10 for the five fields.
       */
      private int bitField;

      // optional string name = 1;
      private java.lang.Object name_ = "";
      /**
       * Tests bit 0x00000001.
       */
      public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes name_ and caches it unconditionally.
       */
      public String getName() {
        java.lang.Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores name and sets its bit; null throws.
       */
      public Builder setName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears name and its bit.
       */
      public Builder clearName() {
        bitField = (bitField & ~0x00000001);
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }

      // optional string ename = 2;
      private java.lang.Object ename_ = "";
      /**
       * Tests bit 0x00000002.
       */
      public boolean hasEname() {
        return ((bitField & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes ename_ on demand.
       */
      public String getEname() {
        java.lang.Object ref = ename_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          ename_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores ename and sets bit 0x00000002.
       */
      public Builder setEname(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000002;
        ename_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears ename and its bit.
       */
      public Builder clearEname() {
        bitField = (bitField & ~0x00000002);
        ename_ = getDefaultInstance().getEname();
        onChanged();
        return this;
      }

      // optional string code = 3;
      private java.lang.Object code_ = "";
      /**
       * Tests bit 0x00000004.
       */
      public boolean hasCode() {
        return ((bitField & 0x00000004) == 0x00000004);
      }
      /**
       * Decodes code_ on demand.
       */
      public String getCode() {
        java.lang.Object ref = code_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          code_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores code and sets bit 0x00000004.
       */
      public Builder setCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000004;
        code_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears code and its bit.
       */
      public Builder clearCode() {
        bitField = (bitField & ~0x00000004);
        code_ = getDefaultInstance().getCode();
        onChanged();
        return this;
      }

      // optional string telnum = 4;
      private java.lang.Object telnum_ = "";
      /**
       * Tests bit 0x00000008.
       */
      public boolean hasTelnum() {
        return ((bitField & 0x00000008) == 0x00000008);
      }
      /**
       * Decodes telnum_ on demand.
       */
      public String getTelnum() {
        java.lang.Object ref = telnum_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          telnum_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores telnum and sets bit 0x00000008.
       */
      public Builder setTelnum(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000008;
        telnum_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears telnum and its bit.
       */
      public Builder clearTelnum() {
        bitField = (bitField & ~0x00000008);
        telnum_ = getDefaultInstance().getTelnum();
        onChanged();
        return this;
      }

      // optional string citycode = 5;
      private java.lang.Object citycode_ = "";
      /**
       * Tests bit 0x00000010.
       */
      public boolean hasCitycode() {
        return ((bitField & 0x00000010) == 0x00000010);
      }
      /**
       * Decodes citycode_ on demand.
       */
      public String getCitycode() {
        java.lang.Object ref = citycode_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          citycode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Stores citycode and sets bit 0x00000010.
       */
      public Builder setCitycode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField |= 0x00000010;
        citycode_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears citycode and its bit.
       */
      public Builder clearCitycode() {
        bitField = (bitField & ~0x00000010);
        citycode_ = getDefaultInstance().getCitycode();
        onChanged();
        return this;
      }
    }

    static {
      // Creates the empty default RouteCity.
      defaultInstance = new RouteCity(true);
      // Sets its five strings to "".
      defaultInstance.initFields();
    }
  }

  // Set by RouteProtoDescriptorAssigner once the file descriptor is built.
  static com.google.protobuf.Descriptors.Descriptor
    routeRequestDescriptor;
  /**
   * Read by RouteRequest and its Builder through internalGetFieldAccessorTable. Like every
   * descriptor field here, it has no initializer and is null until the static block at the bottom
   * finishes.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeRequestFieldAccessorTable;
  /**
   * Read by RouteResponse.getDescriptor and Builder.getDescriptorForType.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routeResponseDescriptor;
  /**
   * Reflective accessor table for RouteResponse and its builder.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeResponseFieldAccessorTable;
  /**
   * Descriptor that Routev1's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routev1Descriptor;
  /**
   * Reflective accessor table for Routev1.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routev1FieldAccessorTable;
  /**
   * Descriptor that RouteItem's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routeItemDescriptor;
  /**
   * Reflective accessor table for RouteItem.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeItemFieldAccessorTable;
  /**
   * Descriptor that Routev2's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routev2Descriptor;
  /**
   * Reflective accessor table for Routev2.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routev2FieldAccessorTable;
  /**
   * Descriptor that Route's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routeDescriptor;
  /**
   * Reflective accessor table for Route.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeFieldAccessorTable;
  /**
   * Descriptor that RouteCityList's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routeCityListDescriptor;
  /**
   * Reflective accessor table for RouteCityList.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeCityListFieldAccessorTable;
  /**
   * Descriptor that RouteCity's getDescriptor returns.
   */
  static com.google.protobuf.Descriptors.Descriptor
    routeCityDescriptor;
  /**
   * Reflective accessor table for RouteCity, the last of the eight pairs.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      routeCityFieldAccessorTable;

  /**
   * File-level descriptor. Calling it runs this class's static initializer first, so the result is
   * the built descriptor.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Has no initializer, so it remains null until the static block below has finished building the
   * file.
   */
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Holds the serialized file descriptor as string literals in which each char carries one byte;
    // the data is split across several array elements, which the library joins before parsing.
    java.lang.String[] descriptorData = {
      "\n\013route.proto\032\014common.proto\"\336\001\n\014RouteRe" +
      "quest\022\027\n\006common\030\001 \002(\0132\007.Common\022\n\n\002x1\030\002 \002" +
      "(\t\022\n\n\002y1\030\003 \002(\t\022\n\n\002x2\030\004 \002(\t\022\n\n\002y2\030\005 \002(\t\022" +
      "\013\n\003per\030\006 \001(\t\022\n\n\002xs\030\007 \001(\t\022\n\n\002ys\030\010 \001(\t\022\021\n" +
      "\trouteType\030\t \001(\t\022\025\n\ravoidanceType\030\n \001(\t" +
      "\022\016\n\006region\030\013 \001(\t\022\014\n\004name\030\014 \001(\t\022\013\n\003ext\030\r \001" +
      "(\t\022\013\n\003ver\030\016 \001(\t\"\276\001\n\rRouteResponse\022\r\n\005cou" +
      "nt\030\001 \002(\005\022\016\n\006bounds\030\002 \002(\t\022\022\n\nsearchtime\030\003" +
      " \002(\t\022\r\n\005coors\030\004 \002(\t\022\031\n\007routev1\030\005 \001(\0132\010.R" +
      "outev1\022\031\n\007routev2\030\006 \001(\0132\010.Routev2\022\016\n\006len" +
      "gth\030\007 \001(\t\022%\n\rrouteCityList\030\010 \001(\0132\016.Route",
      "CityList\"(\n\007Routev1\022\035\n\trouteItem\030\001 \003(\0132\n" +
      ".RouteItem\"Q\n\tRouteItem\022\014\n\004turn\030\001 \002(\t\022\014\n" +
      "\004road\030\002 \002(\t\022\014\n\004dire\030\003 \002(\t\022\014\n\004dist\030\004 \002(\t\022" +
      "\014\n\004coor\030\005 \002(\t\" \n\007Routev2\022\025\n\005route\030\001 \003(\0132" +
      "\006.Route\"\333\001\n\005Route\022\020\n\010roadName\030\001 \001(\t\022\021\n\t" +
      "direction\030\002 \001(\t\022\022\n\nroadLength\030\003 \001(\t\022\016\n\006" +
      "action\030\004 \001(\t\022\027\n\017accessorialInfo\030\005 \001(\t\022\021" +
      "\n\tdriveTime\030\006 \001(\t\022\r\n\005grade\030\007 \001(\t\022\014\n\004form" +
      "\030\010 \001(\t\022\020\n\010textInfo\030\t \001(\t\022\014\n\004coor\030\n \001(\t\022\017" +
      "\n\007soundID\030\013 \001(\t\022\017\n\007videoID\030\014 \001(\t\".\n\rRout",
      "eCityList\022\035\n\trouteCity\030\001 \003(\0132\n.RouteCity" +
      "\"X\n\tRouteCity\022\014\n\004name\030\001 \001(\t\022\r\n\005ename\030\002 \001" +
      "(\t\022\014\n\004code\030\003 \001(\t\022\016\n\006telnum\030\004 \001(\t\022\020\n\010city" +
      "code\030\005 \001(\tB,\n\033com.mapabc.apis.v1.protobu" +
      "fB\rRouteProtoBuf"
    };
    // Receives the built file descriptor; the descriptor and accessor-table fields above are
    // filled through it.
    com.amap.busroute.RouteProtoDescriptorAssigner assigner =
      new com.amap.busroute.RouteProtoDescriptorAssigner();
    // Parses the embedded data, links it against CommonProto's descriptor, which must be built
    // first and is forced to build by the getDescriptor call here, and then passes the result to
    // the assigner.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.amap.busroute.CommonProto.getDescriptor(),
        }, assigner);
  }
}
