/*
 * Named edge, port and generic-node configurations, the label service bundle
 * and default realizer creation.
 */
package app.editor;

import static org.junit.Assert.*;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConfigurationTest {

    /** Register, look up, apply and remove a named edge configuration. */
    @Test
    public void edgeConfigurationsAreRegisteredAndApplied() {
        // The registry is static and shared, so names registered here persist across tests unless
        // they are removed.
        ConfigurationRegistry registry = ConfigurableHost.getConfigurationRegistry();
        Map m = registry.createDefaultClassMap();
        // The default map has exactly two entries: a DefaultEdgeCreator under F9 and a
        // DefaultPathCalculator under zA.
        assertEquals(2, m.size());
        assertTrue(m.get(F9.class) instanceof DefaultEdgeCreator);
        assertTrue(m.get(zA.class) instanceof DefaultPathCalculator);
        final int[] configured = new int[1];
        // The counter records how often configure runs on a host.
        m.put(Fx.class, new Fx() {
            public void configure(ConfigurableHost host) {
                configured[0]++;
            }
        });
        // The replacement path calculator returns a fixed line from (0,0) to (500,400), so the
        // bounds reveal which calculator drew the edge.
        m.put(zA.class, new zA() {
            public GeneralPath calculatePath(EdgeView edge) {
                GeneralPath path = new GeneralPath();
                path.moveTo(0, 0);
                path.lineTo(500, 400);
                return path;
            }
        });
        registry.registerConfiguration("A", m);
        assertTrue(registry.getConfigurationNames().contains("A"));
        assertSame(m.get(F9.class), registry.getConfigurationValue("A", F9.class));
        // An aspect absent from a registered set gives null rather than an exception.
        assertNull(registry.getConfigurationValue("A", p9.class));
        try {
            registry.getConfigurationNames().add("x");
            fail("names are unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }

        ConfigurableHost host = new ConfigurableHost();
        NodeAccessor graph = new NodeAccessor();
        // The host becomes the view of an edge between two new nodes.
        graph.createEdge(graph.createNode(new NodeRealizer()), graph.createNode(new NodeRealizer()), host);
        host.setConfiguration("A");
        ConfigurationSet set = ConfigurableHost.getConfiguration(host);
        // The set's bendHandler field holds the value registered under F9.
        assertSame(m.get(F9.class), set.bendHandler);
        assertEquals(1, configured[0]);
        // the edge is drawn along its configuration's path
        Rectangle2D.Double area = new Rectangle2D.Double(0, 0, -1, -1);
        host.accumulateBounds(area);
        assertEquals(new Rectangle2D.Double(0, 0, 500, 400), area);
        // Setting the same name again does not reconfigure the host, so configure still ran once.
        host.setConfiguration("A");
        assertEquals(1, configured[0]);
        // a copy keeps the configuration
        assertSame(set, ConfigurableHost.getConfiguration((ConfigurableHost) host.createCopy()));

        registry.removeConfiguration("A");
        assertFalse(registry.getConfigurationNames().contains("A"));
        // Removing a name leaves hosts with their current set, but that name can no longer be set.
        assertSame(set, ConfigurableHost.getConfiguration(host));
        try {
            host.setConfiguration("A");
            fail("removed name");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A set needs a path calculator and a bend handler; a rejected map keeps the old set. */
    @Test
    public void edgeConfigurationNeedsRequiredAspects() {
        ConfigurationRegistry registry = ConfigurableHost.getConfigurationRegistry();
        // The defaults are registered first so there is a value to compare after the failed
        // registrations.
        registry.registerConfiguration("B", registry.createDefaultClassMap());
        Object old = registry.getConfigurationValue("B", zA.class);
        try {
            registry.registerConfiguration("B", new HashMap());
            fail();
        } catch (IllegalArgumentException e) {
            // An empty map fails on the path calculator, so that aspect is checked before the bend
            // handler.
            assertEquals("Need PathCalculator instance!", e.getMessage());
        }
        Map onlyPath = new HashMap();
        onlyPath.put(zA.class, new DefaultPathCalculator());
        try {
            registry.registerConfiguration("B", onlyPath);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Need BendHandler instance!", e.getMessage());
        }
        // Both rejected registrations left the set already stored under B unchanged.
        assertSame(old, registry.getConfigurationValue("B", zA.class));
        // the GraphML fallback registers the default set under a new name
        registry.addConfiguration("C", registry.getDefaultConfiguration());
        ConfigurableHost host = new ConfigurableHost();
        host.setConfiguration("C");
        assertSame(registry.getDefaultConfiguration(), ConfigurableHost.getConfiguration(host));
    }

    /** Named port configurations attached to a port. */
    @Test
    public void portConfigurationsAreAttached() {
        // Port configurations live in a static registry that is separate from the edge registry.
        PortConfigs configs = Port.getConfigurationRegistry();
        Map values = configs.createMap();
        J shape = new J() {
        };
        values.put(J.class, shape);
        configs.putConfig("P", values);
        assertSame(shape, configs.getConfigValue("P", J.class));
        assertNull(configs.getConfigValue("P", Og.class));
        Port port = new Port();
        // Applying a configuration copies its shape and name into the port's portConfig.
        configs.applyConfig(port, "P");
        assertSame(shape, port.portConfig.shape);
        assertEquals("P", port.portConfig.name);
        try {
            configs.applyConfig(port, "Q");
            fail();
        } catch (IllegalArgumentException e) {
            // For an unknown name, the message ends with the name in double quotes.
            assertTrue(e.getMessage().endsWith("\"Q\""));
        }
    }

    /** A generic node realizer takes a named configuration; the listener hears it once. */
    @Test
    public void nodeRealizerConfigurationsNotifyOnce() {
        final StringBuilder calls = new StringBuilder();
        Map values = NodeRealizer.configurations.createMap();
        values.put(CX.class, new CX() {
            public void notifyChanged(NodeRealizer realizer) {
                // Appending the current name shows that the realizer already reports the new name
                // when the listener is notified.
                calls.append(realizer.getConfiguration()).append(';');
            }
        });
        NodeRealizer.configurations.putConfig("N", values);
        NodeRealizer r = new NodeRealizer();
        r.setConfiguration("N");
        assertEquals("N", r.getConfiguration());
        assertEquals("N;", calls.toString());
        // Setting the same name again sends no further notification.
        r.setConfiguration("N");
        assertEquals("N;", calls.toString());
        // a copy keeps the configuration
        assertEquals("N", ((NodeRealizer) r.createCopy()).getConfiguration());

        // Applying an unregistered map under a name notifies with that name but does not add it to
        // the registry.
        RealizerConfigs.applyConfig(r, "tmp", values);
        assertEquals("N;tmp;", calls.toString());
        assertFalse(NodeRealizer.configurations.getConfigNames().contains("tmp"));
        try {
            r.setConfiguration("missing");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"missing\"", e.getMessage());
        }
    }

    /** The label service bundle; client properties win over the service map. */
    @Test
    public void labelServicesBundle() {
        ServiceRegistry shared = new Label("a").services();
        assertSame(LabelServices.DEFAULT, shared.painter);
        j5 a = new j5() {
        };
        j5 b = new j5() {
        };
        Map services = new HashMap();
        services.put(j5.class, a);
        services.put(LabelPainter.class, LabelServices.DEFAULT);
        Map client = new HashMap();
        client.put(j5.class, b);
        ServiceRegistry registry = new ServiceRegistry(client, services, "id");
        assertSame(b, registry.viewport);
        assertNull(registry.painter);
        assertEquals("id", registry.name);
    }

    /** Default realizers for node and edge views. */
    @Test
    public void defaultRealizerFactory() {
        DefaultRealizerFactory factory = new DefaultRealizerFactory();
        NodeRealizer node = new NodeRealizer();
        node.getLabel().setLabelText("info");
        // The node realizer wraps the given view and copies its label text into info.
        NodeRealizerImpl n = (NodeRealizerImpl) factory.createNodeRealizer(node);
        assertSame(node, n.view);
        assertEquals("info", n.info);
        PolyEdgeRealizer source = new PolyEdgeRealizer();
        source.setSmoothedBends(true);
        source.bends.add(new java.awt.geom.Point2D.Double(5, 5));
        // The edge copy is a new object that keeps smoothing, and its single bend yields two
        // segments.
        PolyEdgeRealizer e = (PolyEdgeRealizer) factory.createEdgeRealizer(source);
        assertNotSame(source, e);
        assertTrue(e.isSmoothedBends());
        assertEquals(2, e.getSegmentCount());
        // An empty realizer and a node pair both give null.
        assertNull(factory.createEmptyRealizer());
        assertNull(factory.createEdgeRealizerPair(node, node));
    }
}
