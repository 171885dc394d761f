// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.ArrayList;

public class BookMeta extends ArrayList<String> {
    public String title;
    public String author;

    /**
     * No length limit is checked, unlike Bukkit's setTitle.
     */
    public void setTitle(String title) { this.title = title; }

    public void setAuthor(String author) { this.author = author; }

    public void addPage(String page) { add(page); }

    public String toString() { return title + " by " + author + " " + super.toString(); }
}
