package unnamed;

public final class PlayerWrapper
        extends PlayerWrapperBase {
    public PlayerWrapper(PlayerConfig consumer) {

        super(consumer);
    }

    public final void setPosition(int position) {
        checkThread();
        ((PlayerDelegate) player).applyPosition(position);
    }
}
