package di0

/** Marks the channel-selection DSL's public types and calls. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class ChannelApi
