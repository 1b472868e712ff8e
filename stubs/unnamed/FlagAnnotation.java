// Stand-in for the renamed serial-info annotation of kotlinx.serialization that marks a debug
// flag's environment (0: staging, 1: acceptance).
package unnamed;

import java.lang.annotation.Annotation;

public final class FlagAnnotation implements Annotation {
    public final int environment;

    public FlagAnnotation(int environment) {
        this.environment = environment;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FlagAnnotation.class;
    }
}
