/*
 * Token adds no members to Base; Described and its subtypes extend it.
 */
package pi0

interface Token : Base
