package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Converts the string to lowercase pinyin without tones. Characters without a pinyin reading
 * are kept as they are. Only the first character is converted unless [fullSpell] is true.
 */
fun String?.toPinyin(fullSpell: Boolean): String? {
    // Null or whitespace-only input returns null; otherwise leading spaces are kept and copied
    // through.
    if (this?.trim().isNullOrEmpty()) return null

    val format = HanyuPinyinOutputFormat().apply {
        vCharType = HanyuPinyinVCharType.WITH_V
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }
    val pinyin = java.lang.StringBuffer()
    if (this != null) {
        for (element in 0 until this.length) {
            val each = this[element]
            // A lookup error counts like a non-Chinese character. For characters with several
            // readings, only the first is taken.
            val strCount = runCatching{ PinyinHelper.toHanyuPinyinStringArray(each, format)}.getOrNull()
            if (!strCount.isNullOrEmpty()) {
                pinyin.append(strCount[0])
            } else {
                pinyin.append(each)
            }

            // Without fullSpell only the first character is converted, so "北京" gives "bei".
            if (!fullSpell){
                break
            }
        }
    }

    return pinyin.toString()
}
