/*
 * Fills the static descriptor and field-accessor-table slots of LocationSearchProto once the
 * protobuf runtime has built the file descriptor and handed it to assignDescriptors. It stores the
 * root, picks the three message descriptors by position, and then builds one FieldAccessorTable
 * per message from that descriptor, its field names, and its message and builder classes.
 */
package com.amap.busroute;

/** locationsearch.proto 的描述符分配器：文件描述符建好后填入 LocationSearchProto 各消息的描述符和字段访问表。 */
final class LocationSearchDescriptorAssigner
    implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner
{
    public com.google.protobuf.ExtensionRegistry assignDescriptors(
        com.google.protobuf.Descriptors.FileDescriptor root)
    {
        LocationSearchProto.descriptor = root;
        java.util.List<com.google.protobuf.Descriptors.Descriptor> types = root.getMessageTypes();
        // getMessageTypes lists top-level messages in declaration order, so these indexes tie the
        // request, response and search result to the first three messages of the file.
        LocationSearchProto.internal_static_LocationSearchRequest_descriptor = types.get(0);
        LocationSearchProto.internal_static_LocationSearchResponse_descriptor = types.get(1);
        LocationSearchProto.internal_static_SearchResult_descriptor = types.get(2);
        // The names must follow the message's field order, because the table uses each one to look
        // up the matching generated accessors by reflection.
        LocationSearchProto.internal_static_LocationSearchRequest_fieldAccessorTable =
            new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                LocationSearchProto.internal_static_LocationSearchRequest_descriptor,
                new java.lang.String[] { "Common", "SearchName", "SrcType", "CityCode", "SearchType", "CenName",
                    "CenX", "CenY", "Range", "Naviflag", "Sr", "Number", "Batch" },
                LocationSearchProto.LocationSearchRequest.class, LocationSearchProto.LocationSearchRequest.Builder.class);
        LocationSearchProto.internal_static_LocationSearchResponse_fieldAccessorTable =
            new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                LocationSearchProto.internal_static_LocationSearchResponse_descriptor,
                new java.lang.String[] { "Searchtime", "Cache", "Count", "Record", "Bounds", "Total", "Cenpoi",
                    "SearchResult", "Spellcorrect" },
                LocationSearchProto.LocationSearchResponse.class, LocationSearchProto.LocationSearchResponse.Builder.class);
        LocationSearchProto.internal_static_SearchResult_fieldAccessorTable =
            new com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                LocationSearchProto.internal_static_SearchResult_descriptor,
                new java.lang.String[] { "Poi" },
                LocationSearchProto.SearchResult.class, LocationSearchProto.SearchResult.Builder.class);
        // Returning null means no extensions are registered for this file.
        return null;
    }
}
