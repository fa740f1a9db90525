/*
 * Another ChannelSource subtype with no members, carrying the same channel annotations.
 */
package di0

import dsl.ChannelDsl

@ChannelApi
@ChannelDsl
@SinceKotlin("1.3")
interface ChannelFlagSource: ChannelSource
