package unnamed

import java.util.concurrent.Executor

// The SDK's executor holder: one executor that work is handed to.
class ExecutorWrapper(@JvmField val executor: Executor) : Executor by executor
