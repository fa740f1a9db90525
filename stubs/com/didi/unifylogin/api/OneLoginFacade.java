// Stand-in for the maker's sign-in SDK facade: hands out its config API, which keeps what it is
// given. Signing in itself is not rebuilt.
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public class OneLoginFacade {
    private static final ILoginConfigApi CONFIG_API = new ILoginConfigApi() {
        private volatile List<Law> laws = new ArrayList<>();

        @Override
        public void setLaws(List<Law> newLaws) {
            laws = new ArrayList<>(newLaws);
        }

        @Override
        public List<Law> getLaws() {
            return laws;
        }
    };

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }
}
