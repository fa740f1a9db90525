/*
 * Declares a source-only annotation for error-code ints, whose companion holds three codes and
 * maps each code to a fixed message.
 */
package qi

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ErrorCodes {

    companion object ErrorKind {
        const val NO_LOCATION = 0x01
        const val HTTP_ERROR = 0x02
        const val BIZ_ERROR = 0x03

        /**
         * Any value other than the three constants, such as 0 or 4, falls through to the generic
         * message.
         */
        fun errorMessage(@ErrorCodes errno: Int) = when (errno) {
            NO_LOCATION -> "未获取到定位信息"
            HTTP_ERROR -> "网络请求异常"
            BIZ_ERROR -> "业务接口异常"
            else -> "其他异常"
        }
    }
}
