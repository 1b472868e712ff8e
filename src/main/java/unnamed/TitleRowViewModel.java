/*
 * Value object with one title; equality and hash code depend only on the title.
 */
package unnamed;

public final class TitleRowViewModel {
    public final String title;

    public TitleRowViewModel(String title) {
        this.title = title;
    }

    /**
     * Comparing against another instance calls title.equals, so a null title here throws
     * NullPointerException, and hashCode does too.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TitleRowViewModel) && this.title.equals(((TitleRowViewModel) other).title);
        }
        return true;
    }

    public int hashCode() {
        return this.title.hashCode();
    }

    public String toString() {
        return "Ds3Ui20241016FirstXpViewStep0ViewRowViewModel(title=" + this.title + ")";
    }
}
