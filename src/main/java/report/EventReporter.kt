/*
 * Abstracts reporting of a keyed event with a map of attributes.
 */
package report

/**
 * 抽象的上报功能
 */
interface EventReporter {

    fun report(key: String, info: Map<String, Any>)
}
