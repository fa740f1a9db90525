/*
 * An immutable pair of a push's message type and its typed payload, both set in the constructor.
 */
package rg;

/** A DMC push: its message type and the data read from its JSON. */
public class DmcMsg<T> {
    public final int msgType;
    public final T data;

    public DmcMsg(int msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }
}
