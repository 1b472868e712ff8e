/*
 * Gives a process's pid, importance, name and default-process flag value semantics: two instances
 * are equal only when all four fields match, and the hash and text form use the same fields.
 */
package unnamed

class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false

        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        if (isDefaultProcess != other.isDefaultProcess) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the name and folds in each other field as 31 * result + field.
        var result = processName.hashCode()
        result = 31 * result + pid.hashCode()
        result = 31 * result + importance.hashCode()
        result = 31 * result + isDefaultProcess.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
    }
}
