// Stand-in for the maker's sign-in SDK: its config API, which keeps the legal texts it shows.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {

    /** One legal text the sign-in pages link to. */
    class Law {
        public String name;
        public String url;
    }

    void setLaws(List<Law> laws);

    List<Law> getLaws();
}
