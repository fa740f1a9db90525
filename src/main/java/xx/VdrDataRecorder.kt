/*
 * Keeps the latest sensor samples in one process-wide ring buffer, guarded by the instance lock so
 * writes and reads never overlap.
 */
package xx

/** Keeps the last sensor samples (type 0 acc, 1 gyro, 2 pressure, 3 magnetic, 4 raw gyro, 5 orientation), at most [VdrConfig.maxRecordCount]. */
class VdrDataRecorder private constructor() {

    class Record(val x: Float, val y: Float, val z: Float, val type: Int, val time: Long)

    private val records = ArrayDeque<Record>()

    @Synchronized
    fun record(x: Float, y: Float, z: Float, type: Int, time: Long) {
        /**
         * The oldest sample is dropped first; with a limit of 3, the fourth record evicts the
         * first.
         */
        if (records.size >= VdrConfig.maxRecordCount) records.removeFirst()
        records.addLast(Record(x, y, z, type, time))
    }

    @Synchronized
    fun records(): List<Record> = records.toList()

    companion object {
        private val INSTANCE = VdrDataRecorder()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
