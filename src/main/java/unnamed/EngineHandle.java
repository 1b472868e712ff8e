package unnamed;

/** What AppUtils2.obtainEngine hands out: the engine a decoder runs on. */
public interface EngineHandle {
}
