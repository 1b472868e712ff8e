package unnamed;

/** Told the level of a Logger2 (kinds 12, 13 and others). */
public interface LevelCallback {
    void onTwelve(int level);

    void onThirteen(int level);

    void onDefault(int level);
}
