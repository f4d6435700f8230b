/*
 * Serializable geofence record holding a server id, a watch id, a name, an alarm type and a vertex
 * list. gps_id has a setter but no getter, so it is only written here and reaches other code
 * through serialization. geofence_id has a getter but no setter. setPoints stores the caller's
 * list reference itself, so later changes to that list show up here.
 */
package com.melveza.kios.fragment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 手表的电子围栏：类型 in（进入报警）、out（离开报警）或 both，四个顶点
 */
public class GenFence implements Serializable
{
    private String geofence_id;
    private String gps_id;
    private String name;
    private String type;
    private List<PointLocation> points;

    public String getGeofence_id()
    {
        return geofence_id;
    }

    public void setGps_id(String gps_id)
    {
        this.gps_id = gps_id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public List<PointLocation> getPoints()
    {
        return points;
    }

    public void setPoints(List<PointLocation> points)
    {
        this.points = points;
    }
}
