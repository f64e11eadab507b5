/*
 * A thin chainable wrapper around StringBuilder. It starts from a given text and appends parts in
 * call order.
 */
package e.h.a.core;

/**
 * Builds a log message piece by piece.
 */
public class MessageBuilder {
    private final StringBuilder builder;

    private MessageBuilder(String start) {
        builder = new StringBuilder(start);
    }

    public static MessageBuilder of(String start) {
        return new MessageBuilder(start);
    }

    public MessageBuilder append(String part) {
        builder.append(part);
        // Returns this, so calls can be chained, such as of("a").append("b").toString() giving
        // "ab".
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
