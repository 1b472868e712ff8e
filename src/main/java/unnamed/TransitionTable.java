package unnamed;

/**
 * An abstract class that builds the default transition table.
 */
public abstract class TransitionTable {

  public static final TransitionMap table;

  static {
    LevelInfo first = Level.FIRST;
    int firstId = first.id;
    CopyTransition copy = new CopyTransition(first, first, 1);
    int firstKey = first.id;
    LevelInfo second = Level.SECOND;
    // Keys pack two level ids into one int, six bits apart.
    int forwardKey = second.id << 6 | firstKey;
    MoveTransition forward = new MoveTransition(first, second, 0);
    int backwardKey = firstKey << 6 | second.id;
    MoveTransition backward = new MoveTransition(second, first, 0);
    TransitionMap empty = TransitionMaps.EMPTY;
    TransitionMap t = new TransitionMap();
    t.put(firstId | firstId << 6, copy);
    t.put(forwardKey, forward);
    t.put(backwardKey, backward);
    table = t;
  }
}
