/*
 * Adds a path separator to the builder only when needed: empty text gets none, and text ending in
 * "/" or "[" is left as is.
 */
package app.text.builder;

public final class PathSlashAppender implements Runnable {
    public final StringBuilder builder;

    @Override // java.lang.Runnable
    public final void run() {
        StringBuilder builder = this.builder;
        if (builder.length() > 0) {
            String lastChar = builder.substring(builder.length() - 1, builder.length());
            if (!lastChar.equals("[") && !lastChar.equals("/")) {
                builder.append("/");
            }
        }
    }

    public PathSlashAppender(StringBuilder sb) {
        this.builder = sb;
    }
}
