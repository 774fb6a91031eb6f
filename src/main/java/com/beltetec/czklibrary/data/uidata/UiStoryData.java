/*
 * Immutable view-side copy of a collected story: its id, its name and the sequence number of the
 * chapter last read, all fixed at construction.
 */
package com.beltetec.czklibrary.data.uidata;

public class UiStoryData {

    private final int id;
    private final String name;
    private final int last_read_seq;

    public UiStoryData(int id, String name, int last_read_seq) {
        this.id = id;
        this.name = name;
        this.last_read_seq = last_read_seq;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLast_read_seq() {
        return last_read_seq;
    }
}
