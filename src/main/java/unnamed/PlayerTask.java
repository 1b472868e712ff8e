package unnamed;

public final class PlayerTask implements Runnable {
    public final PlayerWrapper controller;
    public final int kind;

    public PlayerTask(PlayerWrapper playbackController, int kind) {
        super();
        this.kind = kind;
        this.controller = playbackController;
    }

    @Override
    public final void run() {
        PlayerWrapper controller = this.controller;
        int kind;
        if((kind = this.kind) != 0) {
            controller.stop();
        }
        else {
            PlayerWrapper.reset(controller);
        }
    }
}
