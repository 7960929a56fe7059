/*
 * Checks the exact XML text an ArtLogModule builds, with no Spring context or database.
 */
package com.taldanex.log.alarm;

import static org.assertj.core.api.Assertions.assertThat;

import com.taldanex.log.alarm.entity.ArtAppAlarm;
import com.taldanex.log.alarm.entity.ArtLogModule;

import org.junit.jupiter.api.Test;

/**
 * The entities' XML.
 */
class ArtLogModuleXmlTest {

    @Test
    void moduleWrapsEachAlarmAndAnAlarmWithoutConnectorOrderTakesTheModules() {
        ArtLogModule module = new ArtLogModule("db", 3, "c");
        module.addLogAlaram(new ArtAppAlarm("a1", 2, "m1", "d1", "s1", null, "c"));
        module.addLogAlaram(new ArtAppAlarm("a2", 4, "m2", null, null, "own", "c"));

        // a1 passes null for its connector order and prints the module's c, while a2 keeps its own
        // value; a2's null diag and solution leave those elements out entirely.
        assertThat(module.toXMLString()).isEqualTo("<LogModule name=\"db\" severity=\"3\" connectorOrder=\"c\">\n"
                + "<AppAlarm id=\"a1\" severity=\"2\" connectorOrder=\"c\">\n<message>m1</message>\n"
                + "<diag>d1</diag>\n<solution>s1</solution>\n</AppAlarm>\n"
                + "<AppAlarm id=\"a2\" severity=\"4\" connectorOrder=\"own\">\n<message>m2</message>\n"
                + "</AppAlarm>\n</LogModule>\n");
    }
}
