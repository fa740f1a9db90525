// Stand-in for the maker's RPC framework: turns an annotated service interface into real HTTP
// calls with OkHttp. @Path segments (interface, then method) follow the base URL; @QueryParameter
// values, and map parameters with no annotation, go to the query; @BodyParameter values go to a
// body made by the @Serialization class (a form by default), sent with POST (GET when a method has
// no body parameter). The answer is read by the @Deserialization class (by default text for a
// String callback, else Gson) into the callback's type, on the main thread for
// @TargetThread(MAIN). @Interception classes that are OkHttp interceptors join the client.
package com.didichuxing.foundation.rpc;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.Deserializer;
import com.didichuxing.foundation.io.Serializer;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import http.ContentType;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RpcServiceFactory {
    private final OkHttpClient baseClient = new OkHttpClient();

    public RpcServiceFactory() {
    }

    public RpcServiceFactory(android.content.Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T> T newRpcService(Class<T> service, String baseUrl) {
        OkHttpClient.Builder builder = baseClient.newBuilder();
        Interception interception = service.getAnnotation(Interception.class);
        if (interception != null && Interceptor.class.isAssignableFrom(interception.value())) {
            builder.addInterceptor((Interceptor) newInstance(interception.value()));
        }
        OkHttpClient client = builder.build();
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : call(client, service, baseUrl, method, args == null ? new Object[0] : args));
    }

    private Object call(OkHttpClient client, Class<?> service, String baseUrl, Method method, Object[] args) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl).newBuilder();
        addPath(url, service.getAnnotation(Path.class));
        addPath(url, method.getAnnotation(Path.class));
        Map<String, Object> body = new LinkedHashMap<>();
        boolean hasBody = false;
        RpcService.Callback<Object> callback = null;
        Type answerType = String.class;
        boolean onMain = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof QueryParameter) {
                    for (Map.Entry<String, Object> e : named(((QueryParameter) annotation).value(), args[i]).entrySet()) {
                        url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                } else if (annotation instanceof BodyParameter) {
                    hasBody = true;
                    body.putAll(named(((BodyParameter) annotation).value(), args[i]));
                } else if (annotation instanceof TargetThread) {
                    onMain = ((TargetThread) annotation).value() == ThreadType.MAIN;
                }
            }
            if (annotations[i].length == 0 && args[i] instanceof Map) {
                for (Map.Entry<String, Object> e : named("", args[i]).entrySet()) {
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) {
                    answerType = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (hasBody) {
            Serialization serialization = annotation(method, service, Serialization.class);
            Serializer serializer = (Serializer) newInstance(serialization != null ? serialization.value() : FormSerializer.class);
            ContentType contentType = method.getAnnotation(ContentType.class);
            request.post(serializer.serialize(body, contentType != null ? contentType.contentType() : null));
        }
        Deserialization deserialization = annotation(method, service, Deserialization.class);
        Deserializer deserializer = (Deserializer) newInstance(deserialization != null ? deserialization.value()
                : answerType == String.class ? StringDeserializer.class : GsonDeserializer.class);
        Call call = client.newCall(request.build());
        call.enqueue(new Answer(callback, deserializer, answerType, onMain));
        return method.getReturnType() == void.class ? null : call;
    }

    private static void addPath(HttpUrl.Builder url, Path path) {
        if (path != null) {
            String segments = path.value().replaceAll("^/+|/+$", "");
            if (!segments.isEmpty()) {
                url.addPathSegments(segments);
            }
        }
    }

    /** A map parameter with an empty name is spread; any other is one named value. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> named(String name, Object value) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (name.isEmpty() && value instanceof Map) {
            values.putAll((Map<String, Object>) value);
        } else if (value != null) {
            values.put(name, value);
        }
        return values;
    }

    private static <A extends Annotation> A annotation(Method method, Class<?> service, Class<A> type) {
        A onMethod = method.getAnnotation(type);
        return onMethod != null ? onMethod : service.getAnnotation(type);
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type, e);
        }
    }

    private static final class Answer implements Callback {
        private final RpcService.Callback<Object> callback;
        private final Deserializer deserializer;
        private final Type type;
        private final boolean onMain;

        Answer(RpcService.Callback<Object> callback, Deserializer deserializer, Type type, boolean onMain) {
            this.callback = callback;
            this.deserializer = deserializer;
            this.type = type;
            this.onMain = onMain;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(() -> callback.onFailure(e));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Object value = deserializer.deserialize(body == null ? "" : body.string(), type);
                deliver(() -> callback.onSuccess(value));
            } catch (IOException | RuntimeException e) {
                onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            }
        }

        private void deliver(Runnable answer) {
            if (callback == null) {
                return;
            }
            if (onMain) {
                new Handler(Looper.getMainLooper()).post(answer);
            } else {
                answer.run();
            }
        }
    }
}
