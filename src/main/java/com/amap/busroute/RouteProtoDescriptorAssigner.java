package com.amap.busroute;

/** route.proto 的描述符分配器：文件描述符建好后填入 RouteProto 各消息的描述符。 */
final class RouteProtoDescriptorAssigner
    implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    public com.google.protobuf.ExtensionRegistry assignDescriptors(
        com.google.protobuf.Descriptors.FileDescriptor root)
    {
        RouteProto.descriptor = root;
        java.util.List<com.google.protobuf.Descriptors.Descriptor> types = root.getMessageTypes();
        RouteProto.routeRequestDescriptor = types.get(0);
        RouteProto.routeResponseDescriptor = types.get(1);
        RouteProto.routev1Descriptor = types.get(2);
        RouteProto.routeItemDescriptor = types.get(3);
        RouteProto.routev2Descriptor = types.get(4);
        RouteProto.routeDescriptor = types.get(5);
        RouteProto.routeCityListDescriptor = types.get(6);
        RouteProto.routeCityDescriptor = types.get(7);
        // The *FieldAccessorTable statics stay null: protobuf 2.4.1 looks up every field's get/set/has/clear
        // methods when a table is made, and these trimmed classes lack many of them. Building, writing and
        // parsing do not use the tables; only the reflective paths (toString, equals, naming missing fields) do.
        return null;
    }
}
