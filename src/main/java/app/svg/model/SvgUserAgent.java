/*
 * Configures a Batik user agent that parses XML without validation, reports a fixed 400 by 400
 * viewport and names its parser class by string.
 */
package app.svg.model;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;

import org.apache.batik.bridge.UserAgentAdapter;

class SvgUserAgent extends UserAgentAdapter {
    public SvgUserAgent() {
    }

    @Override
    public boolean isXMLParserValidating() {
        return false;
    }

    @Override
    public Dimension2D getViewportSize() {
        return new Dimension(400, 400);
    }

    @Override
    public String getXMLParserClassName() {
        return org.apache.batik.util.XMLResourceDescriptor.getXMLParserClassName();
    }
}
