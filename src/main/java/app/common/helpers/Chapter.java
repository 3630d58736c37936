/*
 * Plain data holder; ChapterAdapter uses both fields for the row text and for the extras it passes
 * to PdfActivity.
 */
package app.common.helpers;

/**
 * One row of CategoryActivity's list: its label ("Chapter 1") and its name.
 */
public class Chapter {

    public String chapter;
    public String name;

    public Chapter(String chapter, String name) {
        this.chapter = chapter;
        this.name = name;
    }
}
