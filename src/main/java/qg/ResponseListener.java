package qg;

/** Hears the answer of type {@code T} to a push request. */
public interface ResponseListener<T> {
}
