package dsl

/** Keeps the channel-selection DSL's receivers apart in nested blocks. */
@DslMarker
annotation class ChannelDsl
