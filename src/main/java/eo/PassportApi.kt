/*
 * Exposes one static entry point, callable from Java, that forwards a list of law entries to the
 * unifylogin config API unchanged.
 */
package eo

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade

import annotations.ExportedApi

class PassportApi {

    companion object {

        /**
         * 向unifylogin中注入法务数据
         */
        @JvmStatic
        @ExportedApi
        fun submitLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }

    }

}
