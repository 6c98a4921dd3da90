/*
 * The plug-in's icons loaded from their resources, and the static settings beside
 * them.
 */
package icons;

import static org.junit.Assert.*;

import javax.swing.Icon;

import org.junit.Test;

/**
 * Checks that the five static icons in MicroservicesIcons load as 16 by 16 icons, and that the
 * static settings beside them read back changed values after their setters run.
 */
public class MicroservicesIconsTest {

    /**
     * 16 is also the size the shown IconManager falls back on when the SVG root gives no width or
     * height.
     */
    @Test
    public void everyIconIsLoadedFromItsResource() {
        Icon[] icons = {MicroservicesIcons.Gutter.MessageQueueReceiver, MicroservicesIcons.MQ.ActiveMQ,
            MicroservicesIcons.MQ.AmazonSQS, MicroservicesIcons.MQ.Kafka, MicroservicesIcons.MQ.RabbitMQ};
        for (Icon icon : icons) {
            assertNotNull(icon);
            assertEquals(16, icon.getIconWidth());
            assertEquals(16, icon.getIconHeight());
        }
    }

    /**
     * These settings are static, so the closing calls with 40, false and 0 leave values that later
     * code in the same JVM reads.
     */
    @Test
    public void settingsKeepWhatIsStoredAndDeriveTheirChecks() {
        assertEquals("gKqsVc", MicroservicesIcons.getLoadKey());
        assertEquals(0, MicroservicesIcons.Gutter.getGutterOffset());
        MicroservicesIcons.Gutter.setGutterState(0);
        assertEquals(56, MicroservicesIcons.Gutter.getGutterOffset());
        MicroservicesIcons.Gutter.setGutterState(40);

        assertTrue(MicroservicesIcons.MQ.isFlag1Clear());
        MicroservicesIcons.MQ.setFlag1(true);
        assertFalse(MicroservicesIcons.MQ.isFlag1Clear());
        MicroservicesIcons.MQ.setFlag1(false);

        assertEquals(32, MicroservicesIcons.MQ.checkNumber1());
        MicroservicesIcons.MQ.setNumber1(5);
        assertEquals(0, MicroservicesIcons.MQ.checkNumber1());
        MicroservicesIcons.MQ.setNumber1(0);
    }
}
