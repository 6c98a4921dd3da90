/*
 * Codec of java.awt.BasicStroke values as "width,cap,join,miterlimit", followed by the dash
 * lengths and the dash phase when the stroke is dashed.
 */
package app.graphml.input.handlers;

import java.awt.BasicStroke;

import z.util.ObjectCodec;

/**
 * Turns a BasicStroke into comma-separated text and back. encode gives null for any other value.
 * decode reads the fields in the same order, so the number of fields tells a plain stroke from a
 * dashed one.
 */
public class StrokeCodec implements ObjectCodec {

	public String encode(Object value) {
		if (!(value instanceof BasicStroke)) {
			return null;
		}
		BasicStroke s = (BasicStroke) value;
		StringBuilder text = new StringBuilder();
		text.append(s.getLineWidth()).append(',').append(s.getEndCap()).append(',').append(s.getLineJoin()).append(',').append(s.getMiterLimit());
		float[] dash = s.getDashArray();
		if (dash != null) {
			for (int i = 0; i < dash.length; i++) {
				text.append(',').append(dash[i]);
			}
			text.append(',').append(s.getDashPhase());
		}
		return text.toString();
	}

	public Object decode(String text) {
		String[] p = text.trim().split(",");
		float width = Float.parseFloat(p[0]);
		int cap = Integer.parseInt(p[1]);
		int join = Integer.parseInt(p[2]);
		float miter = Float.parseFloat(p[3]);
		if (p.length == 4) {
			return new BasicStroke(width, cap, join, miter);
		}
		// After the four fixed fields, every field but the last is a dash length and the last is
		// the phase. For example, 2.0,0,1,10.0,4.0,2.0,0.0 has seven fields, so dash is {4.0, 2.0}
		// and the phase is 0.0.
		float[] dash = new float[p.length - 5];
		for (int i = 0; i < dash.length; i++) {
			dash[i] = Float.parseFloat(p[4 + i]);
		}
		return new BasicStroke(width, cap, join, miter, dash, Float.parseFloat(p[p.length - 1]));
	}
}
