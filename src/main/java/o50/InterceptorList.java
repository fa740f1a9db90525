package o50;

import java.util.ArrayList;

import okhttp3.Interceptor;

/** The interceptors a call went through. */
public class InterceptorList extends ArrayList<Interceptor> {
}
