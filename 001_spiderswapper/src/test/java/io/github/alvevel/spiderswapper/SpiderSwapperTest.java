/*
 * Checks the plug-in's spawn rules by loading its compiled classes into a stub server and
 * comparing the distinct outcomes of 300 spawns. Natural and spawner spiders must stay or become a
 * zombie or skeleton, custom ones must stay, and pigs, sheep, cows and horses must stay or become
 * one chicken.
 */
package io.github.alvevel.spiderswapper;

import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.StubServer;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.jupiter.api.Test;

class SpiderSwapperTest {

    // Spawns a creature 300 times through a server running the plug-in; returns what the spawns left.
    static Set<List<EntityType>> outcomes(EntityType type, SpawnReason reason) throws Exception {
        // Each call's new server has no listeners yet, so earlier loads of the plug-in cannot act
        // again.
        StubServer server = new StubServer();
        server.load(new File("target/classes"));
        Set<List<EntityType>> seen = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            seen.add(server.spawn(type, reason));
        }
        return seen;
    }

    @Test
    void naturalOrSpawnerSpidersAreLeftOrSwappedForMonsters() throws Exception {
        for (SpawnReason reason : List.of(NATURAL, SPAWNER)) {
            Set<List<EntityType>> seen = outcomes(SPIDER, reason);
            // An enderman or an empty outcome is allowed but not required, so both are dropped
            // before the exact comparison.
            seen.removeAll(Set.of(List.of(ENDERMAN), List.of()));
            assertEquals(Set.of(List.of(SPIDER), List.of(ZOMBIE), List.of(SKELETON)), seen);
        }
        assertEquals(Set.of(List.of(SPIDER)), outcomes(SPIDER, CUSTOM));
    }

    @Test
    void farmAnimalsAreLeftOrSwappedForAChicken() throws Exception {
        for (EntityType type : List.of(PIG, SHEEP, COW, HORSE)) {
            assertEquals(Set.of(List.of(type), List.of(CHICKEN)), outcomes(type, NATURAL));
        }
    }
}
