package com.amap.busroute;

/** common.proto 的 protobuf 外层类：Common、POI、Spellcorrect 三种消息。 */
public final class CommonProto {
  private CommonProto() {}

  public interface CommonOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  public static final class Common extends
      com.google.protobuf.GeneratedMessage
      implements CommonOrBuilder {
    private Common(Builder builder) {
      super(builder);
    }
    private Common(boolean noInit) {}

    private static final Common defaultInstance;
    public static Common getDefaultInstance() {
      return defaultInstance;
    }

    public Common getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return internal_static_Common_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_Common_fieldAccessorTable;
    }

    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      return getUnknownFields().getSerializedSize();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Common prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements CommonOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_Common_fieldAccessorTable;
      }

      private Builder() {}

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Common.getDescriptor();
      }

      public Common getDefaultInstanceForType() {
        return Common.getDefaultInstance();
      }

      public Common build() {
        Common result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Common buildPartial() {
        Common result = new Common(this);
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Common) {
          return mergeFrom((Common)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Common other) {
        if (other == Common.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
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
          if (tag == 0 || !parseUnknownField(input, unknownFields,
                                             extensionRegistry, tag)) {
            this.setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          }
        }
      }
    }

    static {
      defaultInstance = new Common(true);
    }
  }

  public interface PoiOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  public static final class Poi extends
      com.google.protobuf.GeneratedMessage
      implements PoiOrBuilder {
    private Poi(Builder builder) {
      super(builder);
    }
    private Poi(boolean noInit) {}

    private static final Poi defaultInstance;
    public static Poi getDefaultInstance() {
      return defaultInstance;
    }

    public Poi getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return internal_static_POI_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_POI_fieldAccessorTable;
    }

    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      return getUnknownFields().getSerializedSize();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Poi prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements PoiOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_POI_fieldAccessorTable;
      }

      private Builder() {}

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Poi.getDescriptor();
      }

      public Poi getDefaultInstanceForType() {
        return Poi.getDefaultInstance();
      }

      public Poi build() {
        Poi result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Poi buildPartial() {
        Poi result = new Poi(this);
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Poi) {
          return mergeFrom((Poi)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Poi other) {
        if (other == Poi.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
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
          if (tag == 0 || !parseUnknownField(input, unknownFields,
                                             extensionRegistry, tag)) {
            this.setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          }
        }
      }
    }

    static {
      defaultInstance = new Poi(true);
    }
  }

  public interface SpellcorrectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
  }
  public static final class Spellcorrect extends
      com.google.protobuf.GeneratedMessage
      implements SpellcorrectOrBuilder {
    private Spellcorrect(Builder builder) {
      super(builder);
    }
    private Spellcorrect(boolean noInit) {}

    private static final Spellcorrect defaultInstance;
    public static Spellcorrect getDefaultInstance() {
      return defaultInstance;
    }

    public Spellcorrect getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return internal_static_Spellcorrect_descriptor;
    }

    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_Spellcorrect_fieldAccessorTable;
    }

    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
      return getUnknownFields().getSerializedSize();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Spellcorrect prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      return new Builder(parent);
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements SpellcorrectOrBuilder {
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_Spellcorrect_fieldAccessorTable;
      }

      private Builder() {}

      private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
        super(parent);
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return Spellcorrect.getDescriptor();
      }

      public Spellcorrect getDefaultInstanceForType() {
        return Spellcorrect.getDefaultInstance();
      }

      public Spellcorrect build() {
        Spellcorrect result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Spellcorrect buildPartial() {
        Spellcorrect result = new Spellcorrect(this);
        onBuilt();
        return result;
      }

      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof Spellcorrect) {
          return mergeFrom((Spellcorrect)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Spellcorrect other) {
        if (other == Spellcorrect.getDefaultInstance()) return this;
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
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
          if (tag == 0 || !parseUnknownField(input, unknownFields,
                                             extensionRegistry, tag)) {
            this.setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          }
        }
      }
    }

    static {
      defaultInstance = new Spellcorrect(true);
    }
  }

  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Common_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Common_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_POI_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_POI_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_Spellcorrect_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Spellcorrect_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    java.lang.String[] descriptorData = {
      "\n\fcommon.proto\"\b\n\u0006Common\"\u0005\n\u0003POI\"\u000e\n\fSpellcorrect"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_Common_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_Common_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Common_descriptor,
              new java.lang.String[] { },
              Common.class,
              Common.Builder.class);
          internal_static_POI_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_POI_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_POI_descriptor,
              new java.lang.String[] { },
              Poi.class,
              Poi.Builder.class);
          internal_static_Spellcorrect_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_Spellcorrect_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_Spellcorrect_descriptor,
              new java.lang.String[] { },
              Spellcorrect.class,
              Spellcorrect.Builder.class);
          return null;
        }
      };
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
