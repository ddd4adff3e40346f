/*
 * Adds a trailing space to non-empty builder text unless its last character is already a space,
 * e.g. "abc" becomes "abc ".
 */
package app.text.builder;

public final class TrailingSpaceAppender implements Runnable {
    public final StringBuilder builder;

    @Override // java.lang.Runnable
    public final void run() {
        StringBuilder builder = this.builder;
        if (builder.length() > 0 && !builder.substring(builder.length() - 1, builder.length()).equals(" ")) {
            builder.append(" ");
        }
    }

    public TrailingSpaceAppender(StringBuilder sb) {
        this.builder = sb;
    }
}
