/*
 * Fills RouteProto's static descriptor and field-accessor-table slots after the protobuf runtime
 * has built the file descriptor and passed it in. The root is stored first and the eight message
 * descriptors are taken by position. Each message then gets a FieldAccessorTable built from its
 * descriptor, its field names, and its message and builder classes. Every table needs its
 * descriptor, so the descriptor assignments must come before the tables are built.
 */
package com.amap.busroute;

/** route.proto 的描述符分配器：文件描述符建好后填入 RouteProto 各消息的描述符和字段访问表。 */
final class RouteProtoDescriptorAssigner
    implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    public com.google.protobuf.ExtensionRegistry assignDescriptors(
        com.google.protobuf.Descriptors.FileDescriptor root)
    {
        RouteProto.descriptor = root;
        java.util.List<com.google.protobuf.Descriptors.Descriptor> types = root.getMessageTypes();
        // The indexes follow declaration order in the file: 0 request, 1 response, 2 Routev1, 3
        // RouteItem, 4 Routev2, 5 Route, 6 city list, 7 city. Reordering the messages in the
        // schema means changing these numbers.
        RouteProto.routeRequestDescriptor = types.get(0);
        RouteProto.routeResponseDescriptor = types.get(1);
        RouteProto.routev1Descriptor = types.get(2);
        RouteProto.routeItemDescriptor = types.get(3);
        RouteProto.routev2Descriptor = types.get(4);
        RouteProto.routeDescriptor = types.get(5);
        RouteProto.routeCityListDescriptor = types.get(6);
        RouteProto.routeCityDescriptor = types.get(7);
        // Each name array must match the message's field order and spelling, because the table
        // resolves the generated accessor methods from these names by reflection.
        RouteProto.routeRequestFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeRequestDescriptor,
            new java.lang.String[] { "Common", "X1", "Y1", "X2", "Y2", "Per", "Xs", "Ys", "RouteType",
                "AvoidanceType", "Region", "Name", "Ext", "Ver" },
            RouteProto.RouteRequest.class, RouteProto.RouteRequest.Builder.class);
        RouteProto.routeResponseFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeResponseDescriptor,
            new java.lang.String[] { "Count", "Bounds", "Searchtime", "Coors", "Routev1", "Routev2", "Length",
                "RouteCityList" },
            RouteProto.RouteResponse.class, RouteProto.RouteResponse.Builder.class);
        RouteProto.routev1FieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routev1Descriptor,
            new java.lang.String[] { "RouteItem" },
            RouteProto.Routev1.class, RouteProto.Routev1.Builder.class);
        RouteProto.routeItemFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeItemDescriptor,
            new java.lang.String[] { "Turn", "Road", "Direction", "Distance", "Coor" },
            RouteProto.RouteItem.class, RouteProto.RouteItem.Builder.class);
        RouteProto.routev2FieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routev2Descriptor,
            new java.lang.String[] { "Route" },
            RouteProto.Routev2.class, RouteProto.Routev2.Builder.class);
        // For Route, as for the other messages, a field added to the schema needs its name
        // inserted here at the same position.
        RouteProto.routeFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeDescriptor,
            new java.lang.String[] { "RoadName", "Direction", "RoadLength", "Action", "AccessorialInfo",
                "DriveTime", "Grade", "Form", "TextInfo", "Coor", "SoundID", "VideoID" },
            RouteProto.Route.class, RouteProto.Route.Builder.class);
        RouteProto.routeCityListFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeCityListDescriptor,
            new java.lang.String[] { "RouteCity" },
            RouteProto.RouteCityList.class, RouteProto.RouteCityList.Builder.class);
        RouteProto.routeCityFieldAccessorTable = new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
            RouteProto.routeCityDescriptor,
            new java.lang.String[] { "Name", "Ename", "Code", "Telnum", "Citycode" },
            RouteProto.RouteCity.class, RouteProto.RouteCity.Builder.class);
        // Returning null tells the runtime that there are no extensions to register.
        return null;
    }
}
