// Stand-in for a library's default UUID constant (the Bluetooth SPP service UUID).
package unnamed;

import java.util.UUID;

public final class UuidConstants {
    public static final UUID DEFAULT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    private UuidConstants() {
    }
}
