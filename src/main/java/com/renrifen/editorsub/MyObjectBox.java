/*
 * Builds the ObjectBox store configuration for two entities, MediaPart and Note. builder() creates
 * a BoxStoreBuilder from the byte model that getModel produces and registers the matching
 * generated entity-info classes. getModel records the last entity, index and relation IDs and then
 * lets one helper per entity declare its properties; each helper calls entityDone before the next
 * entity begins. Each entity's ID and lastPropertyId pair must repeat the ID and UID pair used
 * elsewhere: for Note, entity 2 equals lastEntityId, and property 3 equals its lastPropertyId.
 */
package com.renrifen.editorsub;

import com.renrifen.editorsub.media.MediaPart_;
import com.renrifen.editorsub.model.Note_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Provides access to ObjectBox Builder.
 */
public class MyObjectBox {

    /**
     * Creates an BoxStoreBuilder with the generated model. Use to create BoxStore instances.
     */
    @SuppressWarnings("deprecation")
    public static BoxStoreBuilder builder() {
        // Needs the serialized model first; the entity-info instances must describe the same
        // entities that getModel declares.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(MediaPart_.__INSTANCE);
        builder.entity(Note_.__INSTANCE);
        return builder;
    }

    /**
     * Returns a ObjectBox model build with entity meta info. Typically only used internally.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(2, 5591169605643858546L);
        // This model declares no indexes or relations, and these two calls reflect that.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityMediaPart(modelBuilder);
        buildEntityNote(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityMediaPart(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MediaPart");
        // The last property ID here is 6, matching videDuration below; IDs run 1, 2, 4, 5, 6, so
        // number 3 is not assigned to any current property.
        entityBuilder.id(1,1465479092275194788L).lastPropertyId(6,1686516671247358379L);
        entityBuilder.flags(1);
        // tableID carries flags 1 and property ID 1, as the first property of the entity.
        entityBuilder.property("tableID",6).id(1,2702521241826347316L).flags(1);
        entityBuilder.property("mediaPath",9).id(2,1955972412498688117L);
        entityBuilder.property("startTime",6).id(4,7677174892722670666L);
        entityBuilder.property("remove",1).id(5,3257518668449990127L);
        entityBuilder.property("videDuration",5).id(6,1686516671247358379L);
        entityBuilder.entityDone();
    }

    private static void buildEntityNote(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Note");
        entityBuilder.id(2,5591169605643858546L).lastPropertyId(3,5187652575320877717L);
        // In Note the property named id takes property ID 1 with flags 1, mirroring tableID in
        // MediaPart.
        entityBuilder.property("id",6).id(1,8449282413399408687L).flags(1);
        entityBuilder.property("text",9).id(2,6771998776652534104L);
        entityBuilder.property("comment",9).id(3,5187652575320877717L);
        entityBuilder.entityDone();
    }
}
