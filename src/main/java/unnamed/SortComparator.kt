/*
 * A single Comparator whose kind picks one of many orderings, each for its own element type. Both
 * arguments are cast to that type, so pairing a kind with other elements throws
 * ClassCastException. Kinds 1, 3, 4, 6 and 7 order descending by comparing the second argument to
 * the first. Kinds 10 to 13 compare lists through their first or largest element, and kind 11
 * nests SortComparator(14) and SortComparator(15). Any kind not listed orders StampedEntry by
 * stamp ascending.
 */
package unnamed

import androidx.constraintlayout.core.utils.GridCore
import java.io.File
import java.util.Collections
import kotlin.ranges.IntRange

class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = when (kind) {
        0 -> {
            val p1 = a as DatedEntry
            val p2 = b as DatedEntry
            // When CrashGuardedSort is marked as crashing, every pair compares equal. Any
            // throwable during the comparison is reported and also treated as equal.
            if (CrashGuardedSort::class.java in CrashGuard.crashingClasses) 0
            else try {
                // A null first timestamp gives -1 and a null second one gives 1, so null entries
                // come first. Two present timestamps sort larger first, e.g. 200 before 100.
                p1.timestamp?.let { p2.timestamp?.compareTo(it) ?: 1 } ?: -1
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(CrashGuardedSort::class.java, t)
                0
            }
        }
        16 -> {
            val p1 = a as TimedRecord
            val p2 = b as TimedRecord
            p1.time?.let { p2.time?.compareTo(it) ?: 1 } ?: -1
        }
        5 -> {
            val p1 = a as DatedEntry
            val p2 = b as DatedEntry
            p1.timestamp?.let { p2.timestamp?.compareTo(it) ?: 1 } ?: -1
        }
        1 -> {
            val p1 = a as RankedEntry
            val p2 = b as RankedEntry
            p2.rank.compareTo(p1.rank)
        }
        14 -> VideoCandidate.compareRelevance(a as VideoCandidate, b as VideoCandidate)
        6 -> {
            val p1 = a as File
            val p2 = b as File
            p2.lastModified().compareTo(p1.lastModified())
        }
        12 -> {
            val p1 = a as List<AudioCandidate>
            val p2 = b as List<AudioCandidate>
            // Collections.max throws NoSuchElementException on an empty list, so both lists must
            // be non-empty.
            Collections.max(p1).compareWith(Collections.max(p2))
        }
        11 -> {
            val p1 = a as List<VideoCandidate>
            val p2 = b as List<VideoCandidate>
            // Lists are ordered by the relevance of their best candidate under kind 14. Ties go to
            // list size, then to each list's best candidate under kind 15.
            ComparisonOrder.fromSign(
                VideoCandidate.compareRelevance(
                    Collections.max(p1, SortComparator(14)),
                    Collections.max(p2, SortComparator(14))
                )
            ).compareInts(p1.size, p2.size)
                .compareWith(
                    Collections.max(p1, SortComparator(15)),
                    Collections.max(p2, SortComparator(15)),
                    SortComparator(15)
                ).getOrder()
        }
        15 -> {
            val p1 = a as VideoCandidate
            val p2 = b as VideoCandidate

            val ticketBlacked1 = p1.withinLimits && p1.supported
            // Only p1's limits and support flags choose the score ordering: natural when both
            // hold, reversed otherwise. The same ordering is also used for the secondary score.
            val comparator1 = if (ticketBlacked1)
                ScreenRefresher.valueOrdering
            else
                ScreenRefresher.valueOrdering.reverse()

            val c1 = ComparisonStep.start.compareFalseFirst(p1.preferred, p2.preferred)
                .compareWith(p1.primaryScore, p2.primaryScore, comparator1)
                .let {
                    // The rank step is added only when p1 has ranking enabled and comparable.
                    if (p1.rankEnabled && p1.rankComparable)
                        it.compareInts(p1.rank, p2.rank)
                    else
                        it
                }
                .compareFalseFirst(p1.matchesPreference, p2.matchesPreference)
                .compareWith(
                    p1.secondaryScore,
                    p2.secondaryScore,
                    comparator1
                )

            c1.getOrder()
        }
        2 -> {
            val p1 = a as Int
            val p2 = b as Int
            // Values with more set bits come first, e.g. 7 (three bits) before 8 (one bit).
            Integer.bitCount(p2) - Integer.bitCount(p1)
        }
        9 -> {
            val p1 = a as Int
            val p2 = b as Int
            // -1 sorts before every other value
            if (p1 == -1) {
                if (p2 == -1) 0 else -1
            } else if (p2 == -1) {
                1
            } else {
                p1 - p2
            }
        }
        10 -> {
            val p1 = a as List<PriorityTrack>
            val p2 = b as List<PriorityTrack>
            // Only the first element counts, and an empty list throws IndexOutOfBoundsException.
            p1[0].priority.compareTo(p2[0].priority)
        }
        13 -> { a as List<TextCandidate>; b as List<TextCandidate>
            a[0].compareWith(b[0])
        }
        7 -> {
            val p1 = a as File
            val p2 = b as File
            p2.name.compareTo(p1.name)
        }
        8 -> {
            val p1 = a as File
            val p2 = b as File
            // Both names must be at least FileNameFormat.prefixLength long, or substring throws;
            // characters after the prefix never affect the order.
            p1.name.substring(0, FileNameFormat.prefixLength).compareTo(p2.name.substring(0, FileNameFormat.prefixLength))
        }
        26 -> {
            val p1 = a as WeightedEntry
            val p2 = b as WeightedEntry
            p1.weight.compareTo(p2.weight)
        }
        3 -> {
            val p1 = a as ScoredEntry
            val p2 = b as ScoredEntry
            p2.score.compareTo(p1.score)
        }
        4 -> {
            val p1 = a as CountedEntry
            val p2 = b as CountedEntry
            p2.count.compareTo(p1.count)
        }
        17 -> {
            a as ByteArray
            b as ByteArray
            if (a.size == b.size) {
                var res = 0
                for (i in a.indices) {
                    val ai = a[i]
                    val bi = b[i]
                    if (ai != bi) {
                        // Bytes are signed, so 0x7F minus -1 gives 128, and 0x7F sorts after a
                        // byte read as 0xFF.
                        res = ai - bi
                        break
                    }
                }
                res
            } else {
                /**
                 * If they have the same prefix they differ only because on of them it's longer, this way, [a] becomes greater;
                 * if they have different prefixes that are different the difference in length is not
                 * important.
                 */
                a.size - b.size
            }
        }
        18 -> {
            val p1 = a as IndexedEntry
            val p2 = b as IndexedEntry
            p1.index.compareTo(p2.index)
        }
        19 -> {
            GridCore.a(a as String, b as String)
        }
        20 -> {
            // Narrower ranges come first by span last minus first, e.g. 3..5 (span 2) before 0..9
            // (span 9).
            val p1 = a as IntRange
            val p2 = b as IntRange

            (p1.last - p1.first) - (p2.last - p2.first)
        }
        21 -> {
            val p1 = a as UiNode
            val p2 = b as UiNode

            val s1 = p1.layoutState.measureState.zIndex
            val s2 = p2.layoutState.measureState.zIndex

            // Lower zIndex comes first; an equal zIndex falls back to placeOrder.
            if (s1 == s2) {
                p1.placeOrder().compareTo(p2.placeOrder())
            } else {
                s1.compareTo(s2)
            }
        }
        22 -> {
            val p1 = a as OrderedEntry
            val p2 = b as OrderedEntry

            p1.order.compareTo(p2.order)
        }
        23 -> (CompareFunctions.natural.compute(a, b) as Number).toInt()
        24 -> {
            // Both items must also be LabeledItem, or the cast below throws.
            val p1 = a as SortableItem
            val p2 = b as SortableItem

            (p1 as LabeledItem).label.compareTo((p2 as LabeledItem).label)
        }
        25 -> {
            val p1 = a as WeightedEntry
            val p2 = b as WeightedEntry

            p1.position - p2.position
        }
        27 -> {
            val p1 = a as WrappedEntry
            val p2 = b as WrappedEntry
            p1.entry.sortIndex.compareTo(p2.entry.sortIndex)
        }

        else -> {
            val p1 = a as StampedEntry
            val p2 = b as StampedEntry
            p1.stamp.compareTo(p2.stamp)
        }
    }
}
