// Stand-in for the UI runtime's input session transaction.
package unnamed;

public interface Transaction {
    CommitResult apply();
}
