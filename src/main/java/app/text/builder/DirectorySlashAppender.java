/*
 * Appends "/" to the shared builder unless it is empty or already ends in "/" or "[", e.g. "a/b"
 * becomes "a/b/", while "a[" stays as is.
 */
package app.text.builder;

public final class DirectorySlashAppender implements Runnable {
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

    public DirectorySlashAppender(StringBuilder sb) {
        this.builder = sb;
    }
}
