package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingHint {
    /**
     * The encoding to use for the annotated element; "binary" when not set.
     */
    String encoding() default "binary";
}
