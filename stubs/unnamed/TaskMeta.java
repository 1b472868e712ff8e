// Stand-in for the HTTP client's task queue description: its name, used in logs.
package unnamed;

public final class TaskMeta {
    public final String name;

    public TaskMeta(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
