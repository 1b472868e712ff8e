// The sign-in wrapper's token retriever (ViewHolderWrapper) handed to the sign-in service: marks the flag, then asks the app's own retriever.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MigrationAwareCallback implements Function1 {
    public final MigrationFlag flag;
    public final Function1 delegate;
    public final int kind;

    public MigrationAwareCallback(MigrationFlag flag, Function1 delegate, int kind) {
        this.flag = flag;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        flag.shouldMigrate = true;
        return delegate.invoke(argument);
    }
}
