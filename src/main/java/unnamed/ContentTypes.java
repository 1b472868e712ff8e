// The account kit's request body type.
package unnamed;

public class ContentTypes {
    public static final ContentType JSON = ContentType.parse("application/json; charset=utf-8");
}
