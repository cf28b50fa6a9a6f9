/*
 * Static rounding, point-distance and array-sum helpers with no shared state.
 */
package app.geometry;

public final class MathUtils
{

    // Rounds half away from zero.
    public static int round(float p_a_value)
    {
        // The cast truncates toward zero, so the offset follows the sign: -2.5f becomes -3.0f,
        // then -3.
        return (int)(p_a_value + (p_a_value >= 0 ? 0.5f : -0.5f));
    }

    public static float distance(float p_a_x1, float p_a_y1, float p_a_x2, float p_a_y2)
    {
        double x_diff = p_a_x1 - p_a_x2;
        double y_diff = p_a_y1 - p_a_y2;
        // Squares are summed in double before the square root.
        return (float)Math.sqrt(x_diff * x_diff + y_diff * y_diff);
    }

    public static float distance(int p_a_x1, int p_a_y1, int p_a_x2, int p_a_y2)
    {
        double x_diff = p_a_x1 - p_a_x2;
        double y_diff = p_a_y1 - p_a_y2;
        return (float)Math.sqrt(x_diff * x_diff + y_diff * y_diff);
    }

    public static int sum(int[] p_a_array)
    {
        // An empty array yields 0.
        int result = 0;
        for (int index : p_a_array)
        {
            result += index;
        }
        return result;
    }
}
