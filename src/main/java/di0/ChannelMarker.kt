package di0

import dsl.ChannelDsl

/**
 * 该类是一个纯粹的标记接口！！！！！！
 */
@ChannelApi
@ChannelDsl
@SinceKotlin("1.3")
interface ChannelMarker
