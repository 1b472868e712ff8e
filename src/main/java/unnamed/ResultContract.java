package unnamed;

import android.content.Intent;

/** Which activity result a launcher asks for: 1 is a set of runtime permissions. */
public class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public Object parseResult(int resultCode, Intent data) {
        return data;
    }
}
