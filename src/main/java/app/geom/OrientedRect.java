/*
 * Rectangle that may be turned: the anchor is the corner opposite the up vector (the lower left
 * corner when up is (0, -1)), the height runs along the up vector and the width along the up
 * vector turned a quarter clockwise, (-upY, upX).
 */
package app.geom;

public class OrientedRect {
	private double anchorX;
	private double anchorY;
	private final double width;
	private final double height;
	private final double upX;
	private final double upY;

	public OrientedRect(double anchorX, double anchorY, double width, double height, double upX, double upY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		this.upX = upX;
		this.upY = upY;
	}

	public double getAnchorX() {
		return anchorX;
	}

	public double getAnchorY() {
		return anchorY;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getUpX() {
		return upX;
	}

	public double getUpY() {
		return upY;
	}

	public void translate(double dx, double dy) {
		anchorX += dx;
		anchorY += dy;
	}

	public OrientedRect createTranslated(double dx, double dy) {
		return new OrientedRect(anchorX + dx, anchorY + dy, width, height, upX, upY);
	}

	/**
	 * Whether box and rect overlap; they count as apart only when a gap wider than epsilon
	 * separates them along one of the four sides' directions.
	 */
	public static boolean intersects(OrientedRect box, Rect rect, double epsilon) {
		double len = Math.hypot(box.upX, box.upY);
		double ux = box.upX / len, uy = box.upY / len;
		double rx = -uy, ry = ux;
		double[] xs = new double[4];
		double[] ys = new double[4];
		for (int i = 0; i < 4; i++) {
			double w = (i == 1 || i == 2) ? box.width : 0;
			double h = (i >= 2) ? box.height : 0;
			xs[i] = box.anchorX + w * rx + h * ux;
			ys[i] = box.anchorY + w * ry + h * uy;
		}
		double[][] axes = {{1, 0}, {0, 1}, {rx, ry}, {ux, uy}};
		for (double[] a : axes) {
			double bMin = Double.MAX_VALUE, bMax = -Double.MAX_VALUE;
			for (int i = 0; i < 4; i++) {
				double p = xs[i] * a[0] + ys[i] * a[1];
				bMin = Math.min(bMin, p);
				bMax = Math.max(bMax, p);
			}
			double rMin = Double.MAX_VALUE, rMax = -Double.MAX_VALUE;
			for (int i = 0; i < 4; i++) {
				double p = (rect.x + ((i & 1) == 0 ? 0 : rect.width)) * a[0] + (rect.y + (i < 2 ? 0 : rect.height)) * a[1];
				rMin = Math.min(rMin, p);
				rMax = Math.max(rMax, p);
			}
			if (bMin > rMax + epsilon || rMin > bMax + epsilon)
				return false;
		}
		return true;
	}
}
