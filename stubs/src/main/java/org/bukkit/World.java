// Stand-in of the game server's API for this plug-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    private final List<Object> entities = new ArrayList<>();

    /** Creates an entity of the type, which takes its location in its constructor, and keeps it. */
    public <T> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(location);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public List<Object> getEntities() {
        return entities;
    }
}
