// Stand-in for the emoji support library (renamed internals): only the members its callers use.
package unnamed;

public final class SequenceCallback implements MatchCallback {
    public final String sequence;
    public boolean matched;
    public SequenceCallback(String sequence, int kind) {
        this.sequence = sequence;
    }
    public boolean onMatch(CharSequence text, int start, int end, GlyphData metadata) {
        matched = start == 0 && end == sequence.length();
        return false;
    }
    public Object result() {
        return matched;
    }
}
