// Stand-in for Bukkit's EntityType: the creatures that SpiderSwapper names.
package org.bukkit.entity;

public enum EntityType {
    SPIDER, ZOMBIE, SKELETON, ENDERMAN, BLAZE, PIG, SHEEP, COW, HORSE, CHICKEN
}
