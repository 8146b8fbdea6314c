// Stand-in for Brigadier's StringReader: reads a command line word by word.
package com.mojang.brigadier;

public class StringReader {
    private final String input;
    private int cursor;

    public StringReader(String input) {
        this.input = input;
    }

    public boolean canRead() { return cursor < input.length(); }

    public char peek() { return input.charAt(cursor); }

    public void skip() { cursor++; }

    public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    /** Up to the next space. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') cursor++;
        return input.substring(start, cursor);
    }

    /** A "quoted string" with its quotes removed, or else one word. */
    public String readString() {
        if (!canRead() || peek() != '"') return readUnquotedString();
        int end = input.indexOf('"', cursor + 1);
        if (end < 0) throw new IllegalArgumentException("Unclosed quoted string");
        String result = input.substring(cursor + 1, end);
        cursor = end + 1;
        return result;
    }
}
