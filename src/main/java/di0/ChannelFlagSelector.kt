/*
 * Adds no members of its own and only extends ChannelSource under the channel annotations.
 */
package di0

import dsl.ChannelDsl

@ChannelApi
@ChannelDsl
@SinceKotlin("1.3")
interface ChannelFlagSelector: ChannelSource
