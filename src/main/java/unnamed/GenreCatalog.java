/*
 * Static catalog of eleven demo tracks, each a DemoTrack built from a map of stem type to a
 * UUID-format string, plus a short key and a display name. Every entry maps the same six stem
 * types: BASS, DRUMS, GUITAR, OTHER, PIANO and VOCALS. The list is built once, when the class
 * initializes, and is then read through the genres field.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * The class is abstract and has only static members, so it is never instantiated, and all access
 * goes through GenreCatalog.genres.
 */
public abstract class GenreCatalog {
    /**
     * Raw List of DemoTrack whose order follows the listOf arguments, from drum_n_bass first to
     * folk_rock last, so index positions are fixed. Because the list is raw, callers must cast
     * each element.
     */
    public static final List genres;

    static {
        // Kotlin's listOf and mapOf with several arguments return read-only collections, and mapOf
        // keeps insertion order, so each track's stems iterate from BASS to VOCALS. Keys are
        // lowercase with underscores, such as drum_n_bass and folk_rock, while display names
        // contain punctuation such as Drum'n'Bass, EDM/House and R&B, so lookups should match on
        // the key rather than the name. A new genre should supply all six stem pairs so that every
        // map stays complete, and each id string belongs to one specific genre and stem pair.
        genres = CollectionsKt.listOf(
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "89227121-c322-406e-a074-b6ca9bc63771"),
                        new Pair<>(StemsType.DRUMS, "4d25c401-29d1-4459-b3f6-843b8640ec85"),
                        new Pair<>(StemsType.GUITAR, "0e6797e6-88bf-45ca-aee8-e16a500bac81"),
                        new Pair<>(StemsType.OTHER, "2f3e38c1-58b7-4f60-be21-083f9858a932"),
                        new Pair<>(StemsType.PIANO, "0732fcbf-63c2-477c-83d6-1ebb7477f48b"),
                        new Pair<>(StemsType.VOCALS, "8fa9f831-d1cc-443a-b9b5-fc00dcc1aaf1")
                ), "drum_n_bass", "Drum'n'Bass"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "6144bf4c-2e57-48c2-a370-e1cf0130e67a"),
                        new Pair<>(StemsType.DRUMS, "c29e00e2-4f34-41de-8baa-9b946e1fd171"),
                        new Pair<>(StemsType.GUITAR, "68c73d25-21ce-4f93-a3e2-d8474753cd4f"),
                        new Pair<>(StemsType.OTHER, "38675a9d-eb21-4f16-b915-1976f4e3b4bf"),
                        new Pair<>(StemsType.PIANO, "6c33e820-2fbc-4e9e-a430-62eb3c9afb55"),
                        new Pair<>(StemsType.VOCALS, "ad6f0178-3377-4839-b1e0-2a59d8812f99")
                ), "dubstep", "Dubstep"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "9325a73d-eab8-4e7b-8662-d30d3522788b"),
                        new Pair<>(StemsType.DRUMS, "105e615d-a98a-4c69-a76d-f37639627022"),
                        new Pair<>(StemsType.GUITAR, "48aec008-cb33-4dbf-b814-7b4c0218a7d8"),
                        new Pair<>(StemsType.OTHER, "e65327e2-9768-42e8-bfb9-f60e757795c9"),
                        new Pair<>(StemsType.PIANO, "02189e8d-0e35-42ac-b894-89f233597d5d"),
                        new Pair<>(StemsType.VOCALS, "efb4e050-0e4b-4943-9683-c8698c156cf8")
                ), "edm", "EDM/House"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "79543abb-aa23-45ac-b674-4d94c4ed164e"),
                        new Pair<>(StemsType.DRUMS, "c26b04b7-5560-4210-bcc8-57c526322695"),
                        new Pair<>(StemsType.GUITAR, "4c6ce3ee-3f5c-4932-bef5-e135ab33ada9"),
                        new Pair<>(StemsType.OTHER, "dac36c96-98ad-43a6-8bee-7909b17ce991"),
                        new Pair<>(StemsType.PIANO, "a8bd6e2f-e83a-4b7e-84ae-bc6f000dbbac"),
                        new Pair<>(StemsType.VOCALS, "f0786ae5-1078-4afa-8d53-9f8724c2d73f")
                ), "reggaeton", "Reggaeton"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "3527f09d-cbf5-4019-a741-85c4595e4117"),
                        new Pair<>(StemsType.DRUMS, "4d0d35b3-de21-42a9-b3ba-3ffeb3da6a24"),
                        new Pair<>(StemsType.GUITAR, "7e83aa2f-b922-4368-888f-12197d3e923c"),
                        new Pair<>(StemsType.OTHER, "4fb7253e-36a1-47a9-b766-da4b903d7899"),
                        new Pair<>(StemsType.PIANO, "49cd2997-ffba-4da8-9c9f-5667dcafe63d"),
                        new Pair<>(StemsType.VOCALS, "d887f90a-a809-43cd-9da2-6a4dbefaf1ca")
                ), "trap", "Trap"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "179ae02c-10ec-4390-ade4-8d2fba4362d7"),
                        new Pair<>(StemsType.DRUMS, "377933c4-5d1e-46fe-bdbf-9a393573c453"),
                        new Pair<>(StemsType.GUITAR, "a63bcaf5-39ab-48b5-b2e4-0ab46765e6c0"),
                        new Pair<>(StemsType.OTHER, "da3abefc-befb-48dd-a7bc-e1b2b99cf146"),
                        new Pair<>(StemsType.PIANO, "1fcd1431-f956-45fe-b5e2-47e41b9bab7a"),
                        new Pair<>(StemsType.VOCALS, "33c320c1-487e-46d8-811c-58347eba6ee2")
                ), "rnb", "R&B"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "f6382f21-585c-485c-b747-4ed567ca53ef"),
                        new Pair<>(StemsType.DRUMS, "38aed2a7-c3bc-4d1f-8a23-3825f254f2e3"),
                        new Pair<>(StemsType.GUITAR, "dae03191-2d65-4922-9d8b-87790dd5569c"),
                        new Pair<>(StemsType.OTHER, "e94d7eae-461a-49cb-a455-ab55642f1da2"),
                        new Pair<>(StemsType.PIANO, "ea92cf3a-d63c-4c8b-bd1f-90af4923fb64"),
                        new Pair<>(StemsType.VOCALS, "0c4de1e5-283d-49ed-946f-7ed529158b6f")
                ), "country", "Country"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "5517e465-8b38-4db5-a717-e12d3cadf8d2"),
                        new Pair<>(StemsType.DRUMS, "40d9ab6c-069b-4cb4-8123-feecb78e9d85"),
                        new Pair<>(StemsType.GUITAR, "5da055fc-5872-408b-8ad7-c296e48415c7"),
                        new Pair<>(StemsType.OTHER, "6473c78c-28ac-43d3-8213-74169a7898f2"),
                        new Pair<>(StemsType.PIANO, "9e51611b-d7f2-447d-b535-b290c76294ae"),
                        new Pair<>(StemsType.VOCALS, "747978a7-1a32-4bab-946b-e1aead158470")
                ), "metal", "Metal"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "41f799fb-c996-4f3c-b841-c3bf6e732322"),
                        new Pair<>(StemsType.DRUMS, "b2e0a4b3-a0af-4e80-9a19-3d5ee95a9198"),
                        new Pair<>(StemsType.GUITAR, "0ce1e183-a4e9-4e0c-b4e3-3f64f2890cc4"),
                        new Pair<>(StemsType.OTHER, "a1f3babd-6f34-41a1-b896-4e6b8fad851a"),
                        new Pair<>(StemsType.PIANO, "377c8542-40c7-4e41-a7e7-5e4db6f01c47"),
                        new Pair<>(StemsType.VOCALS, "6dc58673-ca45-41c1-8c79-ba47bf14fabb")
                ), "latino", "Latino"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "4895c288-d1e7-485e-a447-f407286fb89b"),
                        new Pair<>(StemsType.DRUMS, "7c29fbbf-53a4-41bf-80d3-8478dd37ad56"),
                        new Pair<>(StemsType.GUITAR, "82ddeda8-0abb-4e00-a3d1-9e42716d6972"),
                        new Pair<>(StemsType.OTHER, "fa32df4d-9f32-4d7e-8e08-8ab0985f350a"),
                        new Pair<>(StemsType.PIANO, "8fd95bfa-41f6-4ff4-8257-6a15b8c8d758"),
                        new Pair<>(StemsType.VOCALS, "49935eef-ad35-463c-9294-bf48db9430ed")
                ), "classical", "Classical"),
                new DemoTrack(MapsKt.mapOf(
                        new Pair<>(StemsType.BASS, "9b738c05-8065-4f21-b4d4-2baf8d92d041"),
                        new Pair<>(StemsType.DRUMS, "c2112295-b49c-44e6-8e07-3411f56d7af6"),
                        new Pair<>(StemsType.GUITAR, "545b85ca-15d3-4ebb-97a3-c92aa59f0594"),
                        new Pair<>(StemsType.OTHER, "fd809ab5-d547-4392-a7a0-df8dc3d96a91"),
                        new Pair<>(StemsType.PIANO, "a531080e-8df0-4873-ab81-71fd203f4516"),
                        new Pair<>(StemsType.VOCALS, "7a7d6c69-ab12-46d8-b8b5-cb8b89ed3e2f")
                ), "folk_rock", "Folk Rock")
        );
    }
}
