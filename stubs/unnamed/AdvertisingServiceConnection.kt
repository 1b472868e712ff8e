// Stand-in for the social SDK's connection to the advertising-id service: binder() waits up to
// five seconds for the service to connect.
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class AdvertisingServiceConnection : ServiceConnection {
    private val queue = LinkedBlockingQueue<IBinder>(1)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (service != null) queue.offer(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {}

    fun binder(): IBinder = queue.poll(5, TimeUnit.SECONDS) ?: throw IllegalStateException("advertising id service did not connect")
}
