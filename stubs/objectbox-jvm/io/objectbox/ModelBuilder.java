// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the model MyObjectBox declares. The store reads from it what it cannot get from the entity
 * infos: which ids are self-assigned and which field holds the ToOne of a relation property. Ids,
 * uids and types are not needed by the in-memory store.
 */
public class ModelBuilder {
    static final int FLAG_ID = 1;
    static final int FLAG_ID_SELF_ASSIGNABLE = 128;

    private final List<EntityBuilder> entities = new ArrayList<>();

    public EntityBuilder entity(String name) {
        EntityBuilder entity = new EntityBuilder(name);
        entities.add(entity);
        return entity;
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    /** One line per entity ("Name"), then one per property (" name flags [toOneField]"). */
    public byte[] build() {
        StringBuilder model = new StringBuilder();
        for (EntityBuilder entity : entities) {
            model.append(entity.name).append('\n');
            for (PropertyBuilder property : entity.properties) {
                model.append(' ').append(property.name).append(' ').append(property.flags);
                if (property.virtualTarget != null) model.append(' ').append(property.virtualTarget);
                model.append('\n');
            }
        }
        return model.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        final String name;
        final List<PropertyBuilder> properties = new ArrayList<>();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return property(name, null, null, type);
        }

        public PropertyBuilder property(String name, String targetEntityName, String virtualTarget, int type) {
            PropertyBuilder property = new PropertyBuilder(name, virtualTarget);
            properties.add(property);
            return property;
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId,
                                      long targetEntityUid) {
            return this;
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        final String name;
        final String virtualTarget;
        int flags;

        PropertyBuilder(String name, String virtualTarget) {
            this.name = name;
            this.virtualTarget = virtualTarget;
        }

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
