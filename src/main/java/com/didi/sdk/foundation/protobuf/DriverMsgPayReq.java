/*
 * A Wire proto message holding one order id. It is made through its Builder and compared by that
 * id alone.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/** The push that tells the driver an order was paid. */
public final class DriverMsgPayReq extends Message {
    /**
     * An empty id is the value readers can assume when oid is null.
     */
    public static final String DEFAULT_OID = "";

    @ProtoField(tag = 1, type = STRING)
    public final String oid;

    private DriverMsgPayReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriverMsgPayReq && equals(oid, ((DriverMsgPayReq) other).oid);
    }

    @Override
    public int hashCode() {
        // A null oid hashes to 0, matching equals, which treats two null ids as equal.
        return oid != null ? oid.hashCode() : 0;
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
