/*
 * Checks the generated RouteRequest and RouteResponse protobuf messages. A response with nested
 * route items and a city list must survive writing and parsing, and an unset nested route must
 * read back as absent. A missing required field must stop build on the request and parseFrom on
 * the response. A parsed copy must match the sent one in equals, hashCode and text form.
 */
package com.amap.busroute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import org.junit.Test;

public class RouteProtoTest
{
    @Test
    public void responseWrittenAndParsedBackKeepsItsFields() throws Exception
    {
        // Two route items, each with all five string fields, and one city, so both list order and
        // nested values can be checked.
        RouteProto.RouteResponse sent = RouteProto.RouteResponse.newBuilder()
            .setCount(2)
            .setBounds("116.30,39.90;116.40,39.95")
            .setSearchtime("0.012")
            .setCoors("116.30,39.90,116.40,39.95")
            .setLength("3200")
            .setRoutev1(RouteProto.Routev1.newBuilder()
                .addRouteItem(RouteProto.RouteItem.newBuilder().setTurn("左转").setRoad("长安街")
                    .setDirection("东").setDistance("800").setCoor("116.30,39.90").build())
                .addRouteItem(RouteProto.RouteItem.newBuilder().setTurn("右转").setRoad("王府井大街")
                    .setDirection("北").setDistance("2400").setCoor("116.40,39.91").build())
                .build())
            .setRouteCityList(RouteProto.RouteCityList.newBuilder()
                .addRouteCity(RouteProto.RouteCity.newBuilder().setName("北京").setCitycode("010").build())
                .build())
            .build();

        // parseFrom is the static counterpart of the builder's mergeFrom used in
        // LocationSearchProtoTest.
        RouteProto.RouteResponse got = RouteProto.RouteResponse.parseFrom(sent.toByteArray());

        assertEquals(2, got.getCount());
        assertEquals("116.30,39.90;116.40,39.95", got.getBounds());
        assertEquals("0.012", got.getSearchtime());
        assertEquals("116.30,39.90,116.40,39.95", got.getCoors());
        assertEquals("3200", got.getLength());
        // Only routev1 was set, so routev2 is absent after the read.
        assertFalse(got.hasRoutev2());
        assertEquals(2, got.getRoutev1().getRouteItemCount());
        RouteProto.RouteItem first = got.getRoutev1().getRouteItem(0);
        assertEquals("左转", first.getTurn());
        assertEquals("长安街", first.getRoad());
        assertEquals("东", first.getDirection());
        assertEquals("800", first.getDistance());
        assertEquals("116.30,39.90", first.getCoor());
        assertEquals("王府井大街", got.getRoutev1().getRouteItem(1).getRoad());
        assertTrue(got.hasRouteCityList());
        // Compares the nested list by its serialized bytes instead of field by field.
        assertEquals(sent.getRouteCityList().toByteString(), got.getRouteCityList().toByteString());
    }

    @Test
    public void requestWithoutRequiredFieldIsNotBuilt()
    {
        RouteProto.RouteRequest.Builder request = RouteProto.RouteRequest.newBuilder()
            .setCommon(CommonProto.Common.getDefaultInstance())
            .setX1("116.30").setY1("39.90").setX2("116.40");

        // y2 is the only required field left unset, so it alone appears in the exception message.
        assertFalse(request.isInitialized());
        assertEquals("Message missing required fields: y2",
            assertThrows(UninitializedMessageException.class, request::build).getMessage());
        assertTrue(request.setY2("39.95").build().isInitialized());
    }

    @Test
    public void responseWithoutCountIsRejectedByParseFrom()
    {
        // buildPartial lets the bytes be written without count. parseFrom then refuses them with
        // an InvalidProtocolBufferException that names count.
        byte[] data = RouteProto.RouteResponse.newBuilder()
            .setBounds("b").setSearchtime("0.012").setCoors("c").buildPartial().toByteArray();

        assertEquals("Message missing required fields: count", assertThrows(InvalidProtocolBufferException.class,
            () -> RouteProto.RouteResponse.parseFrom(data)).getMessage());
    }

    @Test
    public void parsedResponsePrintsAndEqualsWhatWasSent() throws Exception
    {
        RouteProto.RouteResponse sent = RouteProto.RouteResponse.newBuilder()
            .setCount(1).setBounds("b").setSearchtime("0.012").setCoors("c")
            .setRouteCityList(RouteProto.RouteCityList.newBuilder()
                .addRouteCity(RouteProto.RouteCity.newBuilder().setName("Beijing").setCitycode("010").build())
                .build())
            .build();

        RouteProto.RouteResponse got = RouteProto.RouteResponse.parseFrom(sent.toByteArray());

        assertEquals(sent, got);
        assertEquals(sent.hashCode(), got.hashCode());
        // Nested messages print inside braces, two spaces deeper per level, so the city's fields
        // sit four spaces in.
        assertEquals("count: 1\nbounds: \"b\"\nsearchtime: \"0.012\"\ncoors: \"c\"\nrouteCityList {\n"
            + "  routeCity {\n    name: \"Beijing\"\n    citycode: \"010\"\n  }\n}\n", got.toString());
        assertEquals(1, got.getRouteCityList().getRouteCityCount());
        assertEquals("Beijing", got.getRouteCityList().getRouteCity(0).getName());
    }
}
