/*
 * Walks a trie of MapNode objects depth-first, with one ArrayIterator per level in stack. Each
 * iterator yields the node's leading data slots before advance descends into the child nodes
 * stored after them. The constructor primes level 0 with the root and calls advance, so hasMore
 * and depth already point at the first entry. next returns the current entry and advances again. A
 * child reached from level 6 has its whole content array iterated as data, so stack needs at least
 * eight iterators.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator<Object>, MappedMarker {
    public int depth;
    public boolean hasMore;
    public final ArrayIterator[] stack;

    public TrieIterator(MapNode node, ArrayIterator[] arrayIterators) {
        ArrayIterator iterator;
        this.stack = arrayIterators;
        this.hasMore = true;
        iterator = arrayIterators[0];
        // Size is twice the bitmap's bit count; slots from size onward are read as child nodes by
        // descend.
        iterator.reset(node.content, Integer.bitCount(node.bitmap) * 2, 0);
        this.depth = 0;
        this.advance();
    }

    public final void advance() {
        ArrayIterator previous;
        int start = this.depth;
        // The current level still has data, so depth stays put.
        if(this.stack[start].index < this.stack[start].size) {
            return;
        }

        int level;
        for(level = start; -1 < level; --level) {
            int found = this.descend(level);
            // A -1 with the index still inside the array means the child at that index yielded
            // nothing. The index skips that child and descend is tried once more.
            if((found == -1) && this.stack[level].index < this.stack[level].array.length) {
                this.stack[level].index = this.stack[level].index + 1;
                found = this.descend(level);
            }

            if(found != -1) {
                this.depth = found;
                return;
            }

            // The parent's index moves past the child that was just exhausted, so the next pass on
            // the parent level does not re-enter it.
            if(level > 0) {
                previous = this.stack[level - 1];
                previous.index = previous.index + 1;
            }

            // Resets this level to empty before moving up a level.
            this.stack[level].reset(MapNode.EMPTY.content, 0, 0);
        }

        // No level produced data, so iteration ends.
        this.hasMore = false;
    }

    /**
     * Returns the level with pending data, following the child at the current index downward.
     * Returns -1 when this level has neither data nor a child left.
     */
    public final int descend(int level) {
        int index = this.stack[level].index;
        if(index < this.stack[level].size) {
            return level;
        }

        if(index < this.stack[level].array.length) {
            Object entry = this.stack[level].array[this.stack[level].index];
            MapNode child = (MapNode)entry;
            // At level 6 the child's full content length is used as size, so every slot of that
            // child counts as data.
            if(level == 6) {
                ArrayIterator[] iterators = this.stack;
                int next = level + 1;
                Object[] content = child.content;
                iterators[next].reset(content, content.length, 0);
            }
            else {
                this.stack[level + 1].reset(child.content, Integer.bitCount(child.bitmap) * 2, 0);
            }

            return this.descend(level + 1);
        }

        return -1;
    }

    @Override  // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override  // java.util.Iterator
    public Object next() {
        if(this.hasMore) {
            Object result = this.stack[this.depth].next();
            this.advance();
            return result;
        }

        // Called only once the walk is exhausted; null is returned if fail returns normally.
        BundleLogger.fail();
        return null;
    }

    @Override  // java.util.Iterator
    public void remove() {
        // Always throws, because this iterator never removes entries.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
