@file:JvmName("BaseRouteDialog")
@file:JvmMultifileClass

package wi0
