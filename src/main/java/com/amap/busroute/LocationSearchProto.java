package com.amap.busroute;

import com.google.protobuf.MessageOrBuilder;

import java.io.ObjectStreamException;

public final class LocationSearchProto {
  private LocationSearchProto() {}
  public static final class LocationSearchRequest extends
      com.google.protobuf.GeneratedMessage implements LocationSearchRequestOrBuilder {

    private LocationSearchRequest(Builder builder) { super(builder); }
    private LocationSearchRequest(boolean noInit) {}

    private static final LocationSearchRequest defaultInstance;


    public static LocationSearchRequest getDefaultInstance() {
      return defaultInstance;
    }

    public LocationSearchRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LocationSearchProto.internal_static_LocationSearchRequest_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LocationSearchProto.internal_static_LocationSearchRequest_fieldAccessorTable;
    }

    private int bitField0_;
    private CommonProto.Common common_;
    public boolean hasCommon() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public CommonProto.Common getCommon() { return common_ ; }

    private java.lang.Object searchName_;
    public boolean hasSearchName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSearchName() {
      java.lang.Object ref = searchName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          searchName_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSearchNameBytes() {
      java.lang.Object ref = searchName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        searchName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object srcType_;
    public boolean hasSrcType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getSrcType() {
      java.lang.Object ref = srcType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          srcType_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSrcTypeBytes() {
      java.lang.Object ref = srcType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        srcType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object cityCode_;
    public boolean hasCityCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getCityCode() {
      java.lang.Object ref = cityCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cityCode_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCityCodeBytes() {
      java.lang.Object ref = cityCode_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cityCode_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object searchType_;
    public boolean hasSearchType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getSearchType() {
      java.lang.Object ref = searchType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          searchType_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSearchTypeBytes() {
      java.lang.Object ref = searchType_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        searchType_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object cenName_;
    public boolean hasCenName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getCenName() {
      java.lang.Object ref = cenName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cenName_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCenNameBytes() {
      java.lang.Object ref = cenName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cenName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object cenX_;
    public boolean hasCenX() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getCenX() {
      java.lang.Object ref = cenX_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cenX_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCenXBytes() {
      java.lang.Object ref = cenX_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cenX_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object cenY_;
    public boolean hasCenY() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getCenY() {
      java.lang.Object ref = cenY_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cenY_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCenYBytes() {
      java.lang.Object ref = cenY_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cenY_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object range_;
    public boolean hasRange() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getRange() {
      java.lang.Object ref = range_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          range_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getRangeBytes() {
      java.lang.Object ref = range_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        range_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object naviflag_;
    public boolean hasNaviflag() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getNaviflag() {
      java.lang.Object ref = naviflag_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          naviflag_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getNaviflagBytes() {
      java.lang.Object ref = naviflag_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        naviflag_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object sr_;
    public boolean hasSr() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public String getSr() {
      java.lang.Object ref = sr_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          sr_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getSrBytes() {
      java.lang.Object ref = sr_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        sr_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object number_;
    public boolean hasNumber() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getNumber() {
      java.lang.Object ref = number_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          number_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getNumberBytes() {
      java.lang.Object ref = number_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        number_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private java.lang.Object batch_;
    public boolean hasBatch() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getBatch() {
      java.lang.Object ref = batch_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          batch_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getBatchBytes() {
      java.lang.Object ref = batch_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        batch_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private void initFields() {
      common_ = CommonProto.Common.getDefaultInstance();
      searchName_ = "";
      srcType_ = "";
      cityCode_ = "";
      searchType_ = "";
      cenName_ = "";
      cenX_ = "";
      cenY_ = "";
      range_ = "";
      naviflag_ = "";
      sr_ = "";
      number_ = "";
      batch_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCommon()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSearchName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getCommon().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, common_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSearchNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSrcTypeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCityCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSearchTypeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getCenNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getCenXBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getCenYBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getRangeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getNaviflagBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getSrBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getNumberBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getBatchBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, common_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getSearchNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(3, getSrcTypeBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(4, getCityCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getSearchTypeBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(6, getCenNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(7, getCenXBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(8, getCenYBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(9, getRangeBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(10, getNaviflagBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(11, getSrBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(12, getNumberBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(13, getBatchBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LocationSearchRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements LocationSearchRequestOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LocationSearchProto.internal_static_LocationSearchRequest_fieldAccessorTable;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCommonFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (commonBuilder_ == null) {
          common_ = CommonProto.Common.getDefaultInstance();
        } else {
          commonBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        searchName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        srcType_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        cityCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        searchType_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        cenName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        cenX_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        cenY_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        range_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        naviflag_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        sr_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        number_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        batch_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return LocationSearchRequest.getDescriptor();
      }

      public LocationSearchRequest getDefaultInstanceForType() {
        return LocationSearchRequest.getDefaultInstance();
      }

      public LocationSearchRequest build() {
        LocationSearchRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public LocationSearchRequest buildPartial() {
        LocationSearchRequest result = new LocationSearchRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        if (commonBuilder_ == null) {
          result.common_ = common_;
        } else {
          result.common_ = commonBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.searchName_ = searchName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.srcType_ = srcType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.cityCode_ = cityCode_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.searchType_ = searchType_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.cenName_ = cenName_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.cenX_ = cenX_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.cenY_ = cenY_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.range_ = range_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.naviflag_ = naviflag_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.sr_ = sr_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.number_ = number_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.batch_ = batch_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LocationSearchRequest) {
          return mergeFrom((LocationSearchRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LocationSearchRequest other) {
        if (other == LocationSearchRequest.getDefaultInstance()) return this;
        if (other.hasCommon()) {
          mergeCommon(other.getCommon());
        }
        if (other.hasSearchName()) {
          setSearchName(other.getSearchName());
        }
        if (other.hasSrcType()) {
          setSrcType(other.getSrcType());
        }
        if (other.hasCityCode()) {
          setCityCode(other.getCityCode());
        }
        if (other.hasSearchType()) {
          setSearchType(other.getSearchType());
        }
        if (other.hasCenName()) {
          setCenName(other.getCenName());
        }
        if (other.hasCenX()) {
          setCenX(other.getCenX());
        }
        if (other.hasCenY()) {
          setCenY(other.getCenY());
        }
        if (other.hasRange()) {
          setRange(other.getRange());
        }
        if (other.hasNaviflag()) {
          setNaviflag(other.getNaviflag());
        }
        if (other.hasSr()) {
          setSr(other.getSr());
        }
        if (other.hasNumber()) {
          setNumber(other.getNumber());
        }
        if (other.hasBatch()) {
          setBatch(other.getBatch());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasCommon()) {
          
          return false;
        }
        if (!hasSearchName()) {
          
          return false;
        }
        if (!getCommon().isInitialized()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              CommonProto.Common.Builder subBuilder = CommonProto.Common.newBuilder();
              if (hasCommon()) {
                subBuilder.mergeFrom(getCommon());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCommon(subBuilder.buildPartial());
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              searchName_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              srcType_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              cityCode_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              searchType_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              cenName_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              cenX_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              cenY_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              range_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              naviflag_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              sr_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              number_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              batch_ = input.readBytes();
              break;
            }
          }
        }
      }

      private int bitField0_;

      private CommonProto.Common common_ = CommonProto.Common.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> commonBuilder_;
      public boolean hasCommon() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public CommonProto.Common getCommon() {
        if (commonBuilder_ == null) {
          return common_;
        } else {
          return commonBuilder_.getMessage();
        }
      }
      public Builder setCommon(CommonProto.Common value) {
        if (commonBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          common_ = value;
          onChanged();
        } else {
          commonBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder setCommon(
          CommonProto.Common.Builder builderForValue) {
        if (commonBuilder_ == null) {
          common_ = builderForValue.build();
          onChanged();
        } else {
          commonBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder mergeCommon(CommonProto.Common value) {
        if (commonBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001) &&
              common_ != CommonProto.Common.getDefaultInstance()) {
            common_ =
              CommonProto.Common.newBuilder(common_).mergeFrom(value).buildPartial();
          } else {
            common_ = value;
          }
          onChanged();
        } else {
          commonBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000001;
        return this;
      }
      public Builder clearCommon() {
        if (commonBuilder_ == null) {
          common_ = CommonProto.Common.getDefaultInstance();
          onChanged();
        } else {
          commonBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder> 
          getCommonFieldBuilder() {
        if (commonBuilder_ == null) {
          commonBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CommonProto.Common, CommonProto.Common.Builder, CommonProto.CommonOrBuilder>(
                  common_,
                  getParentForChildren(),
                  isClean());
          common_ = null;
        }
        return commonBuilder_;
      }

      private java.lang.Object searchName_ = "";
      public boolean hasSearchName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getSearchName() {
        java.lang.Object ref = searchName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          searchName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSearchName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        searchName_ = value;
        onChanged();
        return this;
      }
      public Builder clearSearchName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        searchName_ = getDefaultInstance().getSearchName();
        onChanged();
        return this;
      }

      private java.lang.Object srcType_ = "";
      public boolean hasSrcType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getSrcType() {
        java.lang.Object ref = srcType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          srcType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSrcType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        srcType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSrcType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        srcType_ = getDefaultInstance().getSrcType();
        onChanged();
        return this;
      }

      private java.lang.Object cityCode_ = "";
      public boolean hasCityCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getCityCode() {
        java.lang.Object ref = cityCode_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cityCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setCityCode(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        cityCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearCityCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        cityCode_ = getDefaultInstance().getCityCode();
        onChanged();
        return this;
      }

      private java.lang.Object searchType_ = "";
      public boolean hasSearchType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getSearchType() {
        java.lang.Object ref = searchType_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          searchType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSearchType(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        searchType_ = value;
        onChanged();
        return this;
      }
      public Builder clearSearchType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        searchType_ = getDefaultInstance().getSearchType();
        onChanged();
        return this;
      }

      private java.lang.Object cenName_ = "";
      public boolean hasCenName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getCenName() {
        java.lang.Object ref = cenName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cenName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setCenName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        cenName_ = value;
        onChanged();
        return this;
      }
      public Builder clearCenName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        cenName_ = getDefaultInstance().getCenName();
        onChanged();
        return this;
      }

      private java.lang.Object cenX_ = "";
      public boolean hasCenX() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getCenX() {
        java.lang.Object ref = cenX_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cenX_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setCenX(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        cenX_ = value;
        onChanged();
        return this;
      }
      public Builder clearCenX() {
        bitField0_ = (bitField0_ & ~0x00000040);
        cenX_ = getDefaultInstance().getCenX();
        onChanged();
        return this;
      }

      private java.lang.Object cenY_ = "";
      public boolean hasCenY() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getCenY() {
        java.lang.Object ref = cenY_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cenY_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setCenY(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        cenY_ = value;
        onChanged();
        return this;
      }
      public Builder clearCenY() {
        bitField0_ = (bitField0_ & ~0x00000080);
        cenY_ = getDefaultInstance().getCenY();
        onChanged();
        return this;
      }

      private java.lang.Object range_ = "";
      public boolean hasRange() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getRange() {
        java.lang.Object ref = range_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          range_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setRange(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        range_ = value;
        onChanged();
        return this;
      }
      public Builder clearRange() {
        bitField0_ = (bitField0_ & ~0x00000100);
        range_ = getDefaultInstance().getRange();
        onChanged();
        return this;
      }

      private java.lang.Object naviflag_ = "";
      public boolean hasNaviflag() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getNaviflag() {
        java.lang.Object ref = naviflag_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          naviflag_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setNaviflag(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        naviflag_ = value;
        onChanged();
        return this;
      }
      public Builder clearNaviflag() {
        bitField0_ = (bitField0_ & ~0x00000200);
        naviflag_ = getDefaultInstance().getNaviflag();
        onChanged();
        return this;
      }

      private java.lang.Object sr_ = "";
      public boolean hasSr() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getSr() {
        java.lang.Object ref = sr_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          sr_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSr(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        sr_ = value;
        onChanged();
        return this;
      }
      public Builder clearSr() {
        bitField0_ = (bitField0_ & ~0x00000400);
        sr_ = getDefaultInstance().getSr();
        onChanged();
        return this;
      }

      private java.lang.Object number_ = "";
      public boolean hasNumber() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getNumber() {
        java.lang.Object ref = number_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          number_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setNumber(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        number_ = value;
        onChanged();
        return this;
      }
      public Builder clearNumber() {
        bitField0_ = (bitField0_ & ~0x00000800);
        number_ = getDefaultInstance().getNumber();
        onChanged();
        return this;
      }

      private java.lang.Object batch_ = "";
      public boolean hasBatch() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public String getBatch() {
        java.lang.Object ref = batch_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          batch_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setBatch(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        batch_ = value;
        onChanged();
        return this;
      }
      public Builder clearBatch() {
        bitField0_ = (bitField0_ & ~0x00001000);
        batch_ = getDefaultInstance().getBatch();
        onChanged();
        return this;
      }

    }


    static {
      defaultInstance = new LocationSearchRequest(true);
      defaultInstance.initFields();
    }
  }

  public interface LocationSearchRequestOrBuilder extends MessageOrBuilder {
  }
  public static final class LocationSearchResponse extends
      com.google.protobuf.GeneratedMessage implements LocationSearchResponseOrBuilder {

    private LocationSearchResponse(Builder builder) { super(builder); }
    private LocationSearchResponse(boolean noInit) {}

    private static final LocationSearchResponse defaultInstance;


    public static LocationSearchResponse getDefaultInstance() {
      return defaultInstance;
    }

    public LocationSearchResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LocationSearchProto.internal_static_LocationSearchResponse_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LocationSearchProto.internal_static_LocationSearchResponse_fieldAccessorTable;
    }

    private int bitField0_;
    private java.lang.Object searchtime_;
    public boolean hasSearchtime() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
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

    private java.lang.Object cache_;
    public boolean hasCache() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getCache() {
      java.lang.Object ref = cache_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          cache_ = s;
        }
        return s;
      }
    }
    private com.google.protobuf.ByteString getCacheBytes() {
      java.lang.Object ref = cache_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        cache_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    private int count_;
    public boolean hasCount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getCount() {
      return count_;
    }

    private int record_;
    public boolean hasRecord() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRecord() {
      return record_;
    }

    private java.lang.Object bounds_;
    public boolean hasBounds() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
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

    private int total_;
    public boolean hasTotal() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getTotal() {
      return total_;
    }

    private CommonProto.Poi cenpoi_;
    public boolean hasCenpoi() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public CommonProto.Poi getCenpoi() { return cenpoi_ ; }

    private SearchResult searchResult_;
    public boolean hasSearchResult() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public SearchResult getSearchResult() { return searchResult_ ; }

    private CommonProto.Spellcorrect spellcorrect_;
    public boolean hasSpellcorrect() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public CommonProto.Spellcorrect getSpellcorrect() { return spellcorrect_ ; }

    private void initFields() {
      searchtime_ = "";
      cache_ = "";
      count_ = 0;
      record_ = 0;
      bounds_ = "";
      total_ = 0;
      cenpoi_ = CommonProto.Poi.getDefaultInstance();
      searchResult_ = SearchResult.getDefaultInstance();
      spellcorrect_ = CommonProto.Spellcorrect.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasSearchtime()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCache()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (hasCenpoi()) {
        if (!getCenpoi().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasSearchResult()) {
        if (!getSearchResult().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getSearchtimeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getCacheBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, count_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, record_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getBoundsBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(6, total_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(7, cenpoi_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeMessage(8, searchResult_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeMessage(9, spellcorrect_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, getSearchtimeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getCacheBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(3, count_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(4, record_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(5, getBoundsBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, total_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(7, cenpoi_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(8, searchResult_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(9, spellcorrect_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static LocationSearchResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(LocationSearchResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements LocationSearchResponseOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LocationSearchProto.internal_static_LocationSearchResponse_fieldAccessorTable;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getCenpoiFieldBuilder();
          getSearchResultFieldBuilder();
          getSpellcorrectFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        searchtime_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        cache_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        count_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        record_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        bounds_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        total_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        if (cenpoiBuilder_ == null) {
          cenpoi_ = CommonProto.Poi.getDefaultInstance();
        } else {
          cenpoiBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        if (searchResultBuilder_ == null) {
          searchResult_ = SearchResult.getDefaultInstance();
        } else {
          searchResultBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        if (spellcorrectBuilder_ == null) {
          spellcorrect_ = CommonProto.Spellcorrect.getDefaultInstance();
        } else {
          spellcorrectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return LocationSearchResponse.getDescriptor();
      }

      public LocationSearchResponse getDefaultInstanceForType() {
        return LocationSearchResponse.getDefaultInstance();
      }

      public LocationSearchResponse build() {
        LocationSearchResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private LocationSearchResponse buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        LocationSearchResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      public LocationSearchResponse buildPartial() {
        LocationSearchResponse result = new LocationSearchResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.searchtime_ = searchtime_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.cache_ = cache_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.count_ = count_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.record_ = record_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.bounds_ = bounds_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.total_ = total_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        if (cenpoiBuilder_ == null) {
          result.cenpoi_ = cenpoi_;
        } else {
          result.cenpoi_ = cenpoiBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        if (searchResultBuilder_ == null) {
          result.searchResult_ = searchResult_;
        } else {
          result.searchResult_ = searchResultBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        if (spellcorrectBuilder_ == null) {
          result.spellcorrect_ = spellcorrect_;
        } else {
          result.spellcorrect_ = spellcorrectBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof LocationSearchResponse) {
          return mergeFrom((LocationSearchResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(LocationSearchResponse other) {
        if (other == LocationSearchResponse.getDefaultInstance()) return this;
        if (other.hasSearchtime()) {
          setSearchtime(other.getSearchtime());
        }
        if (other.hasCache()) {
          setCache(other.getCache());
        }
        if (other.hasCount()) {
          setCount(other.getCount());
        }
        if (other.hasRecord()) {
          setRecord(other.getRecord());
        }
        if (other.hasBounds()) {
          setBounds(other.getBounds());
        }
        if (other.hasTotal()) {
          setTotal(other.getTotal());
        }
        if (other.hasCenpoi()) {
          mergeCenpoi(other.getCenpoi());
        }
        if (other.hasSearchResult()) {
          mergeSearchResult(other.getSearchResult());
        }
        if (other.hasSpellcorrect()) {
          mergeSpellcorrect(other.getSpellcorrect());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasSearchtime()) {
          
          return false;
        }
        if (!hasCache()) {
          
          return false;
        }
        if (hasCenpoi()) {
          if (!getCenpoi().isInitialized()) {
            
            return false;
          }
        }
        if (hasSearchResult()) {
          if (!getSearchResult().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              searchtime_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              cache_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              count_ = input.readInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              record_ = input.readInt32();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              bounds_ = input.readBytes();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              total_ = input.readInt32();
              break;
            }
            case 58: {
              CommonProto.Poi.Builder subBuilder = CommonProto.Poi.newBuilder();
              if (hasCenpoi()) {
                subBuilder.mergeFrom(getCenpoi());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setCenpoi(subBuilder.buildPartial());
              break;
            }
            case 66: {
              SearchResult.Builder subBuilder = SearchResult.newBuilder();
              if (hasSearchResult()) {
                subBuilder.mergeFrom(getSearchResult());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSearchResult(subBuilder.buildPartial());
              break;
            }
            case 74: {
              CommonProto.Spellcorrect.Builder subBuilder = CommonProto.Spellcorrect.newBuilder();
              if (hasSpellcorrect()) {
                subBuilder.mergeFrom(getSpellcorrect());
              }
              input.readMessage(subBuilder, extensionRegistry);
              setSpellcorrect(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      private int bitField0_;

      private java.lang.Object searchtime_ = "";
      public boolean hasSearchtime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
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
      public Builder setSearchtime(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        searchtime_ = value;
        onChanged();
        return this;
      }
      public Builder clearSearchtime() {
        bitField0_ = (bitField0_ & ~0x00000001);
        searchtime_ = getDefaultInstance().getSearchtime();
        onChanged();
        return this;
      }

      private java.lang.Object cache_ = "";
      public boolean hasCache() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getCache() {
        java.lang.Object ref = cache_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          cache_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setCache(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        cache_ = value;
        onChanged();
        return this;
      }
      public Builder clearCache() {
        bitField0_ = (bitField0_ & ~0x00000002);
        cache_ = getDefaultInstance().getCache();
        onChanged();
        return this;
      }

      private int count_ ;
      public boolean hasCount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getCount() {
        return count_;
      }
      public Builder setCount(int value) {
        bitField0_ |= 0x00000004;
        count_ = value;
        onChanged();
        return this;
      }
      public Builder clearCount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        count_ = 0;
        onChanged();
        return this;
      }

      private int record_ ;
      public boolean hasRecord() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getRecord() {
        return record_;
      }
      public Builder setRecord(int value) {
        bitField0_ |= 0x00000008;
        record_ = value;
        onChanged();
        return this;
      }
      public Builder clearRecord() {
        bitField0_ = (bitField0_ & ~0x00000008);
        record_ = 0;
        onChanged();
        return this;
      }

      private java.lang.Object bounds_ = "";
      public boolean hasBounds() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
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
      public Builder setBounds(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        bounds_ = value;
        onChanged();
        return this;
      }
      public Builder clearBounds() {
        bitField0_ = (bitField0_ & ~0x00000010);
        bounds_ = getDefaultInstance().getBounds();
        onChanged();
        return this;
      }

      private int total_ ;
      public boolean hasTotal() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getTotal() {
        return total_;
      }
      public Builder setTotal(int value) {
        bitField0_ |= 0x00000020;
        total_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotal() {
        bitField0_ = (bitField0_ & ~0x00000020);
        total_ = 0;
        onChanged();
        return this;
      }

      private CommonProto.Poi cenpoi_ = CommonProto.Poi.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder> cenpoiBuilder_;
      public boolean hasCenpoi() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public CommonProto.Poi getCenpoi() {
        if (cenpoiBuilder_ == null) {
          return cenpoi_;
        } else {
          return cenpoiBuilder_.getMessage();
        }
      }
      public Builder setCenpoi(CommonProto.Poi value) {
        if (cenpoiBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          cenpoi_ = value;
          onChanged();
        } else {
          cenpoiBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder mergeCenpoi(CommonProto.Poi value) {
        if (cenpoiBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              cenpoi_ != CommonProto.Poi.getDefaultInstance()) {
            cenpoi_ =
              CommonProto.Poi.newBuilder(cenpoi_).mergeFrom(value).buildPartial();
          } else {
            cenpoi_ = value;
          }
          onChanged();
        } else {
          cenpoiBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearCenpoi() {
        if (cenpoiBuilder_ == null) {
          cenpoi_ = CommonProto.Poi.getDefaultInstance();
          onChanged();
        } else {
          cenpoiBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder> 
          getCenpoiFieldBuilder() {
        if (cenpoiBuilder_ == null) {
          cenpoiBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder>(
                  cenpoi_,
                  getParentForChildren(),
                  isClean());
          cenpoi_ = null;
        }
        return cenpoiBuilder_;
      }

      private SearchResult searchResult_ = SearchResult.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          SearchResult, SearchResult.Builder, SearchResultOrBuilder> searchResultBuilder_;
      public boolean hasSearchResult() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public SearchResult getSearchResult() {
        if (searchResultBuilder_ == null) {
          return searchResult_;
        } else {
          return searchResultBuilder_.getMessage();
        }
      }
      public Builder setSearchResult(SearchResult value) {
        if (searchResultBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          searchResult_ = value;
          onChanged();
        } else {
          searchResultBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder mergeSearchResult(SearchResult value) {
        if (searchResultBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              searchResult_ != SearchResult.getDefaultInstance()) {
            searchResult_ =
              SearchResult.newBuilder(searchResult_).mergeFrom(value).buildPartial();
          } else {
            searchResult_ = value;
          }
          onChanged();
        } else {
          searchResultBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000080;
        return this;
      }
      public Builder clearSearchResult() {
        if (searchResultBuilder_ == null) {
          searchResult_ = SearchResult.getDefaultInstance();
          onChanged();
        } else {
          searchResultBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          SearchResult, SearchResult.Builder, SearchResultOrBuilder> 
          getSearchResultFieldBuilder() {
        if (searchResultBuilder_ == null) {
          searchResultBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              SearchResult, SearchResult.Builder, SearchResultOrBuilder>(
                  searchResult_,
                  getParentForChildren(),
                  isClean());
          searchResult_ = null;
        }
        return searchResultBuilder_;
      }

      private CommonProto.Spellcorrect spellcorrect_ = CommonProto.Spellcorrect.getDefaultInstance();
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Spellcorrect, CommonProto.Spellcorrect.Builder, CommonProto.SpellcorrectOrBuilder> spellcorrectBuilder_;
      public boolean hasSpellcorrect() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public CommonProto.Spellcorrect getSpellcorrect() {
        if (spellcorrectBuilder_ == null) {
          return spellcorrect_;
        } else {
          return spellcorrectBuilder_.getMessage();
        }
      }
      public Builder setSpellcorrect(CommonProto.Spellcorrect value) {
        if (spellcorrectBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          spellcorrect_ = value;
          onChanged();
        } else {
          spellcorrectBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder mergeSpellcorrect(CommonProto.Spellcorrect value) {
        if (spellcorrectBuilder_ == null) {
          if (((bitField0_ & 0x00000100) == 0x00000100) &&
              spellcorrect_ != CommonProto.Spellcorrect.getDefaultInstance()) {
            spellcorrect_ =
              CommonProto.Spellcorrect.newBuilder(spellcorrect_).mergeFrom(value).buildPartial();
          } else {
            spellcorrect_ = value;
          }
          onChanged();
        } else {
          spellcorrectBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000100;
        return this;
      }
      public Builder clearSpellcorrect() {
        if (spellcorrectBuilder_ == null) {
          spellcorrect_ = CommonProto.Spellcorrect.getDefaultInstance();
          onChanged();
        } else {
          spellcorrectBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }
      private com.google.protobuf.SingleFieldBuilder<
          CommonProto.Spellcorrect, CommonProto.Spellcorrect.Builder, CommonProto.SpellcorrectOrBuilder> 
          getSpellcorrectFieldBuilder() {
        if (spellcorrectBuilder_ == null) {
          spellcorrectBuilder_ = new com.google.protobuf.SingleFieldBuilder<
              CommonProto.Spellcorrect, CommonProto.Spellcorrect.Builder, CommonProto.SpellcorrectOrBuilder>(
                  spellcorrect_,
                  getParentForChildren(),
                  isClean());
          spellcorrect_ = null;
        }
        return spellcorrectBuilder_;
      }

    }


    static {
      defaultInstance = new LocationSearchResponse(true);
      defaultInstance.initFields();
    }
  }

  public interface LocationSearchResponseOrBuilder extends MessageOrBuilder {
  }
  public static final class SearchResult extends
      com.google.protobuf.GeneratedMessage implements SearchResultOrBuilder {

    private SearchResult(Builder builder) { super(builder); }
    private SearchResult(boolean noInit) {}

    private static final SearchResult defaultInstance;


    public static SearchResult getDefaultInstance() {
      return defaultInstance;
    }

    public SearchResult getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LocationSearchProto.internal_static_SearchResult_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LocationSearchProto.internal_static_SearchResult_fieldAccessorTable;
    }

    private java.util.List<CommonProto.Poi> poi_;
    public java.util.List<CommonProto.Poi> getPoiList() {
      return poi_;
    }
    public int getPoiCount() { return poi_.size(); }
    public CommonProto.Poi getPoi(int index) {
      return poi_.get(index);
    }

    private void initFields() {
      poi_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getPoiCount(); i++) {
        if (!getPoi(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      for (int i = 0; i < poi_.size(); i++) {
        output.writeMessage(1, poi_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < poi_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, poi_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(SearchResult prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
         implements SearchResultOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return LocationSearchProto.internal_static_SearchResult_fieldAccessorTable;
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getPoiFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        if (poiBuilder_ == null) {
          poi_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          poiBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return SearchResult.getDescriptor();
      }

      public SearchResult getDefaultInstanceForType() {
        return SearchResult.getDefaultInstance();
      }

      public SearchResult build() {
        SearchResult result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public SearchResult buildPartial() {
        SearchResult result = new SearchResult(this);
        int from_bitField0_ = bitField0_;
        if (poiBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            poi_ = java.util.Collections.unmodifiableList(poi_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.poi_ = poi_;
        } else {
          result.poi_ = poiBuilder_.build();
        }
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof SearchResult) {
          return mergeFrom((SearchResult)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(SearchResult other) {
        if (other == SearchResult.getDefaultInstance()) return this;
        if (poiBuilder_ == null) {
          if (!other.poi_.isEmpty()) {
            if (poi_.isEmpty()) {
              poi_ = other.poi_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensurePoiIsMutable();
              poi_.addAll(other.poi_);
            }
            onChanged();
          }
        } else {
          if (!other.poi_.isEmpty()) {
            if (poiBuilder_.isEmpty()) {
              poiBuilder_.dispose();
              poiBuilder_ = null;
              poi_ = other.poi_;
              bitField0_ = (bitField0_ & ~0x00000001);
              poiBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getPoiFieldBuilder() : null;
            } else {
              poiBuilder_.addAllMessages(other.poi_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        for (int i = 0; i < getPoiCount(); i++) {
          if (!getPoi(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              CommonProto.Poi.Builder subBuilder = CommonProto.Poi.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addPoi(subBuilder.buildPartial());
              break;
            }
          }
        }
      }

      private int bitField0_;

      private java.util.List<CommonProto.Poi> poi_ =
        java.util.Collections.emptyList();
      private void ensurePoiIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          poi_ = new java.util.ArrayList<CommonProto.Poi>(poi_);
          bitField0_ |= 0x00000001;
         }
      }

      private com.google.protobuf.RepeatedFieldBuilder<
          CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder> poiBuilder_;

      public java.util.List<CommonProto.Poi> getPoiList() {
        if (poiBuilder_ == null) {
          return java.util.Collections.unmodifiableList(poi_);
        } else {
          return poiBuilder_.getMessageList();
        }
      }
      public int getPoiCount() {
        if (poiBuilder_ == null) {
          return poi_.size();
        } else {
          return poiBuilder_.getCount();
        }
      }
      public CommonProto.Poi getPoi(int index) {
        if (poiBuilder_ == null) {
          return poi_.get(index);
        } else {
          return poiBuilder_.getMessage(index);
        }
      }
      public Builder setPoi(
          int index, CommonProto.Poi value) {
        if (poiBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePoiIsMutable();
          poi_.set(index, value);
          onChanged();
        } else {
          poiBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder addPoi(CommonProto.Poi value) {
        if (poiBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePoiIsMutable();
          poi_.add(value);
          onChanged();
        } else {
          poiBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder clearPoi() {
        if (poiBuilder_ == null) {
          poi_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          poiBuilder_.clear();
        }
        return this;
      }
      private com.google.protobuf.RepeatedFieldBuilder<
          CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder> 
          getPoiFieldBuilder() {
        if (poiBuilder_ == null) {
          poiBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              CommonProto.Poi, CommonProto.Poi.Builder, CommonProto.PoiOrBuilder>(
                  poi_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          poi_ = null;
        }
        return poiBuilder_;
      }

    }


    static {
      defaultInstance = new SearchResult(true);
      defaultInstance.initFields();
    }
  }

  public interface SearchResultOrBuilder extends MessageOrBuilder {
  }

  // Filled in by LocationSearchDescriptorAssigner once the file descriptor is built.
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_LocationSearchRequest_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_LocationSearchRequest_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_LocationSearchResponse_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_LocationSearchResponse_fieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    internal_static_SearchResult_descriptor;
  static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SearchResult_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\u0014locationsearch.proto\u001a\fcommon.proto\"\u00f4\u0001\n\u0015LocationSearchRequest\u0012\u0017\n\u0006common\u0018\u0001 \u0002(\u000b2\u0007.Common\u0012\u0012\n\nsearchName\u0018\u0002 \u0002(\t\u0012\u000f\n\u0007srcType\u0018\u0003 \u0001(\t\u0012\u0010\n\bcityCode\u0018\u0004 \u0001(\t\u0012\u0012\n\nsearchType\u0018\u0005 \u0001(\t\u0012\u000f\n\u0007cenName\u0018\u0006 \u0001(\t\u0012\f\n\u0004cenX\u0018\u0007 \u0001(\t\u0012\f\n\u0004cenY\u0018\b \u0001(\t\u0012\r\n\u0005range\u0018\t \u0001(\t\u0012\u0010\n\bnaviflag\u0018\n \u0001(\t\u0012\n\n\u0002sr\u0018\u000b \u0001(\t\u0012\u000e\n\u0006number\u0018\f \u0001(\t\u0012\r\n\u0005batch\u0018\r \u0001(\t\"\u00d9\u0001\n\u0016LocationSearchResponse\u0012\u0012\n\nsearchtime\u0018\u0001 \u0002(\t\u0012\r\n\u0005cache\u0018\u0002 \u0002(\t\u0012\r\n\u0005count\u0018\u0003 \u0001(\u0005\u0012\u000e\n\u0006record\u0018\u0004 \u0001(\u0005\u0012\u000e\n\u0006bounds\u0018\u0005 \u0001(\t\u0012\r\n\u0005tota",
      "l\u0018\u0006 \u0001(\u0005\u0012\u0014\n\u0006cenpoi\u0018\u0007 \u0001(\u000b2\u0004.POI\u0012#\n\fsearchResult\u0018\b \u0001(\u000b2\r.SearchResult\u0012#\n\fspellcorrect\u0018\t \u0001(\u000b2\r.Spellcorrect\"!\n\fSearchResult\u0012\u0011\n\u0003poi\u0018\u0001 \u0003(\u000b2\u0004.POIB5\n\u001bcom.mapabc.apis.v1.protobufB\u0016LocationSearchProtoBuf"
    };
    LocationSearchDescriptorAssigner assigner = new LocationSearchDescriptorAssigner();
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        }, assigner);
  }
}
