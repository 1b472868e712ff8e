package unnamed

import android.os.Process

// Stand-in for the runtime's process key: the current process id.
object ProcessKeys {
    @JvmStatic
    fun current(): Int = Process.myPid()
}
