/*
 * Ensures the builder ends with one space before more text is added; empty text stays empty, so no
 * leading space appears.
 */
package app.text.builder;

public final class SpaceAppender implements Runnable {
    public final StringBuilder builder;

    @Override // java.lang.Runnable
    public final void run() {
        StringBuilder builder = this.builder;
        if (builder.length() > 0 && !builder.substring(builder.length() - 1, builder.length()).equals(" ")) {
            builder.append(" ");
        }
    }

    public SpaceAppender(StringBuilder sb) {
        this.builder = sb;
    }
}
