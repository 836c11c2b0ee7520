/*
 * Replaces some naturally spawned or spawner-spawned creatures with other mobs at random. Once the
 * plugin is enabled, the server sends each creature spawn to onCreatureSpawn, which uses chance to
 * decide whether to keep the spawn, spawn a replacement at the same location and cancel the
 * original, or cancel it outright.
 */
package io.github.alvevel.spiderswapper;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This class sometimes swaps spiders out for zombies, skeletons or endermen,
 * and pigs, sheep, cows or horses out for chickens
 */
public class SpiderSwapper extends JavaPlugin implements Listener {

    @Override
     public void onEnable() {
        // The plugin registers itself as the listener, so onCreatureSpawn only receives events
        // after this runs.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info(ChatColor.translateAlternateColorCodes('&', "&bSpiderSwapper&7 by &3devuser&7 has enabled successfuly."));
    }

    @EventHandler
    public void onCreatureSpawn(final CreatureSpawnEvent event) {
        // Other spawn reasons, such as breeding or eggs, are left untouched.
        if (!event.isCancelled() && (event.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.NATURAL) || event.getSpawnReason().equals(CreatureSpawnEvent.SpawnReason.SPAWNER))) {
            final LivingEntity entity = event.getEntity();
            switch (event.getEntityType()) {
                case SPIDER: {
                    // chance(n) is true for nextInt results above n, so the spider is kept 6 in 10
                    // times.
                    if (this.chance(3)) {
                        return;
                    }
                    if (this.chance(2)) {
                        entity.getWorld().spawnEntity(entity.getLocation(), EntityType.ZOMBIE);
                        event.setCancelled(true);
                        break;
                    }
                    if (this.chance(2)) {
                        entity.getWorld().spawnEntity(entity.getLocation(), EntityType.SKELETON);
                        event.setCancelled(true);
                        break;
                    }
                    if (this.chance(1)) {
                        entity.getWorld().spawnEntity(entity.getLocation(), EntityType.ENDERMAN);
                        event.setCancelled(true);
                        break;
                    }
                    // When all three rolls fail, the spider is removed and nothing replaces it.
                    event.setCancelled(true);
                    break;
                }
                case PIG:
                case SHEEP:
                case COW:
                case HORSE: {
                    // This is true 7 in 10 times, so most of these animals become chickens.
                    if (this.chance(2)) {
                        entity.getWorld().spawnEntity(entity.getLocation(), EntityType.CHICKEN);
                        event.setCancelled(true);
                        break;
                    }
                    return;
                }
            }
        }
    }

    /**
     * The result is true for (9 - outOf10) of the 10 possible values, so a higher argument means a
     * lower probability; an argument of 9 or more never returns true.
     */
    public boolean chance(final int outOf10) {
        return new Random().nextInt(10) > outOf10;
    }
}
