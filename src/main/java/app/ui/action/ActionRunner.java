package app.ui.action;

// Calls back into the host with argument 0.
final class ActionRunner implements Runnable {
    /**
     * Set once at construction; every run() calls back into this host.
     */
    private final ActionHost target;

    ActionRunner(ActionHost target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ActionHost.access$2700(this.target, 0);
    }
}
