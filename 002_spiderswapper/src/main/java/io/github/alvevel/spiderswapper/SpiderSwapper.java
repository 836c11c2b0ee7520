/*
 * Blocks or replaces some mob spawns: the plugin registers itself as a listener, and for natural
 * and spawner spawns of spiders, blazes, horses, sheep, pigs and cows it rolls random chances.
 * Each roll either lets the spawn through, cancels it, or cancels it and spawns other mobs at the
 * same spot. The debug flag loaded on enable decides whether debugLog prints each step.
 */
package io.github.alvevel.spiderswapper;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.java.JavaPlugin;

public class SpiderSwapper extends JavaPlugin implements Listener {

    /**
     * Read once in onEnable from the "debug" config key, so a later config change has no effect
     * until the plugin enables again.
     */
    private boolean debugMode;

    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled config.yml only when none exists, so the read below finds a file; a
        // missing "debug" key reads as false.
        saveDefaultConfig();
        debugMode = getConfig().getBoolean("debug");
        getLogger().info(
                ChatColor.translateAlternateColorCodes('&', "&bSpiderSwapper&7 by &3exampleauthor&7 has enabled successfuly."));
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        // Spawns that another listener already cancelled are left alone, so no replacement mob
        // appears for them.
        if (event.isCancelled())
            return;

            // Only natural and spawner spawns are handled; every other spawn reason passes through
            // unchanged.
            if (!(event.getSpawnReason().equals(SpawnReason.NATURAL) || event.getSpawnReason().equals(SpawnReason.SPAWNER)))
                return;

        LivingEntity entity = event.getEntity();
        switch (event.getEntityType()) {
            case SPIDER:
                debugLog("(SPIDER) (STEP 1) A spider is attempting to spawn...");

                // The spider rolls are sequential, each reached only when the one before fails:
                // allowed 6 in 10, zombie 0.4×0.7 = 28%, skeleton 0.4×0.3×0.7 = 8.4%, enderman
                // 0.4×0.3×0.3×0.8 = 2.88%, leaving 0.72% cancelled with no replacement.
                if (chance(3)) {
                    debugLog("(SPIDER) (STEP 2) Allowing spider to spawn.");
                    return;
                }

                if (chance(2)) {
                    // The replacement spawns at the spider's location before the cancel; no
                    // replacement type appears in this switch, so a replacement is never swapped
                    // again.
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.ZOMBIE);
                    event.setCancelled(true);
                    debugLog("(SPIDER) (STEP 2) Blocked the spider from spawning. Spawning a zombie instead.");
                    return;
                }

                if (chance(2)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.SKELETON);
                    event.setCancelled(true);
                    debugLog("(SPIDER) (STEP 2) Blocked the spider from spawning. Spawning a skeleton instead.");
                    return;
                }

                if (chance(1)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.ENDERMAN);
                    event.setCancelled(true);
                    debugLog("(SPIDER) (STEP 2) Blocked the spider from spawning. Spawning an enderman instead.");
                    return;
                }

                event.setCancelled(true);
                debugLog("(SPIDER) (STEP 2) Blocked the spider from spawning.");
                return;

            case BLAZE:
                debugLog("(BLAZE) (STEP 1) A blaze is attempting to spawn...");

                // chance(7) holds only for rolls 8 or 9, so a blaze is blocked 2 times in 10.
                if (chance(7)) {
                    event.setCancelled(true);
                    debugLog("(BLAZE) (STEP 2) Blocking the blaze from spawning.");
                    return;
                }

                debugLog("(BLAZE) (STEP 2) Allowing the blaze to spawn.");
                return;

            case HORSE:
                debugLog("(HORSE) (STEP 1) A horse is attempting to spawn...");

                // chance(5) holds for rolls 6 to 9, so 4 in 10 horses become a chicken; the sheep,
                // pig and cow cases use the same odds.
                if (chance(5)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    event.setCancelled(true);
                    debugLog("(HORSE) (STEP 2) Blocking the horse from spawning. Spawning a chicken instead.");
                } else {
                    debugLog("(HORSE) (STEP 2) Allowing the horse to spawn.");
                }
                // break ends the method here just as return does in the cases above.
                break;

            case SHEEP:
                debugLog("(HORSE) (STEP 1) A sheep is attempting to spawn...");

                if (chance(5)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    event.setCancelled(true);
                    debugLog("(HORSE) (STEP 2) Blocking the sheep from spawning. Spawning a chicken instead.");
                } else {
                    debugLog("(HORSE) (STEP 2) Allowing the sheep to spawn.");
                }
                break;

            case PIG:
                debugLog("(HORSE) (STEP 1) A pig is attempting to spawn...");

                if (chance(5)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    event.setCancelled(true);
                    debugLog("(HORSE) (STEP 2) Blocking the pig from spawning. Spawning a chicken instead.");
                } else {
                    debugLog("(HORSE) (STEP 2) Allowing the pig to spawn.");
                }
                break;

            case COW:
                debugLog("(HORSE) (STEP 1) A cow is attempting to spawn...");

                if (chance(5)) {
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                    event.setCancelled(true);
                    debugLog("(HORSE) (STEP 2) Blocking the cow from spawning. Spawning 4x chickens instead.");
                } else {
                    debugLog("(HORSE) (STEP 2) Allowing the cow to spawn.");
                }
                break;

        }
    }

    // True when a random roll of 0-9 is above outOf10.
    public boolean chance(int outOf10) {
        // A fresh Random is made each call. A higher argument means rarer success: chance(3) is
        // true for rolls 4 to 9 (6 in 10), and chance(1) for rolls 2 to 9 (8 in 10); 9 or more
        // never succeeds and a negative argument always does.
        return new Random().nextInt(10) > outOf10;
    }

    public void debugLog(String msg) {
        // Messages reach the plugin logger only while debugMode is set and are dropped otherwise.
        if (debugMode) getLogger().info(msg);
    }

}
