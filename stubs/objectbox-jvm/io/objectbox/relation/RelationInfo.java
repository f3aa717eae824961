// Stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), in memory, pure Java. ObjectBox runs on
// its native JNI library, which the registry serves for x86-64 Linux only (objectbox-linux); the Arm
// Linux build (objectbox-linux-arm64) is not served. So on Arm the pom's objectbox-jvm profile
// compiles this folder instead of ObjectBox (see README). Only the members the app calls.
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import java.io.Serializable;

/**
 * A relation as the generated Foo_ classes declare it: a ToOne (its target id kept in
 * targetIdProperty), a standalone to-many (relationId), or a to-many backlink of either (to a ToOne
 * through backlinkToOneGetter, to a standalone relation through targetRelationId).
 */
public class RelationInfo<SOURCE, TARGET> implements Serializable {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final Property<?> targetIdProperty;
    public final int targetRelationId;
    public final ToOneGetter<SOURCE, TARGET> toOneGetter;
    public final ToManyGetter<SOURCE, TARGET> toManyGetter;
    public final ToOneGetter<TARGET, SOURCE> backlinkToOneGetter;
    public final ToManyGetter<TARGET, SOURCE> backlinkToManyGetter;
    public final int relationId;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        Property<SOURCE> targetIdProperty, ToOneGetter<SOURCE, TARGET> toOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, 0, toOneGetter, null, null, null, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, Property<TARGET> targetIdProperty,
                        ToOneGetter<TARGET, SOURCE> backlinkToOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, 0, null, toManyGetter, backlinkToOneGetter, null, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, ToManyGetter<TARGET, SOURCE> backlinkToManyGetter,
                        int targetRelationId) {
        this(sourceInfo, targetInfo, null, targetRelationId, null, toManyGetter, null, backlinkToManyGetter, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, int relationId) {
        this(sourceInfo, targetInfo, null, 0, null, toManyGetter, null, null, relationId);
    }

    private RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<?> targetIdProperty,
                         int targetRelationId, ToOneGetter<SOURCE, TARGET> toOneGetter,
                         ToManyGetter<SOURCE, TARGET> toManyGetter, ToOneGetter<TARGET, SOURCE> backlinkToOneGetter,
                         ToManyGetter<TARGET, SOURCE> backlinkToManyGetter, int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.targetRelationId = targetRelationId;
        this.toOneGetter = toOneGetter;
        this.toManyGetter = toManyGetter;
        this.backlinkToOneGetter = backlinkToOneGetter;
        this.backlinkToManyGetter = backlinkToManyGetter;
        this.relationId = relationId;
    }
}
