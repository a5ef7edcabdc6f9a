/*
 * Mutable holder for one path: its starting point, whether it is closed, and its ordered list of
 * cubic curve segments.
 */
package app.shapes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.model.CubicCurveData;

public final class ShapeData {
    public PointF initialPoint;
    public boolean closed;
    public final ArrayList<CubicCurveData> curves;

    /**
     * Starts with no curves, a null initial point and closed false.
     */
    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurveData> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copies into a new ArrayList, so later changes to the caller's list do not reach curves.
        // The curve objects themselves are shared.
        this.curves = new ArrayList<>(curves);
    }

    @Override
    public final String toString() {
        // Reports only the curve count and the closed flag, not any coordinates.
        StringBuilder sb = new StringBuilder("ShapeData{numCurves=");
        sb.append(this.curves.size());
        sb.append("closed=");
        sb.append(this.closed);
        sb.append('}');
        return sb.toString();
    }
}
