/*
 * Checks that StandInHost.run gives the addon its context before calling onLoad, onEnable and
 * onDisable, once each and in that order.
 */
package de.galvedor.api;

import static org.junit.jupiter.api.Assertions.*;

import de.galvedor.host.StandInHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class AwdAddonTest {

    @Test
    void hostCallsLifecycleInOrderWithContextSet() throws Exception {
        List<String> calls = new ArrayList<>();
        AwdAddon addon = new AwdAddon() {
            @Override public void onLoad() { calls.add("load " + ctx().name()); }
            @Override public void onEnable() { calls.add("enable " + ctx().name()); }
            @Override public void onDisable() { calls.add("disable " + ctx().name()); }
        };
        // No context exists until the host attaches itself at the start of run.
        assertNull(addon.ctx());
        // One tick is enough, since this addon schedules nothing.
        new StandInHost("Test").run(addon, 1);
        assertEquals(List.of("load Test", "enable Test", "disable Test"), calls);
    }
}
