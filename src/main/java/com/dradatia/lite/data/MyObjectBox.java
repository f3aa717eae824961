/*
 * Builds the ObjectBox model and a store builder for the fifteen entities. getModel describes each
 * entity through a ModelBuilder, using one private method per entity, called in alphabetical order
 * of entity name. Each entity, property and relation gets a number paired with a long uid, and
 * each entity ends with entityDone; the model is then serialized to bytes. builder hands those
 * bytes to a BoxStoreBuilder and registers the matching EntityInfo objects in the same
 * alphabetical order. For MoodData, the names and property numbers 1 to 9 here are the same as
 * those in MoodData_.
 */
package com.dradatia.lite.data;

import com.dradatia.lite.data.bible.BibleHighLightData_;
import com.dradatia.lite.data.bible.BibleMarkData_;
import com.dradatia.lite.data.bible.BibleNoteData_;
import com.dradatia.lite.data.bible.BibleNoteVerseData_;
import com.dradatia.lite.data.bible.BibleSearchHistory_;
import com.dradatia.lite.data.im.IMGroup_;
import com.dradatia.lite.data.im.IMUser_;
import com.dradatia.lite.data.log.BibleLog_;
import com.dradatia.lite.data.quiz.QuizLevel_;
import com.dradatia.lite.data.quiz.QuizPuzzlePiece_;
import com.dradatia.lite.data.quiz.QuizPuzzle_;
import com.dradatia.lite.data.task.BibleTaskStatus_;
import com.dradatia.lite.data.verse.VerseData_;
import com.dradatia.lite.music.model.SongEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats QuizPuzzlePiece's entity pair (21 and its uid), the highest entity
        // number in the model. The numbers 1, 2, 13, 14, 15 and 17 are assigned to no entity here.
        modelBuilder.lastEntityId(21, 9065305843207859850L);
        // Repeats the index pair of QuizPuzzlePiece's puzzleId property.
        modelBuilder.lastIndexId(2, 5422153008105688379L);
        // Repeats the pair of the model's one relation, BibleNoteData's verses.
        modelBuilder.lastRelationId(1, 9122747839367517634L);
        // Each call opens one entity with entity(name) and closes it with entityDone before the
        // next call opens another.
        buildEntityBibleHighLightData(modelBuilder);
        buildEntityBibleLog(modelBuilder);
        buildEntityBibleMarkData(modelBuilder);
        buildEntityBibleNoteData(modelBuilder);
        buildEntityBibleNoteVerseData(modelBuilder);
        buildEntityBibleSearchHistory(modelBuilder);
        buildEntityBibleTaskStatus(modelBuilder);
        buildEntityIMGroup(modelBuilder);
        buildEntityIMUser(modelBuilder);
        buildEntityMoodData(modelBuilder);
        buildEntityQuizLevel(modelBuilder);
        buildEntityQuizPuzzle(modelBuilder);
        buildEntityQuizPuzzlePiece(modelBuilder);
        buildEntitySong(modelBuilder);
        buildEntityVerseData(modelBuilder);
        // build serializes everything added above into the byte array that builder passes to
        // BoxStoreBuilder.
        return modelBuilder.build();
    }

    private static void buildEntityBibleHighLightData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleHighLightData");
        // The first number is the entity's number; for example, MoodData's 12 equals
        // MoodData_.__ENTITY_ID. In every entity, the pair given to lastPropertyId repeats the pair of its
        // highest-numbered property, here id at 6.
        entityBuilder.id(3, 558050999394175689L).lastPropertyId(6, 8954676333105521085L);
        // The second argument is a type code. Matched against MoodData_, 5 goes with int fields, 6
        // with long fields and 9 with String fields. The pair given to id is the property's number
        // and its uid.
        entityBuilder.property("verseId", 5).id(1, 6919355912794876611L);
        entityBuilder.property("timeInMillis", 6).id(2, 5449469786833843194L);
        entityBuilder.property("colorType", 5).id(3, 5759343358829907741L);
        entityBuilder.property("status", 5).id(4, 2007791466691058482L);
        entityBuilder.property("serverId", 6).id(5, 6024124596534996170L);
        // id is declared last here and numbered 6. The property named id (Id in IMGroup and
        // IMUser) passes flags(1) in every entity except BibleNoteVerseData, whose id passes 129.
        entityBuilder.property("id", 6).id(6, 8954676333105521085L).flags(1);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleLog(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleLog");
        entityBuilder.id(4, 2153696944962305325L).lastPropertyId(4, 4108697399030183789L);
        entityBuilder.property("id", 6).id(1, 1156527596401258592L).flags(1);
        // content and timeDateStr use code 9, the same code MoodData's String fields use.
        entityBuilder.property("content", 9).id(2, 8588196701888231098L);
        entityBuilder.property("timeMillis", 6).id(3, 8156227194622406954L);
        entityBuilder.property("timeDateStr", 9).id(4, 4108697399030183789L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleMarkData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleMarkData");
        entityBuilder.id(5, 7801513219853864403L).lastPropertyId(5, 4447825887860821556L);
        entityBuilder.property("verseId", 5).id(1, 7924961880123019015L);
        entityBuilder.property("timeInMillis", 6).id(2, 7811590717032823246L);
        entityBuilder.property("status", 5).id(3, 3781401571880738775L);
        entityBuilder.property("serverId", 6).id(4, 1324101510871386107L);
        entityBuilder.property("id", 6).id(5, 4447825887860821556L).flags(1);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleNoteData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleNoteData");
        entityBuilder.id(6, 7291727937628238019L).lastPropertyId(6, 5420744956297865100L);
        entityBuilder.property("id", 6).id(1, 2562225175365931482L).flags(1);
        entityBuilder.property("note", 9).id(2, 3429400540978630393L);
        entityBuilder.property("timeInMillis", 6).id(3, 2008711390108508063L);
        // Code 1 appears only on isPublic here, on Song's favorite and offline, and on VerseData's
        // isAmen, collect and isExtraVerse.
        entityBuilder.property("isPublic", 1).id(4, 2188920276228268323L);
        entityBuilder.property("status", 5).id(5, 5349805755631228529L);
        entityBuilder.property("serverId", 6).id(6, 5420744956297865100L);
        // The arguments are the relation name, the relation's number and uid, then a target pair
        // that repeats BibleNoteVerseData's entity pair (7 and its uid). The relation pair is the
        // one repeated by lastRelationId in getModel.
        entityBuilder.relation("verses", 1, 9122747839367517634L, 7, 5660972353206232813L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleNoteVerseData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleNoteVerseData");
        entityBuilder.id(7, 5660972353206232813L).lastPropertyId(5, 5840736604499371986L);
        // 129 is 128 plus the 1 that the other id properties pass, so bit 1 is still set; no other
        // property in the model passes 129.
        entityBuilder.property("id", 6).id(1, 7150020605257324294L).flags(129);
        entityBuilder.property("bookId", 5).id(2, 7122238617394486211L);
        entityBuilder.property("bookName", 9).id(3, 7197642193677922000L);
        entityBuilder.property("chapterId", 5).id(4, 9080569054973678325L);
        entityBuilder.property("sectionId", 5).id(5, 5840736604499371986L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleSearchHistory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleSearchHistory");
        entityBuilder.id(8, 2335408334202780229L).lastPropertyId(2, 8022557664101776080L);
        entityBuilder.property("id", 6).id(1, 1367865698794089915L).flags(1);
        entityBuilder.property("content", 9).id(2, 8022557664101776080L);
        entityBuilder.entityDone();
    }

    private static void buildEntityBibleTaskStatus(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BibleTaskStatus");
        entityBuilder.id(9, 5191613712586837658L).lastPropertyId(4, 3929566567950190203L);
        entityBuilder.property("id", 6).id(1, 7631394792479465241L).flags(1);
        entityBuilder.property("taskId", 5).id(2, 8616480296163431349L);
        entityBuilder.property("finishDayStr", 9).id(3, 8390940274552017778L);
        entityBuilder.property("finishTime", 6).id(4, 3929566567950190203L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMGroup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMGroup");
        entityBuilder.id(10, 7015274504952749275L).lastPropertyId(5, 1547641499586051152L);
        // The id property is spelled Id here and in IMUser, and it still carries the same flags(1)
        // as the lower-case id properties.
        entityBuilder.property("Id", 6).id(1, 7025892113263960425L).flags(1);
        entityBuilder.property("groupId", 9).id(2, 1748498180403080123L);
        entityBuilder.property("groupName", 9).id(3, 6054449490825416452L);
        entityBuilder.property("groupCount", 5).id(4, 6687795274151414073L);
        entityBuilder.property("groupAvatar", 9).id(5, 1547641499586051152L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMUser");
        entityBuilder.id(11, 3935115983369302523L).lastPropertyId(5, 5456706481697526013L);
        entityBuilder.property("Id", 6).id(1, 7104346391930962802L).flags(1);
        entityBuilder.property("userId", 9).id(2, 5811961696428620721L);
        entityBuilder.property("nickName", 9).id(3, 9118927741182854758L);
        entityBuilder.property("avatar", 9).id(4, 8598869522237390101L);
        entityBuilder.property("updateTime", 6).id(5, 5456706481697526013L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMoodData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MoodData");
        // Numbers 1 to 9 and the names here equal the third and fifth Property arguments in
        // MoodData_, and MoodDataCursor writes each value under those numbers.
        entityBuilder.id(12, 289580755163258317L).lastPropertyId(9, 3905698543105745347L);
        entityBuilder.property("id", 6).id(1, 3697163164709651233L).flags(1);
        entityBuilder.property("moodId", 5).id(2, 2002127253684023138L);
        entityBuilder.property("moodStr", 9).id(3, 2824074325130506707L);
        entityBuilder.property("moodFrom", 9).id(4, 2565306839121748691L);
        entityBuilder.property("moodVer", 9).id(5, 534728559540747233L);
        entityBuilder.property("year", 5).id(6, 1397079753235596671L);
        entityBuilder.property("month", 5).id(7, 5749098304467076832L);
        entityBuilder.property("day", 5).id(8, 1739866328187996925L);
        entityBuilder.property("moodDateInMillis", 6).id(9, 3905698543105745347L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuizLevel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuizLevel");
        entityBuilder.id(19, 4139127262987619440L).lastPropertyId(5, 1343033672920933534L);
        // groupIndex takes number 1 and id takes number 2, so a property's number does not depend
        // on whether it is the id.
        entityBuilder.property("groupIndex", 5).id(1, 6434896600666911770L);
        entityBuilder.property("id", 6).id(2, 4834710805386459472L).flags(1);
        entityBuilder.property("finishTimeInMillis", 6).id(3, 7954006954210409686L);
        entityBuilder.property("finishDayStr", 9).id(4, 7568682739975505513L);
        entityBuilder.property("state", 5).id(5, 1343033672920933534L);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuizPuzzle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuizPuzzle");
        entityBuilder.id(20, 8198580842155011961L).lastPropertyId(13, 1546380218362026613L);
        entityBuilder.property("verseId", 5).id(1, 1842345309474686223L);
        entityBuilder.property("timeInMillis", 6).id(2, 5660584648008475774L);
        entityBuilder.property("year", 5).id(3, 2425679978990614368L);
        // Number 4 is not used in this entity. dayOfYear is numbered 13 though declared fourth,
        // and lastPropertyId repeats its pair because 13 is the highest.
        entityBuilder.property("dayOfYear", 5).id(13, 1546380218362026613L);
        entityBuilder.property("borderIndex", 5).id(5, 1264162687474330914L);
        entityBuilder.property("themeIndex", 5).id(6, 7309206297001081510L);
        entityBuilder.property("state", 5).id(7, 4158364384183742923L);
        entityBuilder.property("finishTimeInMillis", 6).id(8, 1024178911057162725L);
        entityBuilder.property("finishDayStr", 9).id(9, 3590887918429711145L);
        entityBuilder.property("serverId", 6).id(10, 2449934230409181263L);
        entityBuilder.property("serverStatus", 5).id(11, 7030274643446957397L);
        // As in BibleHighLightData and BibleMarkData, id is declared last, here with number 12,
        // and is still found by its flags(1).
        entityBuilder.property("id", 6).id(12, 2953908927153922259L).flags(1);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuizPuzzlePiece(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("QuizPuzzlePiece");
        entityBuilder.id(21, 9065305843207859850L).lastPropertyId(9, 8079178713333920604L);
        // flags(1) appears only here, on Song and on VerseData.
        entityBuilder.flags(1);
        entityBuilder.property("timeInMillis", 6).id(1, 4548442726386993104L);
        entityBuilder.property("groupIndex", 5).id(2, 2655446413714706577L);
        entityBuilder.property("id", 6).id(3, 5828591223452620984L).flags(1);
        entityBuilder.property("finishTimeInMillis", 6).id(4, 7222602417959293767L);
        entityBuilder.property("finishDayStr", 9).id(5, 6205447681564898526L);
        // The only property, apart from ids and puzzleId, that sets flags; it passes 2.
        entityBuilder.property("lastPlayTimeInMillis", 6).id(6, 1097030915427135737L).flags(2);
        entityBuilder.property("lastPlayDayStr", 9).id(7, 2286413848971171522L);
        entityBuilder.property("state", 5).id(8, 6386500801109644222L);
        // Names QuizPuzzle as the target entity and puzzle as the field. Its index pair is repeated at
        // the top of getModel.
        entityBuilder.property("puzzleId", "QuizPuzzle", "puzzle", 11).id(9, 8079178713333920604L).flags(1544).indexId(2, 5422153008105688379L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySong(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Song");
        // Song is described here like the others, by name, entity number 16 and uid, even though
        // its EntityInfo comes from a different package.
        entityBuilder.id(16, 4531398085126320620L).lastPropertyId(15, 9005080499228387215L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1146822756078076798L).flags(1);
        entityBuilder.property("title", 9).id(2, 8469716587977255930L);
        entityBuilder.property("displayName", 9).id(3, 3248633488712688800L);
        entityBuilder.property("artist", 9).id(4, 6810317194004714846L);
        entityBuilder.property("album", 9).id(5, 8472216458062817251L);
        entityBuilder.property("path", 9).id(6, 145592358101061115L);
        entityBuilder.property("url", 9).id(7, 9029014515899745795L);
        entityBuilder.property("duration", 5).id(8, 7597443961058619276L);
        entityBuilder.property("size", 5).id(9, 4124922529031350422L);
        entityBuilder.property("favorite", 1).id(10, 260567199665875959L);
        entityBuilder.property("resourceType", 5).id(11, 3255606100513624165L);
        // volume is the only property in the model with type code 7.
        entityBuilder.property("volume", 7).id(12, 8321506570599723973L);
        entityBuilder.property("offline", 1).id(13, 2016888134927905835L);
        entityBuilder.property("bookId", 5).id(14, 1446039546452898883L);
        entityBuilder.property("chapterId", 5).id(15, 9005080499228387215L);
        entityBuilder.entityDone();
    }

    private static void buildEntityVerseData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VerseData");
        // isExtraVerse takes number 10 although it is declared after collectDateInMillis, which
        // takes 11. Numbers therefore do not follow declaration order, though 1 to 12 are all
        // used.
        entityBuilder.id(18, 7502185612326989264L).lastPropertyId(12, 3545187994673179447L);
        entityBuilder.flags(1);
        entityBuilder.property("thoughtId", 5).id(1, 8411630831315649187L);
        entityBuilder.property("verseDate", 9).id(2, 5905951210657352123L);
        entityBuilder.property("amenType", 5).id(3, 4009680658917915499L);
        entityBuilder.property("id", 6).id(4, 3333632062902442746L).flags(1);
        entityBuilder.property("isAmen", 1).id(5, 4838107581750411667L);
        entityBuilder.property("amenState", 5).id(6, 1861224065026621180L);
        entityBuilder.property("collectState", 5).id(7, 6855351947956528230L);
        entityBuilder.property("amenDateInMills", 6).id(8, 5532935576080515975L);
        entityBuilder.property("collect", 1).id(9, 5394977025732953037L);
        entityBuilder.property("collectDateInMillis", 6).id(11, 8675096322210185052L);
        entityBuilder.property("isExtraVerse", 1).id(10, 7135532409882431892L);
        entityBuilder.property("extraId", 9).id(12, 3545187994673179447L);
        entityBuilder.entityDone();
    }

    /**
     * Builds the model bytes anew on each call and returns the BoxStoreBuilder without building
     * it, so callers can set options before creating the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BibleHighLightData_.__INSTANCE);
        builder.entity(BibleLog_.__INSTANCE);
        builder.entity(BibleMarkData_.__INSTANCE);
        builder.entity(BibleNoteData_.__INSTANCE);
        builder.entity(BibleNoteVerseData_.__INSTANCE);
        builder.entity(BibleSearchHistory_.__INSTANCE);
        builder.entity(BibleTaskStatus_.__INSTANCE);
        builder.entity(IMGroup_.__INSTANCE);
        builder.entity(IMUser_.__INSTANCE);
        builder.entity(MoodData_.__INSTANCE);
        builder.entity(QuizLevel_.__INSTANCE);
        builder.entity(QuizPuzzle_.__INSTANCE);
        builder.entity(QuizPuzzlePiece_.__INSTANCE);
        // Song's info is the only one taken from SongEntityInfo.INSTANCE rather than from an
        // __INSTANCE field.
        builder.entity(SongEntityInfo.INSTANCE);
        builder.entity(VerseData_.__INSTANCE);
        return builder;
    }
}
