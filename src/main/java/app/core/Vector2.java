/*
 * Holds a fixed point (x, y) and a direction that starts as the unit vector of (dx, dy), or (0, 0)
 * when that vector has zero length. accumulate and accumulateTowards add unit directions to it, so
 * after the first call it is a sum and no longer unit length. When an added direction is exactly
 * opposite the current one, the direction is replaced by the added one turned a quarter turn, and
 * reversed is set. For example, (1,0) accumulating (-1,0) becomes (0,-1). The opposite test uses
 * exact float equality, so nearly opposite directions are simply summed.
 */
package app.core;

public final class Vector2 {
    public float dirX;
    public float dirY;
    public final float x;
    public final float y;
    public boolean reversed = false;

    public Vector2(float x2, float y2, float dx, float dy) {
        dirX = 0.0f;
        dirY = 0.0f;
        x = x2;
        y = y2;
        double sqrt = Math.sqrt((dy * dy) + (dx * dx));
        if (sqrt != 0.0d) {
            dirX = (float) (dx / sqrt);
            dirY = (float) (dy / sqrt);
        }
    }

    public final void accumulate(Vector2 vector2) {
        float f4 = vector2.dirX;
        float f = dirX;
        if (f4 == -f) {
            float f6 = vector2.dirY;
            if (f6 == -dirY) {
                reversed = true;
                dirX = -vector2.dirY;
                dirY = vector2.dirX;
                return;
            }
        }
        dirX = f + f4;
        dirY += vector2.dirY;
    }

    /**
     * Works like accumulate, with the added direction pointing from (x, y) towards (f, f2). A
     * target equal to the point adds (0, 0), unless the current direction is also (0, 0); that
     * case counts as opposite and sets reversed.
     */
    public final void accumulateTowards(float f, float f2) {
        float f3 = dirY;
        float f4 = dirX;
        float f5 = f - x;
        float f6 = f2 - y;
        double sqrt = Math.sqrt((f6 * f6) + (f5 * f5));
        if (sqrt != 0.0d) {
            f5 = (float) (f5 / sqrt);
            f6 = (float) (f6 / sqrt);
        }
        if (f5 == -f4 && f6 == -f3) {
            reversed = true;
            dirX = -f6;
            dirY = f5;
            return;
        }
        dirX = f4 + f5;
        dirY = f3 + f6;
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + " " + dirX + "," + dirY + ")";
    }
}
