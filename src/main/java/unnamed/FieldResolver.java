/*
 * Single-method interface that turns a raw List argument into one resolved Object.
 */
package unnamed;

import java.util.List;

public interface FieldResolver {
    Object resolve(List a0);
}
