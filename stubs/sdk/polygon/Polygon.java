package polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the "polygon-contains-point" library's Polygon (package polygon), which no registry
 * serves: a closed polygon built vertex by vertex, with the ray-casting point-in-polygon test.
 * 多边形：判断点是否在其内
 */
public class Polygon
{
    private final List<Point> vertices;

    private Polygon(List<Point> vertices)
    {
        this.vertices = vertices;
    }

    public static Builder Builder()
    {
        return new Builder();
    }

    /** 逐个加入顶点 */
    public static class Builder
    {
        private final List<Point> vertices = new ArrayList<Point>();

        public Builder addVertex(Point point)
        {
            vertices.add(point);
            return this;
        }

        /**
         * Builds one outline only; the library's Builder can also close an outline and add further
         * ones as holes, which this stub cannot.
         */
        public Polygon build()
        {
            if (vertices.size() < 3)
            {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
            return new Polygon(new ArrayList<Point>(vertices));
        }
    }

    /** 从点向右引一条射线，与边相交奇数次即在多边形内 */
    public boolean contains(Point point)
    {
        boolean inside = false;
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++)
        {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.y > point.y) != (b.y > point.y)
                    && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x)
            {
                inside = !inside;
            }
        }
        return inside;
    }
}
