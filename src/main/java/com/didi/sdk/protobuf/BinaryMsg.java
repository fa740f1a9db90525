/*
 * Wire protobuf message for a push frame body, built only through its Builder. The private
 * constructor copies the builder's five fields, so a built message does not change when the
 * builder is altered later. Unset fields stay null, and readers such as the push listeners fall
 * back to the DEFAULT_ constants through Wire.get.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;

/** A push frame body: a message type, its encoded payload and the sender's city. */
public final class BinaryMsg extends Message {
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_CITY_ID = 0L;

    /**
     * The field tags and types define the wire format: changing one breaks decoding of frames
     * encoded with the old ones.
     */
    @ProtoField(tag = 1, type = INT32)
    public final Integer type;

    /**
     * Holds the inner message still encoded; the listeners decode it with the class that their
     * payload type names.
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString payload;

    @ProtoField(tag = 3, type = INT64)
    public final Long city_id;

    @ProtoField(tag = 4, type = STRING)
    public final String location_country;

    @ProtoField(tag = 5, type = STRING)
    public final String location_cityid;

    private BinaryMsg(Builder builder) {
        type = builder.type;
        payload = builder.payload;
        city_id = builder.city_id;
        location_country = builder.location_country;
        location_cityid = builder.location_cityid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BinaryMsg)) {
            return false;
        }
        BinaryMsg o = (BinaryMsg) other;
        return equals(type, o.type) && equals(payload, o.payload) && equals(city_id, o.city_id)
                && equals(location_country, o.location_country) && equals(location_cityid, o.location_cityid);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal messages hash alike.
        return java.util.Objects.hash(type, payload, city_id, location_country, location_cityid);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public Integer type;
        public ByteString payload;
        public Long city_id;
        public String location_country;
        public String location_cityid;

        public Builder() {
        }

        /**
         * Copies a message's fields so that they can be changed and rebuilt; a null message gives
         * an empty builder.
         */
        public Builder(BinaryMsg message) {
            super(message);
            if (message == null) {
                return;
            }
            type = message.type;
            payload = message.payload;
            city_id = message.city_id;
            location_country = message.location_country;
            location_cityid = message.location_cityid;
        }

        /**
         * Each setter returns the builder for chaining.
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public Builder city_id(Long city_id) {
            this.city_id = city_id;
            return this;
        }

        public Builder location_country(String location_country) {
            this.location_country = location_country;
            return this;
        }

        public Builder location_cityid(String location_cityid) {
            this.location_cityid = location_cityid;
            return this;
        }

        @Override
        public BinaryMsg build() {
            // Each call builds a new message from the builder's current values.
            return new BinaryMsg(this);
        }
    }
}
