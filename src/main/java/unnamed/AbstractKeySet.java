/*
 * A Set base whose removeAll and retainAll vary by an int kind fixed at construction. Kind 0 has
 * its own removeAll, which picks the cheaper loop by comparing sizes. Other kinds pass removeAll
 * to Analytics.removeAllSafely. Both kinds of retainAll null-check the argument and then use the
 * inherited AbstractSet algorithm, so subclasses must supply iterator() and size().
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractKeySet extends AbstractSet {
    /**
     * Selects the branch taken in removeAll and retainAll; it is set once in the constructor and
     * never changed.
     */
    public final int kind;

    public AbstractKeySet(int i) {
        super();
        this.kind = i;
    }

    /**
     * Kind 0 replaces a Multiset argument with its element set. Against a larger Set it scans its own
     * elements, otherwise it removes each argument element, so the smaller side is iterated. A
     * null argument throws.
     */
    @Override
    public boolean removeAll(Collection collectionOfValuesToExclude) {
        switch (this.kind) {
            case 0: {
                boolean changed;
                collectionOfValuesToExclude.getClass();
                if (collectionOfValuesToExclude instanceof Multiset) {
                    collectionOfValuesToExclude = ((Multiset) collectionOfValuesToExclude).elementSet();
                }
                // A Multiset has already been turned into its element set, so it counts as a Set
                // here. Example: this set has 3 elements and the argument is a Set of 100, so 3
                // contains lookups run instead of 100 remove calls. A non-Set argument always
                // takes the second loop.
                if (collectionOfValuesToExclude instanceof Set && collectionOfValuesToExclude.size() > this.size()) {
                    changed = false;
                    Iterator own = this.iterator();
                    while (own.hasNext()) {
                        if (collectionOfValuesToExclude.contains(own.next())) {
                            // Removing through the iterator, rather than through this.remove, is
                            // the way the Iterator contract allows elements to be dropped during
                            // the loop.
                            own.remove();
                            changed = true;
                        }
                    }
                }
                else {
                    changed = false;
                    Iterator others = collectionOfValuesToExclude.iterator();
                    while (others.hasNext()) {
                        // The non-short-circuit |= calls remove for every element, and the result
                        // is true if any call removed something.
                        changed |= this.remove((Object)others.next());
                    }
                }
                return changed;
            }
            default: {
                return Analytics.removeAllSafely(this, collectionOfValuesToExclude);
            }
        }
    }

    @Override
    public boolean retainAll(Collection collectionOfValuesToRetain) {
        switch (this.kind) {
            case 0: {
                // Throws NullPointerException on a null argument before AbstractSet.retainAll
                // runs; that method keeps only the elements the argument contains by iterating
                // this set.
                collectionOfValuesToRetain.getClass();
                return super.retainAll(collectionOfValuesToRetain);
            }
            default: {
                collectionOfValuesToRetain.getClass();
                return super.retainAll(collectionOfValuesToRetain);
            }
        }
    }
}
