package network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a method as one of the app's RPC APIs. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface RpcApi {
}
