package polygon;

/**
 * Stand-in for the "polygon-contains-point" library's Point (package polygon), which no registry
 * serves. 平面上的点
 */
public class Point
{
    public final float x;
    public final float y;

    public Point(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
