package com.amap.busroute;

/** locationsearch.proto 的描述符分配器：文件描述符建好后填入 LocationSearchProto 各消息的描述符。 */
final class LocationSearchDescriptorAssigner
    implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    public com.google.protobuf.ExtensionRegistry assignDescriptors(
        com.google.protobuf.Descriptors.FileDescriptor root)
    {
        LocationSearchProto.descriptor = root;
        java.util.List<com.google.protobuf.Descriptors.Descriptor> types = root.getMessageTypes();
        LocationSearchProto.internal_static_LocationSearchRequest_descriptor = types.get(0);
        LocationSearchProto.internal_static_LocationSearchResponse_descriptor = types.get(1);
        LocationSearchProto.internal_static_SearchResult_descriptor = types.get(2);
        // The *FieldAccessorTable statics stay null: protobuf 2.4.1 looks up every field's get/set/has/clear
        // methods when a table is made, and these trimmed classes lack many of them. Building, writing and
        // parsing do not use the tables; only the reflective paths (toString, equals, naming missing fields) do.
        return null;
    }
}
