// Stand-in for a Minecraft server with one world: loads the plug-ins in ./plugins, then spawns the creatures typed in.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager, World {

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    private record Creature(World getWorld, Location getLocation, EntityType getType) implements LivingEntity {
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        new File("plugins").mkdirs();
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(jar);
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().toUpperCase().split("\\s+");
            try {
                EntityType type = EntityType.valueOf(words[0]);
                SpawnReason reason = SpawnReason.valueOf(words.length > 1 ? words[1] : "NATURAL");
                System.out.println(type + " " + reason + " -> " + server.spawn(type, reason));
            } catch (IllegalArgumentException e) {
                System.out.println("Not a creature and reason: '" + line + "'");
            }
        }
    }

    // Loads a plug-in jar or classes folder through its plugin.yml; its data folder is <name> beside it.
    public void load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Properties yml = new Properties();
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.getProperty("main")).getConstructor().newInstance();
        String name = yml.getProperty("name");
        plugin.init(this, new File(file.getAbsoluteFile().getParentFile(), name), name);
        plugin.onEnable();
    }

    // Spawns a creature for a reason; returns what that spawn left in the world.
    public List<EntityType> spawn(EntityType type, SpawnReason reason) {
        int before = entities.size();
        spawn(new Creature(this, new Location(), type), reason);
        return entities.subList(before, entities.size()).stream().map(Entity::getType).toList();
    }

    private Entity spawn(LivingEntity entity, SpawnReason reason) {
        CreatureSpawnEvent event = new CreatureSpawnEvent(entity, reason);
        for (Listener listener : listeners) {
            // Only public methods are found here, and handlers run in registration order; Bukkit
            // also finds non-public handlers and orders them by priority.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception is rethrown and aborts the spawn, whereas Bukkit
                        // logs it and goes on with the other handlers.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (!event.isCancelled()) {
            entities.add(entity);
        }
        return entity;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(new Creature(this, location, type), SpawnReason.CUSTOM);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in argument is ignored here; Bukkit records it with each listener.
        listeners.add(listener);
    }

    public PluginManager getPluginManager() {
        return this;
    }
}
