// Stand-in for the bank and wallet apps that sign a pay contract: they cannot be had here, so a
// sign is answered "not signed" (code -5) unless a test's own call sets another answer.
package com.didi.payment.channel;

public class ChannelSignClient {
    public static final int NOT_SIGNED = -5;

    public static class Answer {
        public final int code;
        public final String message;
        public final String data;

        public Answer(int code, String message, String data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static volatile Answer answer;

    /** Only a test calls this: the answer the next signs get; null restores "not signed". */
    public static void setAnswer(Answer next) {
        answer = next;
    }

    public static Answer sign(int channelId, int requestedChannelId) {
        Answer next = answer;
        return next != null ? next : new Answer(NOT_SIGNED, "Not signed", null);
    }
}
