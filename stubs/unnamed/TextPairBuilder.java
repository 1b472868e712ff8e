// Stand-in for the builder that TextPair copies its name and description from (the billing
// module's QueryParamsBuilder is another class).
package unnamed;

public final class TextPairBuilder {
    public String name;
    public String description;
}
