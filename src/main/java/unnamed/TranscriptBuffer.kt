/*
 * Keeps transcript entries in a linked list with the newest at head, and caps their total text
 * length by trimming the oldest entry.
 */
package unnamed

class TranscriptBuffer {
    var head: LinkedNode<TranscriptEntry>? = null
    var tail: LinkedNode<TranscriptEntry>? = null
    var charCount: Int = 0
    var lastTimestamp: Long? = null
    var dirty: Boolean = false
    
    fun append(entry: TranscriptEntry) {
        val payload = entry.payload
        
        dirty = true
        
        // An entry equal to the head is ignored. One with the same text replaces the head in place
        // without changing charCount. Both cases still mark the buffer dirty.
        if (entry == head?.value) return
        
        if (payload.text == head?.value?.payload?.text) {
            head?.value = entry
            return
        }
        
        head = LinkedNode(entry, next = head)
        tail = null
        charCount += payload.text.length
        
        // over the limit: drop the oldest entry
        if (charCount > 100000) {
            var current = head
            // Walks to the second-to-last node and cuts off the last one, so each append removes
            // at most one entry. A lone head over the limit is kept.
            if (current?.next != null) {
                while (current?.next?.next != null) {
                    current = current.next
                }
                charCount -= current?.next?.value?.payload?.text?.length ?: 0
                current?.next = null
            }
        }
    }
}
