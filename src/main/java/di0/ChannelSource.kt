/*
 * Defines a channel marker whose selectChannel maps a boolean expression to a ChannelOption.
 */
package di0

import dsl.ChannelDsl

@ChannelApi
@ChannelDsl
@SinceKotlin("1.3")
interface ChannelSource : ChannelMarker {
    @ChannelApi
    @ChannelDsl
    fun selectChannel(booleanExpression: Boolean): ChannelOption
}
